/*
 * Exposes community features (comments, praise, following, channels, street lists, search and
 * posting) as plain methods over the ApiService interface. Each method turns its params object
 * into a map with getMapNotNull and lets the inherited api field build the call. It then passes
 * that call, with the expected response class, to ApiHelper.request and returns the parsed object
 * rather than taking a callback. No state is kept between calls apart from the api instance. Only
 * praiseComment changes the result, and only publishNeighborPost sends a multipart body instead of
 * a field map.
 */
package app.local;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.MultipartBodyFactory;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.CommentParams;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.params.community.CommunitySearchParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.params.community.RequestSpecifyStreetParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.HashMap;

import app.api.ApiHelper;
import app.api.ApiService;
import okhttp3.RequestBody;

/**
 * 社区页相关接口类
 */
public class CommunityRepository extends BaseApiService<ApiService> {
  /**
   * Wraps the community endpoints of ApiService; each method sends its params object's
   * getMapNotNull() map and returns the parsed response from ApiHelper.request.
   */
  public CommunityRepository(Context context) {
    // The service interface class is handed to BaseApiService along with the context; the api
    // field that every method below calls is not declared here and comes from that base class.
    super(context, ApiService.class);
  }

  /**
   * Returns null when ApiHelper.request yields null, and in that case the count adjustment below
   * is skipped.
   */
  public NeighborDetailedBean praiseComment(CommentPraiseParams commentPraiseParams){
    NeighborDetailedBean neighborDetailedBean = ApiHelper.request(NeighborDetailedBean.class, api.praiseComment(commentPraiseParams.getMapNotNull()));
    if (neighborDetailedBean != null){
      // A praise count of zero or less from the server is raised to 1, so the count returned after
      // a praise is at least 1; for example 0 becomes 1 while 5 stays 5.
      neighborDetailedBean.setPraiseCount(neighborDetailedBean.getPraiseCount() > 0 ? neighborDetailedBean.getPraiseCount() : 1);
    }
    return neighborDetailedBean;
  }

  public CommonResponse followCommunity(FollowCommunityParams followCommunityParams){
   return ApiHelper.request(CommonResponse.class, api.followCommunity(followCommunityParams.getMapNotNull()));
  }

  public CommonResponse cancelFollowCommunity(CancelFollowCommunityParams cancelFollowCommunityParams){
    return ApiHelper.request(CommonResponse.class, api.cancelFollowCommunity(cancelFollowCommunityParams.getMapNotNull()));
  }

  /**
   * Unlike praiseComment, the response is returned as is, with no lower bound on the praise count.
   */
  public NeighborDetailedBean cancelPraiseComment(CommentPraiseParams commentPraiseParams){
    return ApiHelper.request(NeighborDetailedBean.class, api.cancelPraiseComment(commentPraiseParams.getMapNotNull()));
  }

  /**
   * The parameter is named commentPraiseParams but is a CommentParams, not the praise params type
   * used above.
   */
  public CommonResponse submitComment(CommentParams commentPraiseParams){
    return ApiHelper.request(CommonResponse.class, api.submitComment(commentPraiseParams.getMapNotNull()));
  }

  public NeighborDetailedBean getNeighborComments(NeighborDetailedCommentParams neighborDetailedCommentParams){
    return ApiHelper.request(NeighborDetailedBean.class, api.getNeighborComments(neighborDetailedCommentParams.getMapNotNull()));
  }

  public CommunityDetailResponse getNeighborDetail(NeighborDetailedParams neighborDetailedParams){
    return ApiHelper.request(CommunityDetailResponse.class, api.getNeighborDetail(neighborDetailedParams.getMapNotNull()));
  }

  /**
   * getCommunityChannel and getCommunityChannels take the same params and return the same bean
   * type; they differ only in which ApiService endpoint is called.
   */
  public CommunityChannelBean getCommunityChannel(CommunityChannelParams communityChannelParams){
    return ApiHelper.request(CommunityChannelBean.class, api.getCommunityChannel(communityChannelParams.getMapNotNull()));
  }
  public CommunityChannelBean getCommunityChannels(CommunityChannelParams communityChannelParams){
    return ApiHelper.request(CommunityChannelBean.class, api.getCommunityChannels(communityChannelParams.getMapNotNull()));
  }

  public CommunityListBean getCommunityList(CommunityListParams communityListParams){
    return ApiHelper.request(CommunityListBean.class, api.getCommunityList(communityListParams.getMapNotNull()));
  }

  /**
   * Both street list methods return StreetListResponse; they differ only in their params type and
   * endpoint.
   */
  public StreetListResponse getGroupStreetList(RequestGroupStreetListParams requestStreetlistParams){
    return ApiHelper.request(StreetListResponse.class, api.getGroupStreetList(requestStreetlistParams.getMapNotNull()));
  }

  public StreetListResponse getMyStreetList(RequestMyStreetParams requestStreetlistParams){
    return ApiHelper.request(StreetListResponse.class, api.getMyStreetList(requestStreetlistParams.getMapNotNull()));
  }

  /**
   * Search results come back as CommunityListBean, the same type getCommunityList returns, so both
   * can feed the same list handling.
   */
  public CommunityListBean searchCommunity(CommunitySearchParams communitySearchParamsue){
    return ApiHelper.request(CommunityListBean.class, api.searchCommunity(communitySearchParamsue.getMapNotNull()));
  }

  public SpecifyStreetResponse getSpecifyStreet(RequestSpecifyStreetParams requestSpecifyStreetParams){
    return ApiHelper.request(SpecifyStreetResponse.class, api.getSpecifyStreet(requestSpecifyStreetParams.getMapNotNull()));
  }

  /**
   * Takes no caller input; the request map comes from a newly built CommonParams.
   */
  public StreetGroupListResponse getStreetGroupList(){
    return ApiHelper.request(StreetGroupListResponse.class, api.getStreetGroupList(new CommonParams().getMapNotNull()));
  }


  public CommonResponse publishNeighborPost(NeighborPublicParams param , RetrofitManager.UploadProgressListener callback) {
    // Files go in a separate map under the key files, while the remaining fields come from
    // getMapNotNull; MultipartBodyFactory combines both maps and the progress listener into one
    // RequestBody.
    HashMap<String, Object> map = new HashMap<>();
    map.put("files",param.getFiles());
    // The callback is wired into the body here, so progress is reported while
    // publishNeighborPost's request body is written.
    RequestBody fileNotNull = MultipartBodyFactory.buildMultipartBodyWithProgress(param.getMapNotNull(), map, callback);
    // ApiService.publishNeighborPost receives the finished multipart body rather than a field map.
    return ApiHelper.request(CommonResponse.class, api.publishNeighborPost(fileNotNull));
  }
}
