/*
 * Declares Retrofit endpoints for comment replies and like and follow counts. Each method sends
 * the caller's map as form-encoded POST fields and returns an RxJava Observable, so the request
 * runs only when something subscribes.
 */
package app.api;

import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both comment-list methods share one response type but use different paths. The counts method
 * uses the auxiliaryapi path prefix instead of bbsapi.
 */
public interface ContentCommentApi {
    /**
     * 获取回复评论列表
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getReplyCommentList")
    Observable<CommentListResponse> getReplyCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取所有回复
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getAllCommentList")
    Observable<CommentListResponse> getAllCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取关注、点赞数
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndAttention")
    Observable<PraisesAndAttentionResponse> getPraisesAndAttention(@FieldMap HashMap<String, String> params);

}
