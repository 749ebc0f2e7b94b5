/*
 * Declares Retrofit endpoints for shoot posts and their comments, each returning a Call that the
 * caller must execute or enqueue to send the request.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.Call;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface. Reads and writes alike are POSTs, and every method except addShoot sends its
 * HashMap entries as form fields.
 */
public interface ShootApi {

    /**
     * This is the only method without FormUrlEncoded. The caller builds the whole RequestBody, so
     * its content type and encoding come from that body rather than from Retrofit.
     */
    @POST("shootapi/api/shoot/addShoot")
    Call<CommonResponse> addShoot(@Body RequestBody requestBody);

    /**
     * 获取图说列表请求接口
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/getShootList")
    Call<ShotListResoponse> getShootList(@FieldMap HashMap<String, String> params);

    /**
     * 拍客内容详情
     */
    @POST("shootapi/api/shoot/getShootDetail")
    @FormUrlEncoded
    Call<ShotBean> getShootDetail(@FieldMap HashMap<String, String> params);

    /**
     * 增加评论拍客
     */
    @FormUrlEncoded
    @POST("shootapi/api/shoot/addShootComment")
    Call<CommonResponse> addShootComment(@FieldMap HashMap<String, String> params);

    /**
     * 获取拍客评论列表
     */
    @POST("shootapi/api/shoot/getShootCommentList")
    @FormUrlEncoded
    Call<CommentResponse> getShootCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 个人中心拍客内容列表
     */
    @POST("shootapi/api/shoot/getMyShootList")
    @FormUrlEncoded
    Call<ShotListResoponse> getMyShootList(@FieldMap HashMap<String, String> params);

    /**
     * 个人中心拍客评论列表
     */
    @POST("shootapi/api/shoot/getMyShootCommentList")
    @FormUrlEncoded
    Call<CommentResponse> getMyShootCommentList(@FieldMap HashMap<String, String> params);
}
