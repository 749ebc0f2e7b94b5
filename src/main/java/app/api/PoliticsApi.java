/*
 * Declares the Retrofit calls for the public-enquiry service: departments, carousel images,
 * content and question lists, question details, visit counting, code lists and satisfaction
 * ratings. Most methods post form fields from a map, each entry becoming one field; addQa and
 * addQuestion instead send a caller-built RequestBody unchanged. All return Call, which the caller
 * runs once with execute or enqueue, and every path is relative to the base URL.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PoliticsApi {

    /**
     * 获取部门
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/getUnitList")
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> params);

    /**
     * 获取轮播图列表
     **/
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> extras);

    /**
     * 分页查询所有内容列表
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/getContentList")
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> extras);

    /**
     * 添加问政
     **/
    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody requestBody);

    /**
     * 获取导读列表
     **/
    @FormUrlEncoded
    @POST("politicapi/api/qaIndex/getQaIndexList")
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> extras);

    /**
     * 添加留言
     **/
    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody requestBody);

    /**
     * 获取问政详情
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaDetail")
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> extras);

    /**
     * 记录访问量
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/addContentVisit")
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> extras);

    /**
     * 获取分页问政列表
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaList")
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> extras);

    /**
     * 获取公开问政列表
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/getOpenQaList")
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> extras);

    /**
     * Form-encoded POST whose reply is parsed into GetCodeListResponse.
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getCodeList")
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> extras);

    /**
     * 对内容进行满意度评价
     **/
    @FormUrlEncoded
    @POST("politicapi/api/politic/setSatisfy")
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> extras);
}
