/*
 * Retrofit builds the implementation of this interface from its annotations. Each method maps to
 * one POST path, resolved against the Retrofit instance's base URL, and returns a Call that sends
 * nothing until the caller executes or enqueues it. The reply is then parsed into the declared
 * type. For the form-encoded methods, each map entry becomes one name=value field of the body, so
 * the field names the server expects are set by the callers, not here.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The street community (neighbourhood board) endpoints that CommunityRepository calls. Its posts,
 * comments and praises go to the bbs service; the streets and their groups to its street calls.
 * Every call but the multipart publish posts the caller's map as form-encoded fields.
 */
public interface ApiService {

    /**
     * Praise and cancel-praise reply with NeighborDetailedBean, the same type getNeighborComments
     * returns, rather than with the common status.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addPraise")
    Call<NeighborDetailedBean> praiseComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/cancelPraise")
    Call<NeighborDetailedBean> cancelPraiseComment(@FieldMap HashMap<String, String> params);

    /**
     * Follow and unfollow of a plate, like submitComment and the publish call, reply with only the
     * common status CommonResponse.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/plate/addAttention")
    Call<CommonResponse> followCommunity(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/plate/cancelAttention")
    Call<CommonResponse> cancelFollowCommunity(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addComment")
    Call<CommonResponse> submitComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/getAllCommentList")
    Call<NeighborDetailedBean> getNeighborComments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentDetail")
    Call<CommunityDetailResponse> getNeighborDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/plate/getPlateDetail")
    Call<CommunityChannelBean> getCommunityChannel(@FieldMap HashMap<String, String> params);

    /**
     * getCommunityChannel and getCommunityChannels share CommunityChannelBean; one posts to the
     * plate detail path, the other to the plate list path.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/plate/getPlateList")
    Call<CommunityChannelBean> getCommunityChannels(@FieldMap HashMap<String, String> params);

    /**
     * The content list and searchCommunity both parse into CommunityListBean, just as the group
     * street list and my street list share StreetListResponse.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentList")
    Call<CommunityListBean> getCommunityList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/street/getGroupStreetList")
    Call<StreetListResponse> getGroupStreetList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/street/getMyStreetList")
    Call<StreetListResponse> getMyStreetList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/content/searchContentList")
    Call<CommunityListBean> searchCommunity(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/street/getStreetDetail")
    Call<SpecifyStreetResponse> getSpecifyStreet(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/street/getStreetGroupList")
    Call<StreetGroupListResponse> getStreetGroupList(@FieldMap HashMap<String, String> params);

    @POST("bbsapi/api/content/saveOrUpdateMyContent")
    Call<CommonResponse> publishNeighborPost(@Body RequestBody body);
}
