/*
 * Declares the HTTP requests the app makes for content, comments, praise, collections, live rooms,
 * bookings, counters and recommendations as a Retrofit interface, and Retrofit builds the
 * implementation at runtime. Form-encoded POSTs take their parameters as a field map, GETs take a
 * query map, and a few POSTs send an object body converted by the Retrofit instance's converter.
 * Each result is either a Call, which the caller executes or enqueues once (cloning it to repeat),
 * or an RxJava Observable that sends a fresh request on every subscription. Raw ResponseBody
 * results leave parsing to the caller, who must close the body; typed results are filled by the
 * converter. Methods mapped to "/" request the host root and pass the given string in a
 * BaseUrlName header; Retrofit leaves the header out when that string is null.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.EntryListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.module_uar.bean.response.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit resolves each path against the base URL given when this interface is instantiated. A
 * path without a leading "/" is appended to the base URL's own path, one starting with "/"
 * replaces that path from the host root, and a full URL ignores the base URL altogether. Many
 * endpoints are declared twice, once returning Call and once returning Observable, so a path change has
 * to be made in both declarations.
 */
public interface NewsApiService {

    /**
     * Each map entry becomes one form field. A null map, or a null key or value inside it, makes
     * Retrofit throw IllegalArgumentException when the request is built, before anything is sent.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> fields);

    /**
     * Query-map entries are appended to the URL as query parameters. The raw body comes back
     * unparsed, so the caller decodes it and must close it. getCarouselListObservable targets the
     * same path.
     */
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> fields);

    /**
     * 获取置顶内容
     */
    @GET("/")
    Observable<NewsGuiYangStickyContentResult> fetchStickyContent(@Header("BaseUrlName") String baseUrl);

    /**
     * Shares its path with getArticleDetail. This variant returns the raw body instead of an
     * ArticleDetailResult, so the caller decodes the JSON itself and closes the body.
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(@QueryMap HashMap<String, String> fields);

    /**
     * 获取分享样式
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getShareStyleCardList(@QueryMap HashMap<String, String> fields);

    /**
     * 获取调查时间戳
     */
    @GET("http://activity.test.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> getSurveyTimestamp(@QueryMap HashMap<String, String> fields);

    /**
     * 获取视频列表
     */
    @GET("contentapi/api/content/getVideoList")
    Call<ResponseBody> getContentVideoList(@QueryMap HashMap<String, String> fields);

    /**
     * 获取现场列表接口
     */
    @GET("/liveapi/live/findLiveList")
    Observable<NewsContentResult2> findLiveList(@QueryMap HashMap<String, String> fields);

    /**
     * 加载基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> loadBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 个性化推荐接口
     */
    @POST("/recommendapi/recommend/contents")
    Observable<ResponseBody> postRecommendContents(@Body Object o);

    /**
     * The path has no leading slash, so it is appended under the base URL's own path. urlName goes
     * out as the BaseUrlName header and is dropped when null. The fields are form-encoded.
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> getPersonalizedContentList(@Header("BaseUrlName") String urlName, @FieldMap HashMap<String, String> fields);

    /**
     * A form POST under entryapi/third, with the BaseUrlName header taken from urlName. The
     * converter decodes the reply into CloudEntryListResult, so the reply must match that shape or
     * conversion fails.
     */
    @FormUrlEncoded
    @POST("entryapi/third/getUserEntryList")
    Call<CloudEntryListResult> getThirdUserEntryList(@Header("BaseUrlName") String urlName, @FieldMap HashMap<String, String> fields);

    /**
     * Requests the host root with the BaseUrlName header. Whatever that address returns must
     * decode into RunTypeJsonResponse, and a mismatch surfaces as a conversion error on the Call.
     */
    @GET("/")
    Call<RunTypeJsonResponse> fetchRunTypeJson(@Header("BaseUrlName") String baseUrl);

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2(@FieldMap HashMap<String, String> fields);

    /**
     * Declared with Map instead of HashMap, so any Map implementation can be passed. Because the
     * result is an Observable, each subscription sends the POST again, and a second subscriber
     * repeats the praise request.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseByUser")
    Observable<NewsNRRPraiseData> addUserPraise(@FieldMap Map<String, String> map);

    /**
     * Batch statistics sent as a form POST. getReadCountBatch returns the same
     * NewsPropertiesResult but uses a GET with query parameters on a different path, so the two
     * are not interchangeable.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/read/getStatisticsCountBatch")
    Observable<NewsPropertiesResult> getStatisticsCountBatch(@FieldMap HashMap<String, String> fields);

    /**
     * 获取基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> deletePraise(@FieldMap HashMap<String, String> fields);

    /**
     * Same path as deleteCommentPraise. This variant wraps the reply in an Observable, which sends
     * the request only when subscribed and again on every new subscription.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Observable<CommentPraiseBean> removeCommentPraise(@FieldMap HashMap<String, String> fields);

    /**
     * 通过关键词搜索
     *
     * @param param 参数名/含义：如搜索的关键词等
     */
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchContent(@QueryMap HashMap<String, String> param);

    /**
     * 获取调查网站详情
     */
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurvey(@Header("BaseUrlName") String urlName,
                                       @QueryMap HashMap<String, String> fields);

    /**
     * 查找用户收藏列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> fields);

    /**
     * Observable counterpart of getShareStyleCardList on the same path. Subscribers receive the
     * raw body and must close it after reading.
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Observable<ResponseBody> getShareStyleCardListObservable(@QueryMap HashMap<String, String> fields);

    /**
     * Returns the live report list as LiveReportListResult. getNoLiveReportList posts to a sibling
     * path and decodes into the same type, so callers can handle both lists alike.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> fields);

    /**
     * 增加评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> fields);

    /**
     * Decoded into LiveCommentListResult, the same type getTrainingLiveCommentList uses. That
     * method's path starts with "/" and resolves from the host root, while this one stays under
     * the base URL's path.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> fields);

    /**
     * 获取新闻详情
     */
    @GET("contentapi/api/content/getContentDetail")
    Observable<ArticleDetailResult> getArticleDetail(@QueryMap HashMap<String, String> params);

    /**
     * 获取基础地址路径中的数据
     */
    @GET("/")
    Observable<ResponseBody> requestBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * Sends both a BaseUrlName header and query parameters. A null header value is skipped, but a
     * null map throws when the request is built.
     */
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntry(@Header("BaseUrlName") String baseUrl,
                                     @QueryMap HashMap<String, String> fields);

    /**
     * Lives under styleCard, not under content like most style-card calls here. The raw body is
     * returned undecoded and must be closed.
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContentList(@QueryMap HashMap<String, String> fields);

    /**
     * 收藏内容
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<NewsCollectBean> collectContent(@FieldMap HashMap<String, String> fields);

    /**
     * No form encoding: the object is turned into the request body by the configured converter, so
     * any serializable object can be passed. A null body makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("liveapi/live/setBooking")
    Observable<DoAdvanceNewResult> setLiveBooking(@Body Object o);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Observable<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> fields);

    /**
     * 查询基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> queryBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * Raw body returned, so the caller parses the breaking-news payload and closes the body.
     */
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(@QueryMap HashMap<String, String> fields);

    /**
     * Praise on ordinary content via Call. addUserPraise posts to addPraiseByUser as an
     * Observable, and addLivePraise posts to the live scene path with the same NewsPraiseBean
     * result.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap<String, String> fields);

    /**
     * Relative recommend path resolved under the base URL's path. The BaseUrlName header carries
     * urlName and the form fields carry the request parameters.
     */
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> getLabelList(@Header("BaseUrlName") String urlName, @FieldMap HashMap<String, String> fields);

    /**
     * 流式获取基础地址路径中的数据
     */
    @GET("/")
    Observable<ResponseBody> streamBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取样式布局
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardListByChannelId(@QueryMap HashMap<String, String> fields);

    /**
     * Observable counterpart of getSiteChannelList on the same path. Each subscription issues a
     * new GET.
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable<ResponseBody> getSiteChannelListObservable(@QueryMap HashMap<String, String> fields);

    /**
     * 获取轮播图列表
     */
    @GET("contentapi/api/content/getCarouselList")
    Observable<ResponseBody> getCarouselListObservable(@QueryMap HashMap<String, String> map);

    /**
     * 获取点赞信息
     */
    @GET("contentapi/api/content/getPraiseList")
    Call<ResponseBody> getPraiseList(@QueryMap HashMap<String, String> fields);

    /**
     * 获取其他网站数据
     */
    @GET
    Call<OtherSiteResult> fetchOtherSite(@Url String url);

    /**
     * A static JSON file at a full url (a channel's list.json).
     */
    @GET
    Observable<ResponseBody> getJsonByUrl(@Url String url);

    /**
     * 下载基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> downloadBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlPayload(@Header("BaseUrlName") String baseUrl);

    /**
     * 加载基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> loadBaseUrlPayload(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取基础地址路径中的数据
     */
    @GET("/")
    Observable<HashMap<String, String>> fetchBaseUrlHeaders(@Header("BaseUrlName") String baseUrl);


    /**
     * app端获取关联新闻
     */
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@QueryMap HashMap<String, String> fields);


    /**
     * 获取直播节目单列表
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> getChannelLivingProgram(@FieldMap HashMap<String, String> fields);

    /**
     * 删除评论点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> deleteCommentPraise(@FieldMap HashMap<String, String> fields);

    /**
     * 获取回顾列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> fields);

    /**
     * Observable counterpart of getShareCarouselList. The emitted ResponseBody must be closed by
     * the subscriber.
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Observable<ResponseBody> getShareCarouselListObservable(@QueryMap HashMap<String, String> fields);

    /**
     * Form POST that emits the raw body through an Observable. The subscriber parses and closes
     * it, and resubscribing fetches the list again.
     */
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentDetailList")
    Observable<ResponseBody> getLabelContentDetailList(@FieldMap HashMap<String, String> fields);

    /**
     * 请求基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> requestBaseUrlPayload(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取评论列表
     */
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getContentCommentList(@QueryMap HashMap<String, String> fields);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> giveLivePresent(@FieldMap HashMap<String, String> fields);

    /**
     * Reverses collectContent and decodes into the same NewsCollectBean, so callers can treat add
     * and remove replies alike.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<NewsCollectBean> deleteCollect(@FieldMap HashMap<String, String> fields);

    /**
     * Praise on a live scene. deleteLivePraise is the reverse call and also decodes into
     * NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> fields);

    /**
     * Path is relative, while findLiveList uses "/liveapi/..." from the host root. Both return
     * NewsContentResult2, but they reach different addresses whenever the base URL carries a path.
     */
    @GET("liveapi/live/getLiveList")
    Observable<NewsContentResult2> getLiveList(@QueryMap HashMap<String, String> fields);

    /**
     * Observable form of fetchContentList on the same path. Subscribers get the raw body and must
     * close it.
     */
    @GET("contentapi/api/content/getContentList")
    Observable<ResponseBody> getContentList(@QueryMap HashMap<String, String> fields);

    /**
     * A logging POST whose reply is returned raw. The caller should still close the body even when
     * it ignores the content, so OkHttp can release the connection.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addLiveReadCountByLog")
    Call<ResponseBody> addLiveReadCountByLog(@FieldMap HashMap<String, String> fields);


    /**
     * 读取基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> readBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 读取基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> readBaseUrlPayload(@Header("BaseUrlName") String baseUrl);




    /**
     * 查询预约直播状态
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> getAdvanceCount(@FieldMap HashMap<String, String> fields);

    /**
     * 获取新闻现场全部直播列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> fields);

    /**
     * Call form of getContentList. The caller executes or enqueues it once and closes the returned
     * body.
     */
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> fetchContentList(@QueryMap HashMap<String, String> fields);

    /**
     * 获取IM地址
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> getIMRequestAddr(@FieldMap HashMap<String, String> fields);

    /**
     * Form POST decoded into GetArticlesTxtInfoResponse by the configured converter.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> fields);

    /**
     * Looks up content through the getContentByOriginal path with query parameters and emits the
     * raw body through an Observable.
     */
    @GET("contentapi/api/content/getContentByOriginal")
    Observable<ResponseBody> getContentByOriginal(@QueryMap HashMap<String, String> fields);

    /**
     * 新版搜索
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentByV2(@FieldMap HashMap<String, String> fields);

    /**
     * The relative path has no api prefix, so it is appended directly to the base URL's path and
     * its target depends on the base URL in use. Call<Void> makes Retrofit discard the body,
     * leaving only status and headers.
     */
    @GET("addReadCountByLog")
    Call<Void> addReadCountByBaseUrl(@Header("BaseUrlName") String baseUrl, @QueryMap HashMap<String, String> fields);

    /**
     * 获取投票网站详情
     */
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVote(@Header("BaseUrlName") String urlName, @QueryMap HashMap<String, String> fields);

    /**
     * Uses contentapi/api/video/getVideoList, not the content/getVideoList path of
     * getContentVideoList, and decodes into NewsVideoListResult instead of returning raw bytes.
     */
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getVideoPlaylist(@QueryMap HashMap<String, String> fields);

    /**
     * 添加积分
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEvent(@FieldMap HashMap<String, String> fields);

    /**
     * 查询当前点赞数和点击数
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> fields);

    /**
     * Observable counterpart of getStyleCardListByChannelId on the same V2 path.
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Observable<ResponseBody> getStyleCardListByChannelIdObservable(@QueryMap HashMap<String, String> fields);

    /**
     * Relative liveapi path returning NewsContentResult2, like getLiveList, so both lists decode
     * into one type.
     */
    @GET("liveapi/live/getRecommendLiveList")
    Observable<NewsContentResult2> getRecommendLiveList(@QueryMap HashMap<String, String> fields);

    /**
     * Raw body of content ordered by publish time, left for the caller to parse and close.
     */
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(@QueryMap HashMap<String, String> fields);

    /**
     * Requests the host root with the BaseUrlName header, and the reply is decoded into
     * NewsArticleBean when subscribed.
     */
    @GET("/")
    Observable<NewsArticleBean> fetchNewsArticle(@Header("BaseUrlName") String urlName);

    /**
     * Child comments via form POST. getFirstCommentList and getContentCommentList also yield
     * CommentListResult, so one parser handles all three replies.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> fields);

    /**
     * Form POST whose raw reply is returned for the caller to decode.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getIsTopContentList(@FieldMap HashMap<String, String> fields);

    /**
     * 创建预约
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Observable<DoAdvanceResult> doAdvanceObservable(@FieldMap HashMap<String, String> fields);

    /**
     * 慢直播
     */
    @GET("auxiliaryapi/api/realTimePreview/getRealTimePreview")
    Observable<SlowLiveResponse> getRealTimePreview(@QueryMap HashMap<String, String> fields);

    /**
     * 获取预约列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getMyAdvanceList")
    Observable<ResponseBody> getMyAdvanceList(@FieldMap HashMap<String, String> fields);

    /**
     * Form POST with a raw reply. The code to search by goes in the field map.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> searchLiveByCode(@FieldMap HashMap<String, String> fields);

    /**
     * Single read count decoded into NewsPropertiesBean. getMpReadCount and getLiveReadCount
     * return the same type from sibling paths.
     */
    @GET("auxiliaryapi/api/read/getReadCount")
    Observable<NewsPropertiesBean> getReadCount(@QueryMap HashMap<String, String> fields);

    /**
     * 查询直播详情
     */
    @GET("sceneapi/api/scene/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@QueryMap HashMap<String, String> fields);

    /**
     * Takes no parameters and fetches a static file under the base URL's path. The converter must
     * produce List<String>, so the file has to be a JSON array of strings.
     */
    @GET("json/hotWords.json")
    Observable<List<String>> getHotWords();

    /**
     * Takes a plain Map, so callers need not build a HashMap. The reply is decoded into
     * LiveGiftRewardConfigResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/config/queryGiftReward")
    Call<LiveGiftRewardConfigResponse> queryGiftReward(@FieldMap Map<String, String> map);

    /**
     * 查询基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> queryBaseUrlPayload(@Header("BaseUrlName") String baseUrl);

    /**
     * Sibling of getReadCount on the getMpReadCount path, with the same NewsPropertiesBean result.
     */
    @GET("auxiliaryapi/api/read/getMpReadCount")
    Observable<NewsPropertiesBean> getMpReadCount(@QueryMap HashMap<String, String> fields);

    /**
     * Topic info under the styleCard path, returned raw for the caller to parse and close.
     */
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo (@QueryMap HashMap<String, String> fields);

    /**
     * Reads a different file, json/hot/hotWords.json. It is decoded into HotWordsBean objects
     * rather than plain strings like getHotWords.
     */
    @GET("json/hot/hotWords.json")
    Observable<List<HotWordsBean>> getHotWordBeans();

    /**
     * Sends LiveNewListParam as the converted request body rather than form fields. A null param
     * throws before sending.
     */
    @POST("liveapi/live/getUserBookingLive")
    Observable<NewsContentResult2> getUserBookingLive(@Body LiveNewListParam param);

    /**
     * Form POST decoded into CommonResponse, the same reply type as doComment and addPraiseCount.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addShareCount(@FieldMap HashMap<String, String> fields);

    /**
     * Posts a live comment as form fields and decodes the reply into CommonResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> doComment(@FieldMap HashMap<String, String> fields);

    /**
     * 获取活动倒计时
     */
    @GET("/")
    Observable<ActivityCountdownResult> fetchActivityCountdown(@Header("BaseUrlName") String urlName);

    /**
     * 内容埋点
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addReadCountByLog(@QueryMap HashMap<String, String> fields);

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Observable<DoAdvanceResult> cancelAdvanceObservable(@FieldMap HashMap<String, String> fields);

    /**
     * 获取我的动态列表
     */
    @GET("entryapi/api/entry/getUserEntryList")
    Call<EntryListResult> getUserEntryList(@Header("BaseUrlName") String urlName,
                                           @QueryMap HashMap<String, String> fields);

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> fields);

    /**
     * 检测更新
     */
    @GET("/")
    Call<NewsVersionResponse> fetchNewsVersion(@Header("BaseUrlName") String urlName);


    /**
     * Raw audio list sorted server-side, parsed and closed by the caller.
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(@QueryMap HashMap<String, String> fields);

    /**
     * 流式获取基础地址路径中的数据
     */
    @GET("/")
    Observable<ResponseBody> streamBaseUrlPayload(@Header("BaseUrlName") String baseUrl);

    /**
     * Call form of getSiteChannelListObservable on the same path.
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelList(@QueryMap HashMap<String, String> fields);

    /**
     * Host-root request with the BaseUrlName header, decoded into CloudRctListResponse.
     */
    @GET("/")
    Observable<CloudRctListResponse> fetchCloudRctList(@Header("BaseUrlName") String baseUrl);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> deleteLivePraise(@FieldMap HashMap<String, String> fields);

    /**
     * 获取民生列表
     */
    @GET("/")
    Observable<MinshengListResponse> fetchMinshengList(@Header("BaseUrlName") String baseUrl);

    /**
     * Accepts any Map and expects the converter to turn the reply into a flat HashMap of strings.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getPraiseByUserNum")
    Observable<HashMap<String, String>> getPraiseByUserNum(@FieldMap Map<String,String> map);

    /**
     * Form POST emitting the raw body. Each subscription posts again with the same fields.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Observable<ResponseBody> getLiveListByState(@FieldMap HashMap<String, String> fields);

    /**
     * The path is a full URL with scheme and host, so Retrofit ignores the base URL.
     * getSurveyTimestamp and getVoteTimestamp follow the same pattern with a different first path
     * segment.
     */
    @GET("http://activity.test.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getEntryTimestamp(@QueryMap HashMap<String, String> fields);

    /**
     * Call form of getShareCarouselListObservable.
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(@QueryMap HashMap<String, String> fields);

    /**
     * Form POST decoded into CommonResponse. It differs from addContentPraise, which hits
     * addPraise and returns NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> fields);

    /**
     * Relative recommend path plus the BaseUrlName header, returning the raw body.
     */
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> getRelateContentList(@Header("BaseUrlName") String urlName, @FieldMap HashMap<String, String> fields);

    /**
     * 获取基础地址路径中的数据，返回完整的 Response
     */
    @GET("/")
    Observable<Response<ResponseBody>> fetchRawBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 拉取基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> pullBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * Relative recommend path decoded into GetHotSearchListResponse. urlName goes out as the
     * BaseUrlName header.
     */
    @FormUrlEncoded
    @POST("recommend/getHotSearchList")
    Call<GetHotSearchListResponse> getHotSearchList(@Header("BaseUrlName") String urlName, @FieldMap HashMap<String, String> fields);

    /**
     * Form POST of statistics fields, decoded into CommonResponse.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> fields);

    /**
     * 拉取基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> pullBaseUrlPayload(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取关联新闻
     */
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(@QueryMap HashMap<String, String> fields);

    /**
     * Observable host-root request with the BaseUrlName header. Nothing is sent until
     * subscription, and each subscriber triggers its own request.
     */
    @GET("/")
    Observable<ResponseBody> observeBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 创建预约
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> fields);


    /**
     * 获取积分变动
     */
    @Headers("filterSignature:true")
    @GET
    Observable<BaseResponse3<AddIntegralHZResponse>> fetchHZIntegralResult(@Url String url);

    /**
     * 获取直播阅读数
     */
    @GET("auxiliaryapi/api/read/getLiveReadCount")
    Observable<NewsPropertiesBean> getLiveReadCount(@QueryMap HashMap<String, String> fields);

    /**
     * 获取IM连接基本信息
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getUserConfig(@FieldMap HashMap<String, String> fields);

    /**
     * Topic audio contents fetched by query parameters and returned raw.
     */
    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(@QueryMap HashMap<String, String> fields);

    /**
     * Form POST returning every content of a channel as a raw body.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContents(@FieldMap HashMap<String, String> fields);

    /**
     * First-level comments decoded into CommentListResult, complementing getChildCommentList.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> fields);

    /**
     * The leading slash resolves the path from the host root and drops any path on the base URL,
     * as postRecommendContents does. A null body throws.
     */
    @POST("/recommendapi/recommend/dislike")
    Observable<ObjResponse> dislikeRecommend(@Body Object o);

    /**
     * GET counterpart in spirit to getStatisticsCountBatch, but with a different path and query
     * parameters, yielding the same NewsPropertiesResult.
     */
    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Observable<NewsPropertiesResult> getReadCountBatch(@QueryMap HashMap<String, String> fields);


    /**
     * 查询基础地址路径中的数据
     */
    @GET("/")
    Observable<ResponseBody> observeBaseUrlPayload(@Header("BaseUrlName") String baseUrl);


    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> submitCommentPraise(@FieldMap HashMap<String, String> fields);


    /**
     * 获取培训直播间的评论列表
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getCommentList")
    Call<LiveCommentListResult> getTrainingLiveCommentList(@FieldMap HashMap<String, String> fields);

    /**
     * 检索基础地址路径中的数据
     */
    @GET("/")
    Call<ResponseBody> retrieveBaseUrlBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取投票时间戳
     */
    @GET("http://activity.test.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> fields);

    /**
     * Same request as fetchNewsVersion, returning Observable instead of Call.
     */
    @GET("/")
    Observable<NewsVersionResponse> fetchNewsVersionObservable(@Header("BaseUrlName") String baseUrl);

}
