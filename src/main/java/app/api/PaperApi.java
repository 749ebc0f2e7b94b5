/*
 * Declares three form-encoded Retrofit calls for newspaper data: period info, past periods and
 * article info. Each map entry is sent as a form field, and the caller runs the returned Call. The
 * paths are appended to the base URL; the getPeriodInfo path starts with newspaper, the other two
 * with newspaperapi.
 */
package app.api;

import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaperApi {

    /**
     * 根据版面页码查询对应版面信息
     **/
    @FormUrlEncoded
    @POST("newspaper/api/newspaper/getPeriodInfo")
    Call<PaperPeriodResult> getPeriodInfo(@FieldMap HashMap<String, String> extras);

    /**
     * 查询往期列表
     **/
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    Call<PaperLastPeriodResult> getLastPeriodList(@FieldMap HashMap<String, String> extras);

    /**
     * 根据版面ID查询对应新闻信息
     **/
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getArticleInfo")
    Call<PaperArticleResult> getArticleInfo(@FieldMap HashMap<String, String> extras);
}
