/*
 * A single shared instance turns params beans into HTTP requests and reply beans. getInstance
 * keeps the first caller's application context. The Endpoints proxy is built from RetrofitManager
 * on the first request and reused by every later Endpoints call. Most methods pick a path and one
 * of get, post or postJson; these convert the params and hand the call to ApiHelper.request.
 * Content lists go through news() instead, and getNewsDetail and getClientTplJson read the JSON
 * reply themselves. Two uploads build multipart forms for ShootApi and MaterialApi, and the inner
 * classes run on the factory instance that created them.
 */
package app.local;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoResult;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import advert.NewsItemParser;
import app.api.ApiHelper;
import app.api.MaterialApi;
import app.api.ShootApi;
import auth.UserSession;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The data sources that the Logic classes call from their worker threads. Each call sends the
 * request's params (their getMapNotNull() map, or else their fields) to one endpoint of the
 * content server through the app's RetrofitManager, and returns the parsed reply bean; a failed
 * request gives a bean with _success false (see ApiHelper).
 */
public class ApiFactory {

    /** The endpoints by path, each call carrying the request's fields. */
    public interface Endpoints {
        @GET
        Call<ResponseBody> get(@Url String path, @QueryMap Map<String, String> fields);

        /**
         * Sends the map form-encoded in the request body. An empty map posts an empty form, which
         * is how the calls that take no params still reach their endpoint.
         */
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String path, @FieldMap Map<String, String> fields);

        /**
         * The body object goes whole to the Retrofit instance's converter, so fields() plays no
         * part here. Nested objects keep their structure instead of being flattened to text.
         */
        @POST
        Call<ResponseBody> postJson(@Url String path, @Body Object body);
    }

    /**
     * One Gson with default settings, used by fields() to turn beans into trees and by
     * getNewsDetail to read replies. A Gson instance may be used from several threads at once, so
     * the worker threads share this one.
     */
    private static final Gson GSON = new Gson();
    /**
     * Declared volatile so that a thread which sees a non-null instance in getInstance's unlocked
     * first check also sees the fully constructed object.
     */
    private static volatile ApiFactory instance;

    /**
     * Used only to build UserService. It is the application context whenever one exists, so the
     * shared instance does not keep a short-lived context alive.
     */
    private final Context context;
    /**
     * Built lazily by endpoints() under the factory's lock and never reset. A later change to
     * RetrofitManager's setup is therefore not reflected in this proxy.
     */
    private Endpoints endpoints;

    private ApiFactory(Context context) {
        // Falls back to the given context itself when that context reports no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is ever used; later arguments are ignored. For example,
     * getInstance(activityB) after getInstance(activityA) returns the factory that holds A's
     * application context.
     */
    public static ApiFactory getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking. The outer test skips the lock once the instance exists, and
            // the inner test stops two racing first callers from building two factories.
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory(context);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the factory, so two worker threads making their first request at once create
     * the proxy only once. Later calls still take the lock, but they only read the field.
     */
    private synchronized Endpoints endpoints() {
        if (endpoints == null) {
            // The proxy is made on the first request rather than in the constructor, so
            // getInstance itself never touches RetrofitManager.
            endpoints = RetrofitManager.getInstance().create(Endpoints.class);
        }
        return endpoints;
    }

    /** The request fields of a params bean: its getMapNotNull() map, else its non-null fields. */
    static HashMap<String, String> fields(Object params) {
        // Returns a fresh map on every call, so callers such as submitBurst and uploadPicture can
        // remove entries without side effects. A null params gives an empty map, which sends no
        // fields.
        HashMap<String, String> fields = new HashMap<>();
        if (params == null) {
            return fields;
        }
        try {
            // getMethod finds only public methods, declared on the params class or inherited. If
            // there is none, NoSuchMethodException is caught below and the Gson path is taken. An
            // exception thrown inside getMapNotNull leads to the same Gson path.
            Method method = params.getClass().getMethod("getMapNotNull");
            Object map = method.invoke(params);
            // Only a Map result is used. If the method returns null or any other type, control
            // falls through to the Gson path.
            if (map instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
                    // Entries with a null key or a null value are dropped, and both sides become
                    // text through String.valueOf. For example, {pageNo=2, siteId=null} becomes
                    // {pageNo="2"}.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        fields.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                // Returned even when empty, so a bean whose map has no entries sends no fields
                // instead of its Gson fields.
                return fields;
            }
        } catch (Exception ignored) {
            // no map method: the fields are read below
        }
        // Gson reads the bean's own fields by their Java or @SerializedName names, not its
        // getters. A Map passed as params, such as the singleton map in getPersonalIntegral,
        // becomes a JSON object of its entries.
        JsonElement tree = GSON.toJsonTree(params);
        // A params that does not serialize to a JSON object, such as a String, a number or a list,
        // yields no fields at all.
        if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                // Nulls are skipped, so no field is ever sent as the text null.
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                // Primitives are sent bare through getAsString, so 3 becomes "3" and true becomes
                // "true". Arrays and nested objects are sent as their JSON text; for example, a
                // list of ids 1 and 2 becomes "[1,2]".
                fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return fields;
    }

    /**
     * get, post and postJson share one pattern: build the call for the path, then let
     * ApiHelper.request produce the reply as an instance of type. They differ only in how the
     * params travel: query string, form body or JSON body.
     */
    public <T> T get(String path, Object params, Class<T> type) {
        return ApiHelper.request(type, getBody(path, params));
    }

    public <T> T post(String path, Object params, Class<T> type) {
        return ApiHelper.request(type, postBody(path, params));
    }

    /**
     * Unlike get and post, the params object itself is serialized as the body. getMapNotNull is
     * not consulted, and the converter's own rules decide how null fields are written.
     */
    public <T> T postJson(String path, Object params, Class<T> type) {
        return ApiHelper.request(type, postJsonBody(path, params));
    }

    /**
     * getBody and postBody build the raw call without running it. news() and getNewsDetail use
     * them when they need the reply body itself instead of a decoded bean.
     */
    Call<ResponseBody> getBody(String path, Object params) {
        return endpoints().get(path, fields(params));
    }

    Call<ResponseBody> postBody(String path, Object params) {
        return endpoints().post(path, fields(params));
    }

    Call<ResponseBody> postJsonBody(String path, Object params) {
        // Retrofit rejects a null @Body argument, so a null params is sent as an empty map, which
        // serializes as an empty JSON object.
        return endpoints().postJson(path, params == null ? new HashMap<String, String>() : params);
    }

    /** A content list, read by the app's news item parser. */
    NewsContentResult news(Call<ResponseBody> call) {
        try {
            // execute() runs the request on the calling thread and blocks until the reply arrives,
            // so news() and every method that uses it must run off the main thread.
            retrofit2.Response<ResponseBody> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                // The parser reads the raw body. A null result counts as a failure even on HTTP
                // 200; that failure then carries code 200 and the status message.
                NewsContentResult result = NewsItemParser.parseNewsContent(response.body());
                if (result != null) {
                    return ApiHelper.succeeded(result);
                }
            }
            // Reached for a non-2xx status, a missing body or a null parse. For example, a 404
            // gives a failed NewsContentResult with code 404 and the reply's status message.
            return ApiHelper.failure(NewsContentResult.class, response.code(), response.message());
        } catch (Exception e) {
            // Network errors and parser exceptions all end here with code 500, the only thing that
            // tells them apart from a real server status. The message may be null.
            return ApiHelper.failure(NewsContentResult.class, 500, e.getMessage());
        }
    }

    /**
     * Each call returns a new UserService on the stored context. getUserDataSource builds exactly
     * the same object, so the two getters are interchangeable.
     */
    public UserService getUserApi() {
        return new UserService(context);
    }

    public UserService getUserDataSource() {
        return new UserService(context);
    }

    /**
     * Each group getter returns a fresh inner object. Being an inner class, it carries this
     * factory and calls the factory's get, post and news, so it needs no state of its own.
     */
    public SubscribeApi getSubscribeApi() {
        return new SubscribeApi();
    }

    public SubscribeDataSource getSubscribeDataSource() {
        return new SubscribeDataSource();
    }

    public IntegralApi getIntegralApi() {
        return new IntegralApi();
    }

    public IntegralDataSource getIntegralDataSource() {
        return new IntegralDataSource();
    }

    public MaterialSource getMaterialApi() {
        return new MaterialSource();
    }

    public NewsApi getNewsApi() {
        return new NewsApi();
    }

    public PoliticsDataSource getPoliticsDataSource() {
        return new PoliticsDataSource();
    }

    public PracticeApi getPracticeApi() {
        return new PracticeApi();
    }

    public RtfApi getRtfApi() {
        return new RtfApi();
    }

    public TopicService getTopicService() {
        return new TopicService();
    }

    /**
     * Content lists go through news(): the params are posted as form fields and the reply is
     * parsed by NewsItemParser rather than decoded by ApiHelper.
     */
    public NewsContentResult requestFollowList(Object params) {
        return news(postBody("mpapi/api/mp/content/getFollowContentList", params));
    }

    /**
     * The same shape as requestFollowList, but aimed at the content service: a form POST whose
     * reply is parsed as a content list.
     */
    public NewsContentResult searchLiveType(Object params) {
        return news(postBody("contentapi/api/content/searchLiveByCode", params));
    }

    public NewsContentResult requestHotList(Object params) {
        return news(postBody("mpapi/api/mp/content/getHotContentList", params));
    }

    /**
     * Plain bean replies go through get or post. Here the params travel as the query string of a
     * GET, and the reply is decoded by ApiHelper.request.
     */
    public CommentListResult getNewsReceivedComments(Object params) {
        return get("contentapi/api/content/getCommentForMe", params, CommentListResult.class);
    }

    /**
     * Unlike getNewsReceivedComments above, this posts its fields form-encoded to the
     * media-platform service and decodes a MediaCommentListResponse.
     */
    public MediaCommentListResponse getMediaReceivedComments(Object params) {
        return post("mpapi/api/mp/comment/getCommentForMe", params, MediaCommentListResponse.class);
    }

    /**
     * The newspaper calls post their fields form-encoded and decode the reply through
     * ApiHelper.request, each into its own result bean.
     */
    public PaperArticleResult getPaperArticle(Object params) {
        return post("newspaperapi/api/newspaper/getArticleInfo", params, PaperArticleResult.class);
    }

    public PaperPeriodResult getPaperPeriod(Object params) {
        return post("newspaper/api/newspaper/getPeriodInfo", params, PaperPeriodResult.class);
    }

    public PaperLastPeriodResult getLastPaperPeriod() {
        // Takes no params: fields(null) is empty, so an empty form is posted.
        return post("newspaperapi/api/newspaper/getLastPeriodList", null, PaperLastPeriodResult.class);
    }

    /**
     * The paipai calls from here on post the params' fields as form text to mpapi paipai paths.
     * None of them builds a multipart part.
     */
    public InputFileResponse uploadMediaFile(Object params) {
        return post("mpapi/api/mp/paipai/uploadFile", params, InputFileResponse.class);
    }

    public ALImputFileInfoResponse getInputFileInfo(Object params) {
        return post("mpapi/api/mp/paipai/getInputFileInfo", params, ALImputFileInfoResponse.class);
    }

    public NewsContentResult getMyPaipaiList(Object params) {
        // This paipai list is parsed as a content list through news(), unlike the other paipai
        // calls, which ApiHelper decodes.
        return news(postBody("mpapi/api/mp/paipai/getMyPaipaiList", params));
    }

    public MediaUploadResponse loadMedia(Object params) {
        return post("mpapi/api/mp/paipai/loadMedia", params, MediaUploadResponse.class);
    }

    public CreatPaipaiResponse createPaipai(Object params) {
        return post("mpapi/api/mp/paipai/create", params, CreatPaipaiResponse.class);
    }

    public CommonResponse publishPaipai(Object params) {
        return post("mpapi/api/mp/paipai/publish", params, CommonResponse.class);
    }

    /**
     * Posts the comment's fields form-encoded to the content service; the reply is decoded as an
     * AddCommentResponse.
     */
    public AddCommentResponse addComment(Object params) {
        return post("contentapi/api/content/addComment", params, AddCommentResponse.class);
    }

    /**
     * Posts to search/v2. classifySearchNews further down sends a GET to the plain search path,
     * and both replies are parsed as content lists.
     */
    public NewsContentResult searchNews(Object params) {
        return news(postBody("contentapi/api/content/search/v2", params));
    }

    /**
     * A GET whose fields become the query string. The reply is still parsed by NewsItemParser like
     * the POSTed lists.
     */
    public NewsContentResult getNewsBySiteCode(Object params) {
        return news(getBody("contentapi/api/content/getSiteChannelListByCode", params));
    }

    /**
     * Posts the integral event's fields to the integral service. IntegralApi and
     * IntegralDataSource hold the other integral calls.
     */
    public AddIntegralResponse addIntegral(Object params) {
        return post("integralapi/api/integral/event/add", params, AddIntegralResponse.class);
    }

    public CommentListResult getNormalCommentChild(Object params) {
        return post("contentapi/api/content/getChildCommentList", params, CommentListResult.class);
    }

    public NewsPraiseBean cancelNewsPraise(Object params) {
        return post("contentapi/api/content/delPraise", params, NewsPraiseBean.class);
    }

    public CommonResponse addLiveComment(Object params) {
        return post("sceneapi/api/scene/live/doComment", params, CommonResponse.class);
    }

    /**
     * getCommentList further down posts to this same path and decodes the same bean, so both give
     * the same result for the same params.
     */
    public CommentListResult getFirstCommentList(Object params) {
        return post("contentapi/api/content/getFirstCommentList", params, CommentListResult.class);
    }

    public CommentPraiseBean deleteNormalCommentPraise(Object params) {
        return post("contentapi/api/content/delCommentPraise", params, CommentPraiseBean.class);
    }

    public NewsContentResult getBreakingNewsResult() {
        // No params: the GET carries an empty query map.
        return news(getBody("contentapi/api/content/getBreakingNews", null));
    }

    public CommentPraiseBean addNormalCommentPraise(Object params) {
        return post("contentapi/api/content/addCommentPraise", params, CommentPraiseBean.class);
    }

    /** The pop-up or floating news of the site: the json file that the params' jsonUrl names. */
    public PopNewsBean getPopNews(Object params) {
        // Only the params' jsonUrl field is used, read through fields() like any other field, and
        // it becomes the whole request URL through @Url. The request itself carries no query
        // fields. A relative jsonUrl is resolved against the base URL, and a full one replaces it.
        return ApiHelper.request(PopNewsBean.class, endpoints().get(fields(params).get("jsonUrl"), new HashMap<String, String>()));
    }

    /** The site's app template (the "data" of getClienttplData) as json, or null. */
    public String getClientTplJson(Map<String, String> params) throws Exception {
        // Unlike the other calls, the map is sent as given and failures do not become a bean. I/O
        // errors, and a reply that is not a JSON object, reach the caller as exceptions. A non-2xx
        // status or a missing body returns null.
        retrofit2.Response<ResponseBody> response = endpoints().post("configapi/api/config/appTpl/getClienttplData", params).execute();
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        // Only the data member is kept, re-serialized as JSON text. For example, a body of
        // {"code":0,"data":{"tpl":1}} returns {"tpl":1}, while a reply without data, or with data
        // null, returns null.
        JsonElement data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        return data == null || data.isJsonNull() ? null : data.toString();
    }

    public NewsContentResult getChannelAllContents(Object params) {
        // getChannelAllContentsV2 further down posts to the V2 path in the same way. Both replies
        // are parsed as content lists.
        return news(postBody("contentapi/api/content/getChannelAllContents", params));
    }

    public CommonResponse addPraiseCount(Object params) {
        return post("contentapi/api/content/addPraiseCount", params, CommonResponse.class);
    }

    /**
     * The carousel list is read by the news parser too, so it comes back as a NewsContentResult
     * like any channel list.
     */
    public NewsContentResult getBannerResult(Object params) {
        return news(getBody("contentapi/api/content/getCarouselList", params));
    }

    public NewsContentResult getTopNews(Object params) {
        return news(postBody("contentapi/api/content/getIsTopContentList", params));
    }

    /**
     * Unlike the content lists around it, the video list is decoded by ApiHelper into its own
     * NewsVideoListResult rather than parsed by NewsItemParser.
     */
    public NewsVideoListResult getVideoNewsList(Object params) {
        return get("contentapi/api/content/getVideoList", params, NewsVideoListResult.class);
    }

    public NewsContentResult getPartyRecommNews(Object params) {
        return news(getBody("contentapi/api/content/getRecommendContentList", params));
    }

    /**
     * addLivePraise further down uses the same NewsPraiseBean but posts to the scene service's
     * live path.
     */
    public NewsPraiseBean addNewsPraise(Object params) {
        return post("contentapi/api/content/addPraise", params, NewsPraiseBean.class);
    }

    /**
     * Posts to the auxiliary service rather than the content service, and decodes a
     * PraisedCollectedResponse.
     */
    public PraisedCollectedResponse getPraisedCollectedNews(Object params) {
        return post("auxiliaryapi/api/content/getPraisesAndCollect", params, PraisedCollectedResponse.class);
    }

    public NewsPraiseBean cancelLivePraise(Object params) {
        return post("sceneapi/api/scene/live/delPraise", params, NewsPraiseBean.class);
    }

    public TimeStampResult getVoteTimeStamp() {
        // The path is a full URL, so Retrofit sends this request there instead of to the base URL.
        // No params are sent.
        return get("http://activity.test.example/voteapi/api/func/getTimestamp", null, TimeStampResult.class);
    }

    /** An article's detail: the reply's "data" read as the article. */
    public NewsDetailResult getNewsDetail(Object params) {
        try {
            // The reply is read by hand rather than by ApiHelper, so that its data can be decoded
            // into more than one bean. The GET sends the params as the query string.
            retrofit2.Response<ResponseBody> response = getBody("contentapi/api/content/getContentDetail", params).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return ApiHelper.failure(NewsDetailResult.class, response.code(), response.message());
            }
            JsonObject root = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The whole root fills the result's top-level fields first. The detail beans are then
            // set from data below.
            NewsDetailResult result = GSON.fromJson(root, NewsDetailResult.class);
            // data is used only when it is a JSON object. If it is missing, null or an array, both
            // detail beans stay as the root decode left them.
            if (root.has("data") && root.get("data").isJsonObject()) {
                // Each fromJson reads data afresh, so the article and the live bean are separate
                // objects, each filled only with the fields its class declares.
                result.setArticleDetailResult(GSON.fromJson(root.get("data"), ArticleDetailResult.class));
                // A live's detail comes from the same endpoint; the live screens read it as a NewsLiveBean.
                result.setLiveDetailResult(GSON.fromJson(root.get("data"), com.dravator.basic.dao.model.response.live.NewsLiveBean.class));
            }
            // Also reached when data is absent, so success here does not promise that the detail
            // beans are set.
            return ApiHelper.succeeded(result);
        } catch (Exception e) {
            // Reading the body as a string, parsing the JSON and getAsJsonObject can each throw.
            // Every such error becomes a failure with code 500.
            return ApiHelper.failure(NewsDetailResult.class, 500, e.getMessage());
        }
    }

    /**
     * The live-room calls that follow post their fields form-encoded and decode through ApiHelper.
     * Most go to the auxiliary service, while queryMyAccount goes to the member service.
     */
    public RechargePresetResponse getRechargePreset(Object params) {
        return post("auxiliaryapi/api/allive/getRechargePreset", params, RechargePresetResponse.class);
    }

    public GiftListResponse getLiveGiftList(Object params) {
        return post("auxiliaryapi/api/allive/getGiftList", params, GiftListResponse.class);
    }

    public QueryMyAccountResponse queryMyAccount(Object params) {
        return post("memberapi/api/recharge/queryMyAccount", params, QueryMyAccountResponse.class);
    }

    public SendGiftResponse sendGift(Object params) {
        return post("auxiliaryapi/api/allive/sendGift", params, SendGiftResponse.class);
    }

    public ADDetailResponse getAdDetail(Object params) {
        // Like getPopNews: the jsonUrl field is the whole URL of a GET with no query fields. The
        // reply is decoded as an ADDetailResponse.
        return ApiHelper.request(ADDetailResponse.class, endpoints().get(fields(params).get("jsonUrl"), new HashMap<String, String>()));
    }

    public DoAdvanceResult cancelAdvance(Object params) {
        // cancelAdvance and doAdvance post the same kind of fields to sibling paths and share the
        // DoAdvanceResult reply bean.
        return post("sceneapi/api/scene/live/cancelAdvance", params, DoAdvanceResult.class);
    }

    public DoAdvanceResult doAdvance(Object params) {
        return post("sceneapi/api/scene/live/doAdvance", params, DoAdvanceResult.class);
    }

    public LiveActivityBaseResult getLiveActivityList(Object params) {
        // Another jsonUrl fetch: the URL comes from the params and the reply is decoded as a
        // LiveActivityBaseResult.
        return ApiHelper.request(LiveActivityBaseResult.class, endpoints().get(fields(params).get("jsonUrl"), new HashMap<String, String>()));
    }

    public ADListResponse getLiveAdList(Object params) {
        // The same jsonUrl fetch, decoded as an ADListResponse.
        return ApiHelper.request(ADListResponse.class, endpoints().get(fields(params).get("jsonUrl"), new HashMap<String, String>()));
    }

    public LiveGiftRewardConfigResponse getLiveGiftRewardConfig(Object params) {
        return post("sceneapi/config/queryGiftReward", params, LiveGiftRewardConfigResponse.class);
    }

    /**
     * Shares SendGiftResponse with sendGift above but posts to the scene service's live path
     * instead of the auxiliary one.
     */
    public SendGiftResponse sendLivePresent(Object params) {
        return post("sceneapi/api/scene/live/givePresent", params, SendGiftResponse.class);
    }

    public LivePraiseCountResult getLiveStatistics(Object params) {
        return post("sceneapi/api/scene/live/getLiveStatistics", params, LivePraiseCountResult.class);
    }

    public CollectListResult getCollectList(Object params) {
        return post("contentapi/api/content/getCollectList", params, CollectListResult.class);
    }

    public CommentListResult getCommentList(Object params) {
        // Same path and reply bean as getFirstCommentList above.
        return post("contentapi/api/content/getFirstCommentList", params, CommentListResult.class);
    }

    public EntryDetailResult getEntryDetail(Object params) {
        // A GET, so the entry's identifying fields travel in the query string. getEntryList
        // further down posts to the entry service instead.
        return get("entryapi/api/entry/getEntry", params, EntryDetailResult.class);
    }

    public LiveCommentListResult getLiveCommentList(Object params) {
        // getLiveComment further down posts to this same path but decodes into
        // CommentListResponse, so the same reply can be read as either bean.
        return post("sceneapi/api/scene/live/getCommentList", params, LiveCommentListResult.class);
    }

    public NewsLiveListResult getAllLiveList(Object params) {
        return post("sceneapi/api/scene/live/getAllList", params, NewsLiveListResult.class);
    }

    public LiveReportListResult getLiveReportList(Object params) {
        return post("sceneapi/api/scene/live/getLiveReportList", params, LiveReportListResult.class);
    }

    public NewsContentResult getNewsList(Object params) {
        // Content ordered by publish time. Like the other GET lists, the fields go in the query
        // string and NewsItemParser reads the reply.
        return news(getBody("contentapi/api/content/getContentListByPublishTime", params));
    }

    public NewsPropertiesResult getNewsProperties(Object params) {
        // A GET, so the fields produced by fields() go in the query string. A list field, for
        // example, is sent as its JSON text, such as ids=[1,2].
        return get("auxiliaryapi/api/read/getReadCountBatch", params, NewsPropertiesResult.class);
    }

    public NewsContentResult getRecommendVideoList(Object params) {
        // getPartyRecommNews above sends the same GET to the same path and parses it the same way,
        // so the two calls give the same result.
        return news(getBody("contentapi/api/content/getRecommendContentList", params));
    }

    public ActResBean getActResDetails(Object params) {
        // The practice calls from here on post form fields to practiceapi paths and differ only in
        // path and reply bean.
        return post("practiceapi/api/practice/getActResDetails", params, ActResBean.class);
    }

    public ActionResultResponse getActionDetails(Object params) {
        return post("practiceapi/api/practice/getActionDetails", params, ActionResultResponse.class);
    }

    public PracticeActionResponse getActionPracticeList(Object params) {
        return post("practiceapi/api/practice/getActionList", params, PracticeActionResponse.class);
    }

    public ActionShowBean getActionShowDetails(Object params) {
        return post("practiceapi/api/practice/getActionShowDetails", params, ActionShowBean.class);
    }

    public ActionShowResponse getActionShowList(Object params) {
        return post("practiceapi/api/practice/getActionShowList", params, ActionShowResponse.class);
    }

    public CommonResponse praiseActionShow(Object params) {
        // praiseActionShow and unPraiseActionShow post the same fields to paired add and delete
        // paths, and both decode a CommonResponse.
        return post("practiceapi/api/practice/addActionShowPraise", params, CommonResponse.class);
    }

    public CommonResponse unPraiseActionShow(Object params) {
        return post("practiceapi/api/practice/delActionShowPraise", params, CommonResponse.class);
    }

    public CommonResponse addReservation(Object params) {
        return post("practiceapi/api/practice/addReservation", params, CommonResponse.class);
    }

    public BaseListResponse getBaseList(Object params) {
        return post("practiceapi/api/practice/getBaseList", params, BaseListResponse.class);
    }

    public CommonResponse editReservation(Object params) {
        return post("practiceapi/api/practice/editReservation", params, CommonResponse.class);
    }

    public MyInstituteResponse getMyPermission(Object params) {
        return post("practiceapi/api/practice/getMyPermission", params, MyInstituteResponse.class);
    }

    public MySubsDateResponse getMySubsDate(Object params) {
        return post("practiceapi/api/practice/getMySubsDate", params, MySubsDateResponse.class);
    }

    public MySubsHistoryResponse getMySubsHistory(Object params) {
        return post("practiceapi/api/practice/getMySubsHistory", params, MySubsHistoryResponse.class);
    }

    public FieldBean getPlaceDetails(Object params) {
        return post("practiceapi/api/practice/getPlaceDetails", params, FieldBean.class);
    }

    public SearchResponse searchStations(Object params) {
        return post("practiceapi/api/practice/searchStations", params, SearchResponse.class);
    }

    public CommonResponse signUpAction(Object params) {
        return post("practiceapi/api/practice/signUpAction", params, CommonResponse.class);
    }

    public StationListResponse getStationById(Object params) {
        // getStationById and getStationList decode the same StationListResponse from different
        // paths.
        return post("practiceapi/api/practice/getStationById", params, StationListResponse.class);
    }

    public StationInfoResponse getStationInfo(Object params) {
        return post("practiceapi/api/practice/getStationInfo", params, StationInfoResponse.class);
    }

    public StationListResponse getStationList(Object params) {
        return post("practiceapi/api/practice/getStationList", params, StationListResponse.class);
    }

    public StationBean getStationsInfo(Object params) {
        return post("practiceapi/api/practice/getStationsInfo", params, StationBean.class);
    }

    public RTFLiveInfoResult getRtfLiveInfo(Object params) {
        // The rft calls here are reached from the factory itself. The others on the same path
        // prefix are reached through getRtfApi().
        return post("rftapi/api/rft/getLiveInfo", params, RTFLiveInfoResult.class);
    }

    public LiveListResult getRtfLiveList(Object params) {
        return post("rftapi/api/rft/getLiveList", params, LiveListResult.class);
    }

    public VodProgramListResult getVodProgramList(Object params) {
        return post("rftapi/api/rft/getVodProgramList", params, VodProgramListResult.class);
    }

    public VodProgramListResult getVodProgramSnippetList(Object params) {
        return post("rftapi/api/rft/getVodProgramSnippetList", params, VodProgramListResult.class);
    }

    public CommonResponse addReporterLiveComment(Object params) {
        // The reporter-live comment calls use mpapi cast paths: this one adds,
        // getReporterLiveCommentList reads.
        return post("mpapi/api/mp/cast/addComment", params, CommonResponse.class);
    }

    public CommonResponse applyMedia(Object params) {
        return post("mpapi/api/mp/media/applyMedia", params, CommonResponse.class);
    }

    public AuditStatusBean getAuditStatus(Object params) {
        return post("mpapi/api/mp/media/getAuditStatus", params, AuditStatusBean.class);
    }

    public InputQuestionResponse createQuestion(Object params) {
        // Posts the question's fields as form text, like the question calls in SubscribeApi.
        return post("mpapi/api/mp/question/createQuestion", params, InputQuestionResponse.class);
    }

    public CommonResponse delFollowMedia(Object params) {
        return post("mpapi/api/mp/media/delFollow", params, CommonResponse.class);
    }

    public NewsContentResult getRelatedRecomList(Object params) {
        // Related content is requested by GET and parsed as a content list through news().
        return news(getBody("contentapi/api/content/getRelatedContent", params));
    }

    public GetLabelListResponse getLabelList(Object params) {
        // This path has no service prefix before recommend, so it resolves directly under the base
        // URL.
        return post("recommend/getLabelList", params, GetLabelListResponse.class);
    }

    public CommonResponse getAutoLoginUrl(Object params) {
        // A GET whose fields go in the query string. The reply is decoded as a plain
        // CommonResponse.
        return get("shopapi/api/dbPlatform/getAutoLoginUrl", params, CommonResponse.class);
    }

    public ReporterLiveCommentListResponse getReporterLiveCommentList(Object params) {
        return post("mpapi/api/mp/cast/getCommentList", params, ReporterLiveCommentListResponse.class);
    }

    public RftBaseActivityResult getRftActivity(Object params) {
        return post("rftapi/api/rft/getActivity", params, RftBaseActivityResult.class);
    }

    public VodProgramBaseResult getVodDetail(Object params) {
        return post("rftapi/api/rft/getVodDetail", params, VodProgramBaseResult.class);
    }

    public CommonResponse addProgramComment(Object params) {
        return post("rftapi/api/rft/addProgramComment", params, CommonResponse.class);
    }

    public RftProgramCommentResult getProgramCommentList(Object params) {
        return post("rftapi/api/rft/getProgramCommentList", params, RftProgramCommentResult.class);
    }

    public CloudEntryListResult getEntryList(Object params) {
        return post("entryapi/api/entry/getUserEntryList", params, CloudEntryListResult.class);
    }

    public LeaderDetailBean getLeaderDetail(Object params) {
        // The leading slash makes Retrofit resolve the path from the host's root, dropping any
        // path the base URL has. The relative paths elsewhere keep that base path.
        return get("/auxiliaryapi/api/leader/getLeaderDetail", params, LeaderDetailBean.class);
    }

    public NewsContentResult getLeaderNewsContent(Object params) {
        // Label content for the app, posted as form fields and parsed as a content list through
        // news().
        return news(postBody("contentapi/api/label/getLabelContentListForApp", params));
    }

    public CommonResponse addInform(Object params) {
        return post("auxiliaryapi/api/allive/addInform", params, CommonResponse.class);
    }

    public CanPaiPaiResponse canPaiPai(Object params) {
        // Posts the paipai permission check form-encoded and decodes a CanPaiPaiResponse.
        return post("mpapi/api/mp/paipai/canPaipai", params, CanPaiPaiResponse.class);
    }

    public CommonResponse submitBurst(Object params) {
        // ShootApi.addShoot takes the whole form: the tip-off's fields and its files as parts
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields() renders the files list as JSON text. It is removed so the paths are not also
        // sent as a text part, and the remaining fields become text parts in the map's iteration
        // order.
        HashMap<String, String> fields = fields(params);
        fields.remove("files");
        fields.forEach(form::addFormDataPart);
        // The cast requires the params to be an UploadBurstInfoParams. Any other type throws
        // ClassCastException to the caller, since nothing here catches it.
        List<String> files = ((UploadBurstInfoParams) params).getFiles();
        // A null list adds no file parts. Each path becomes one part named files that carries the
        // file's own name; for example, dir/a.jpg is sent with filename a.jpg, typed as raw bytes.
        for (int i = 0; files != null && i < files.size(); i++) {
            File file = new File(files.get(i));
            // OkHttp reads the file only when the request body is written, so a missing or
            // unreadable path fails when the request is sent, not while the form is built.
            form.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // A new ShootApi proxy is made from RetrofitManager for each call, separate from the
        // cached Endpoints.
        return ApiHelper.request(CommonResponse.class, RetrofitManager.getInstance().create(ShootApi.class).addShoot(form.build()));
    }

    public ShopListResponse getAnchorShopList(Object params) {
        // The three shop-list calls post to different auxiliary paths but all decode the same
        // ShopListResponse.
        return post("auxiliaryapi/api/allive/getAnchorShopList", params, ShopListResponse.class);
    }

    public ShopListResponse getCustomerShopList(Object params) {
        return post("auxiliaryapi/api/allive/getCustomerShopList", params, ShopListResponse.class);
    }

    public ShopListResponse getShopList(Object params) {
        return post("auxiliaryapi/api/allive/getShopList", params, ShopListResponse.class);
    }

    public NewsContentResult getNewsListResult(Object params) {
        // NewsApi.getChannelListContent sends the same GET to the same path and parses it the same
        // way.
        return news(getBody("contentapi/api/content/getContentList", params));
    }

    public NewsContentResult getStyleCardContents(Object params) {
        // Style-card contents arrive as a content list, read through news() from a GET.
        return news(getBody("contentapi/api/styleCard/getStyleCardContentList", params));
    }

    public ChannelInfoResponse getChannelInfo(Object params) {
        // Posts to the config service and decodes the channel's ChannelInfoResponse.
        return post("configapi/api/config/channel/getChannelById", params, ChannelInfoResponse.class);
    }

    public NewsContentResult getPraiseVideoList(Object params) {
        return news(getBody("contentapi/api/content/getPraiseList", params));
    }

    public NewsCollectBean addCollect(Object params) {
        // Goes to the content service. SubscribeDataSource.addCollect posts to the media-platform
        // path instead, with the same reply bean.
        return post("contentapi/api/content/collect", params, NewsCollectBean.class);
    }

    public NewsContentResult classifySearchNews(Object params) {
        // A GET to the plain search path; the reply is parsed by NewsItemParser.
        return news(getBody("contentapi/api/content/search", params));
    }

    public SurveyDetailResult getSurveyDetail(Object params) {
        return get("surveyapi/api/survey/getSurvey", params, SurveyDetailResult.class);
    }

    public ALImAddrResponse getLiveImAddr(Object params) {
        // The live IM address comes from the auxiliary scene path. RtfApi.getImAddr asks an rft
        // path for the same reply bean.
        return post("auxiliaryapi/api/scene/live/getIMRequestAddr", params, ALImAddrResponse.class);
    }

    public CommonResponse addShareCount(Object params) {
        return post("contentapi/api/content/addShareCount", params, CommonResponse.class);
    }

    public GetArticlesTxtInfoResponse getArticlesTxtInfo(Object params) {
        // Posts the content ids as form text; the reply is decoded as a
        // GetArticlesTxtInfoResponse.
        return post("contentapi/api/content/getArticlesTxtInfo", params, GetArticlesTxtInfoResponse.class);
    }

    public NewsContentResult getChannelAllContentsV2(Object params) {
        return news(postBody("contentapi/api/content/getChannelAllContentsV2", params));
    }

    public OtherSiteResult getOtherSite(Object params) {
        // Unlike most content lists, the other-site list is decoded by ApiHelper into
        // OtherSiteResult rather than parsed as news.
        return get("contentapi/api/content/getOtherSiteContentList", params, OtherSiteResult.class);
    }

    public NewsContentResult getTopicAudioList(Object params) {
        return news(getBody("contentapi/api/topic/getTopicAudioContents", params));
    }

    public NewsContentResult getTopicInfo(Object params) {
        return news(getBody("contentapi/api/styleCard/getTopicInfo", params));
    }

    public CommonResponse addReadCount(Object params) {
        // A GET, so the read is recorded by sending the fields as a query string. The reply is
        // decoded as a CommonResponse.
        return get("contentapi/api/content/addReadCountByLog", params, CommonResponse.class);
    }

    public NewsPraiseBean addLivePraise(Object params) {
        return post("sceneapi/api/scene/live/addPraise", params, NewsPraiseBean.class);
    }

    public NewsLiveUserSigBean getLiveImUserSign(Object params) {
        // RtfApi.getImUserSign asks an rft path for the same NewsLiveUserSigBean.
        return post("auxiliaryapi/api/scene/live/getUserConfig", params, NewsLiveUserSigBean.class);
    }

    public TimeStampResult getSurveyTimeStamp() {
        // Like getVoteTimeStamp: a full URL replaces the base URL, and no params are sent.
        return get("http://activity.test.example/surveyapi/api/func/getTimestamp", null, TimeStampResult.class);
    }

    public NewsContentResult getAudioList(Object params) {
        return news(getBody("contentapi/api/content/getAudioListBySort", params));
    }

    public NewsLiveProgramResponse getNewsLiveProgram(Object params) {
        // Sits in the factory although it posts to an rft path. The other rft calls are split
        // between here and RtfApi.
        return post("rftapi/api/rft/getChannelLivingProgram", params, NewsLiveProgramResponse.class);
    }

    public CommonResponse cancelCollect(Object params) {
        return post("contentapi/api/content/deleteCollect", params, CommonResponse.class);
    }

    public VoteDetailResult getVoteDetail(Object params) {
        // Vote and survey details are GETs decoded by ApiHelper, each into its own result bean.
        return get("voteapi/api/vote/getVote", params, VoteDetailResult.class);
    }

    public TxLiveListResponse getLiveList(Object params) {
        // A GET to the live service whose fields go in the query string.
        return get("liveapi/live/getLiveList", params, TxLiveListResponse.class);
    }

    public CommentListResponse getLiveComment(Object params) {
        return post("sceneapi/api/scene/live/getCommentList", params, CommentListResponse.class);
    }

    public UserImInfoResponse getUserImInfo(Object params) {
        return post("auxiliaryapi/api/scene/live/getUserImInfo", params, UserImInfoResponse.class);
    }

    public LiveDetailResponse getLiveDetail(Object params) {
        // A GET decoded by ApiHelper. getNewsDetail, by contrast, reads a live's detail by hand
        // from the content-detail endpoint.
        return get("sceneapi/api/scene/live/getLiveDetail", params, LiveDetailResponse.class);
    }

    /**
     * An inner class: each instance belongs to the factory that made it and calls that factory's
     * post and news, so it holds no state of its own.
     */
    public class SubscribeApi {

        public NewsContentResult requestStyleCardMedia(Object params) {
            return news(postBody("mpapi/api/mp/content/getStyleCardMediaList", params));
        }

        public NewsContentResult requestMediaContentNoGatherList(Object params) {
            return news(postBody("mpapi/api/mp/content/getNoGatherContentList", params));
        }

        public MediaBean requestMediaContentDetail(Object params) {
            // Posts to the media-platform content-detail path and decodes a MediaBean through
            // ApiHelper, unlike getNewsDetail's hand-read reply.
            return post("mpapi/api/mp/content/getContentDetail", params, MediaBean.class);
        }

        public CommentPraiseBean addCommentPraise(Object params) {
            // Posts to the content service, the same path as the factory's addNormalCommentPraise,
            // not to an mpapi path.
            return post("contentapi/api/content/addCommentPraise", params, CommentPraiseBean.class);
        }

        public ApplyRecordListBean getApplyRecord(Object params) {
            return post("mpapi/api/mp/media/getApplyRecord", params, ApplyRecordListBean.class);
        }

        public NewsContentResult getAudiosByAttention(Object params) {
            return news(postBody("mpapi/api/mp/content/getAudiosByAttention", params));
        }

        public NewsContentResult getContentListByCategory(Object params) {
            return news(postBody("mpapi/api/mp/content/getContentListByCategory", params));
        }

        public UploadMediaIconUrlResponse uploadMediaIconUrl(Object params) {
            // The params go form-encoded as text fields. No multipart part is built here, unlike
            // uploadPicture.
            return post("mpapi/api/mp/media/uploadIcon", params, UploadMediaIconUrlResponse.class);
        }

        public SubscribeRecommendListResult searchMediaItem(Object params) {
            // searchMediaItem, requestGroupMediaListByCode, requestFollowMedia,
            // requestMediaItemList and requestRecommendList all decode
            // SubscribeRecommendListResult from different paths.
            return post("mpapi/api/mp/media/searchMedia", params, SubscribeRecommendListResult.class);
        }

        public MediaIdCreateResponse registerMedia(Object params) {
            return post("mpapi/api/mp/media/registerMedia", params, MediaIdCreateResponse.class);
        }

        public ReadAuditResponse readAudit(Object params) {
            return post("mpapi/api/mp/media/readAudit", params, ReadAuditResponse.class);
        }

        public CommonResponse editAnswerQuestion(Object params) {
            return post("mpapi/api/mp/question/editAnswerQuestion", params, CommonResponse.class);
        }

        public MediaInfoResult requestMediaInfo(Object params) {
            return post("mpapi/api/mp/media/getMediaHomeInfo", params, MediaInfoResult.class);
        }

        public SubscribeRecommendListResult requestGroupMediaListByCode(Object params) {
            return post("mpapi/api/mp/media/getGroupMediaListByCode", params, SubscribeRecommendListResult.class);
        }

        public SubscribeRecommendListResult requestFollowMedia(Object params) {
            return post("mpapi/api/mp/media/getFollowMediaList", params, SubscribeRecommendListResult.class);
        }

        public MediaGroupListResult requestMediaGroupList(Object params) {
            return post("mpapi/api/mp/media/getMediaGroupList", params, MediaGroupListResult.class);
        }

        public CommonResponse subscribeActivity(Object params) {
            return post("mpapi/api/mp/activity/subscribe", params, CommonResponse.class);
        }

        public XcLiveBean getXcLiveList(Object params) {
            return post("mpapi/api/mp/content/getXcLiveList", params, XcLiveBean.class);
        }

        public InputQuestionResponse inputQuestionUploadFile(Object params) {
            // inputQuestionUploadFile and uploadMediaVoice both decode InputQuestionResponse, as
            // createQuestion in the factory does.
            return post("mpapi/api/mp/question/uploadFile", params, InputQuestionResponse.class);
        }

        public GetPushUrlResult requestPushUrl(Object params) {
            return post("mpapi/api/mp/cast/getPushUrl", params, GetPushUrlResult.class);
        }

        public InputQuestionResponse uploadMediaVoice(Object params) {
            return post("mpapi/api/mp/question/uploadVoice", params, InputQuestionResponse.class);
        }

        public CommonResponse editAnswerMessage(Object params) {
            return post("mpapi/api/mp/question/editAnswerMessage", params, CommonResponse.class);
        }

        public GetMissiveUrlResponse uploadMissive(Object params) {
            return post("mpapi/api/mp/media/uploadMissive", params, GetMissiveUrlResponse.class);
        }

        public CommonResponse unsubscribeActivity(Object params) {
            return post("mpapi/api/mp/activity/unsubscribe", params, CommonResponse.class);
        }

        public QuestionPraiseResponse addQuestionPraise(Object params) {
            return post("mpapi/api/mp/question/addPraise", params, QuestionPraiseResponse.class);
        }

        public NewsContentResult getContentListByType(Object params) {
            return news(postBody("mpapi/api/mp/content/getContentListByType", params));
        }

        public MediaContentListGatherResult requestMediaContentGatherList(Object params) {
            // Unlike the other mp content lists here, the gather list is decoded by ApiHelper into
            // MediaContentListGatherResult.
            return post("mpapi/api/mp/content/getGatherContentList", params, MediaContentListGatherResult.class);
        }

        public NewsContentResult requestKeywordList(Object params) {
            return news(postBody("mpapi/api/mp/content/getContentListByKeyword", params));
        }

        public MediaDetailBean getRegisterMediaDetail(Object params) {
            return post("mpapi/api/mp/media/getRegisterMediaDetail", params, MediaDetailBean.class);
        }

        public MediaGroupListResult requestGroupListByCode(Object params) {
            return post("mpapi/api/mp/media/getGroupListByCode", params, MediaGroupListResult.class);
        }

        public SubscribeRecommendListResult requestMediaItemList(Object params) {
            return post("mpapi/api/mp/media/getMediaList", params, SubscribeRecommendListResult.class);
        }

        public CommonResponse followMedia(Object params) {
            return post("mpapi/api/mp/media/follow", params, CommonResponse.class);
        }

        public NewsContentResult getContentListByRelative(Object params) {
            return news(postBody("mpapi/api/mp/content/getContentListByRelative", params));
        }

        public MediaBean getMediaInfo(Object params) {
            return post("mpapi/api/mp/media/getMediaInfo", params, MediaBean.class);
        }

        public UserFollowListResponse getUserFollowList(Object params) {
            return post("mpapi/api/mp/media/getUserFollowList", params, UserFollowListResponse.class);
        }

        public AreaListBean getArea() {
            // No params: an empty form is posted.
            return post("mpapi/api/mp/media/getArea", null, AreaListBean.class);
        }

        public AddMCommentResponse addFirstComment(Object params) {
            return post("mpapi/api/mp/comment/addFirstComment", params, AddMCommentResponse.class);
        }

        public AnswerResponse getAnswerListByUser(Object params) {
            return post("mpapi/api/mp/question/getAnswerListByUser", params, AnswerResponse.class);
        }

        public LeaveMessageResponse leaveMessageListByUser(Object params) {
            return post("mpapi/api/mp/question/leaveMessageListByUser", params, LeaveMessageResponse.class);
        }

        public CommonResponse delQuestionPraise(Object params) {
            return post("mpapi/api/mp/question/delPraise", params, CommonResponse.class);
        }

        public CommonResponse deletePaiPai(Object params) {
            return post("mpapi/api/mp/paipai/delete", params, CommonResponse.class);
        }

        public GetMissiveUrlResponse getMissiveUrl(Object params) {
            return post("mpapi/api/mp/media/getMissiveUrl", params, GetMissiveUrlResponse.class);
        }

        public AddMCommentResponse addChildComment(Object params) {
            return post("mpapi/api/mp/comment/addChildComment", params, AddMCommentResponse.class);
        }

        public MediaBean getMediaInfoByCode(Object params) {
            return post("mpapi/api/mp/media/getMediaInfoByCode", params, MediaBean.class);
        }

        public SubscribeRecommendListResult requestRecommendList() {
            // No params: an empty form is posted to the recommend list path.
            return post("mpapi/api/mp/media/getRecommendMediaList", null, SubscribeRecommendListResult.class);
        }

        public QueryQuestionDetailResponse queryQuestionDetail(Object params) {
            return post("mpapi/api/mp/question/queryQuestionDetail", params, QueryQuestionDetailResponse.class);
        }

        public NewsContentResult getSubscribeAudioAround(Object params) {
            return news(postBody("mpapi/api/mp/content/getAudioAround", params));
        }
    }

    /**
     * Another inner group bound to its factory. Every call here posts form fields except
     * obtainAllPai, which is parsed as a content list.
     */
    public class SubscribeDataSource {

        public MNewsCommentListResponse queryComments(Object params) {
            return post("mpapi/api/mp/comment/queryComments", params, MNewsCommentListResponse.class);
        }

        public MyMediaComment getMyMediaCommentList(Object params) {
            return post("mpapi/api/mp/comment/getMyCommentList", params, MyMediaComment.class);
        }

        public QueryQuestionByCodeBean queryQuestionByMedia(Object params) {
            return post("mpapi/api/mp/question/queryQuestionByMedia", params, QueryQuestionByCodeBean.class);
        }

        public NewsContentResult obtainAllPai(Object params) {
            return news(postBody("mpapi/api/mp/paipai/getAllPaipaiList", params));
        }

        public NewsCollectBean addCollect(Object params) {
            // The media-platform collect path. Its counterpart delCollect decodes the same
            // NewsCollectBean.
            return post("mpapi/api/mp/content/addCollect", params, NewsCollectBean.class);
        }

        public OSSConfigBean getOSSConfig(Object params) {
            return post("mpapi/api/mp/oss/getOSSConfig", params, OSSConfigBean.class);
        }

        public QueryQuestionDetailResponse getMessageDetail(Object params) {
            return post("mpapi/api/mp/question/getMessageDetail", params, QueryQuestionDetailResponse.class);
        }

        public NewsCollectBean delCollect(Object params) {
            return post("mpapi/api/mp/content/delCollect", params, NewsCollectBean.class);
        }

        public CommonResponse modifyApplyMedia(Object params, RetrofitManager.UploadProgressListener listener) {
            return post("mpapi/api/mp/media/modifyApplyMedia", params, CommonResponse.class);
        }

        public NewsPraiseBean addPraise(Object params) {
            return post("mpapi/api/mp/content/addPraise", params, NewsPraiseBean.class);
        }

        public QueryMessageByMediaBean queryGiveMeMessage(Object params) {
            return post("mpapi/api/mp/question/queryGiveMeMessage", params, QueryMessageByMediaBean.class);
        }

        public GetMissiveUrlResponse sendAuthCode(Object params) {
            // Posts to the member service although it sits with the media-platform calls. The
            // reply is read as a GetMissiveUrlResponse.
            return post("memberapi/api/member/sendAuthCode", params, GetMissiveUrlResponse.class);
        }

        public QueryQuestionByCodeBean queryQuestionByCode(Object params) {
            return post("mpapi/api/mp/question/queryQuestionByCode", params, QueryQuestionByCodeBean.class);
        }

        public CommentPraiseBean delCommentPraise(Object params) {
            return post("mpapi/api/mp/comment/delCommentPraise", params, CommentPraiseBean.class);
        }

        public CheckRegisterResponse checkRegister(Object params) {
            return post("mpapi/api/mp/media/checkRegister", params, CheckRegisterResponse.class);
        }

        public NewsPraiseBean delPraise(Object params) {
            return post("mpapi/api/mp/content/delPraise", params, NewsPraiseBean.class);
        }

        public MediaServiceListResponse getMediaServiceList(Object params) {
            return post("mpapi/api/mp/media/getMediaServiceList", params, MediaServiceListResponse.class);
        }

        public MediaCommentResult requestMCommentList(Object params) {
            // Comment reads here use three beans: MediaCommentResult for this list,
            // MNewsCommentListResponse for queryComments and queryChildComments.
            return post("mpapi/api/mp/comment/getCommentList", params, MediaCommentResult.class);
        }

        public MNewsCommentListResponse queryChildComments(Object params) {
            return post("mpapi/api/mp/comment/queryChildComments", params, MNewsCommentListResponse.class);
        }

        public GetMissiveUrlResponse sendPayValidationCode(Object params) {
            return post("mpapi/api/mp/reward/sendPayValidationCode", params, GetMissiveUrlResponse.class);
        }
    }

    /**
     * The exam calls post to dtkapi third paths, while the integral ones use integralapi. All
     * decode through ApiHelper.
     */
    public class IntegralApi {

        public IntegralDetailResponse getIntegralDetail(Object params) {
            return post("integralapi/api/integral/detail/list", params, IntegralDetailResponse.class);
        }

        public IntegralRuleResponse getIntegralRule(Object params) {
            return post("integralapi/api/integral/rule/display", params, IntegralRuleResponse.class);
        }

        public ExamScoreListBean getExamScoreList(Object params) {
            return post("dtkapi/third/getSampleList", params, ExamScoreListBean.class);
        }

        public ExamListBean getExamList(Object params) {
            return post("dtkapi/third/getExamList", params, ExamListBean.class);
        }

        public ExamSpecialListBean getExamSpecialList(Object params) {
            return post("dtkapi/third/getSpecialList", params, ExamSpecialListBean.class);
        }

        public ExamDetailBean getExamDetail(Object params) {
            return post("dtkapi/third/getDetails", params, ExamDetailBean.class);
        }
    }

    public class IntegralDataSource {

        public ExamListBean getPrizeList(Object params) {
            // The lottery reply is decoded as an ExamListBean, so only what that bean declares is
            // kept.
            return post("lotteryapi/third/myJoinLottery", params, ExamListBean.class);
        }

        public PersonalIntegralResponse getPersonalIntegral() {
            // the caller hands no params: the session's user is the one asked about
            return post("integralapi/api/integral/user/query", Collections.singletonMap("us", UserSession.getInstance().getUserInfo().getUs()), PersonalIntegralResponse.class);
        }
    }

    /**
     * These calls send their params as a JSON body through postJson, except uploadPicture, which
     * builds a multipart form.
     */
    public class MaterialSource {

        public MaterialListResponse getMaterialList(Object params) {
            // The leading slash resolves the path from the host's root, as in getLeaderDetail.
            return postJson("/brainapi/activity/attach/list", params, MaterialListResponse.class);
        }

        public UploadVideoResponse uploadVideo(Object params) {
            return postJson("/brainapi/third/upload", params, UploadVideoResponse.class);
        }

        public UploadPictureResponse uploadPicture(Object params) {
            // MaterialApi.uploadPicture takes the whole form: the fields and the picture's file as a part
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file field holds the picture's path. It is removed so it goes only as the file
            // part, and the remaining fields become text parts.
            HashMap<String, String> fields = fields(params);
            File file = new File(String.valueOf(fields.remove("file")));
            fields.forEach(form::addFormDataPart);
            // The part is named file and carries the file's own name; for example, a path ending
            // in shot.png is sent as shot.png, typed as raw bytes.
            form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            // As in submitBurst, a new MaterialApi proxy is created for each upload, apart from
            // the cached Endpoints.
            return ApiHelper.request(UploadPictureResponse.class, RetrofitManager.getInstance().create(MaterialApi.class).uploadPicture(form.build()));
        }

        public ActivityListResponse getActivityList(Object params) {
            return postJson("/brainapi/community/activity", params, ActivityListResponse.class);
        }

        public CommonResponse2 uploadShotToActivity(Object params) {
            return postJson("/brainapi/activity/shot/upload", params, CommonResponse2.class);
        }

        public CommonResponse2 uploadMaterial(Object params) {
            return postJson("/brainapi/activity/upload", params, CommonResponse2.class);
        }

        public UploadVideoCallbackResponse uploadVideoCallback(Object params) {
            // The upload callback goes as a JSON body like the other brain calls and decodes an
            // UploadVideoCallbackResponse.
            return postJson("/brainapi/third/upload/callback", params, UploadVideoCallbackResponse.class);
        }
    }

    /**
     * Holds a single call, getChannelListContent, which uses the same GET and parser as the
     * factory's getNewsListResult.
     */
    public class NewsApi {

        public NewsContentResult getChannelListContent(Object params) {
            return news(getBody("contentapi/api/content/getContentList", params));
        }
    }

    /**
     * Every call here posts form fields to politicapi, except getPoliticCarouses, a GET read as a
     * content list.
     */
    public class PoliticsDataSource {

        public GetContentListResponse getContentList(Object params) {
            return post("politicapi/api/politic/getContentList", params, GetContentListResponse.class);
        }

        public GetOpenQaListResponse getOpenQaList(Object params) {
            return post("politicapi/api/politic/getOpenQaList", params, GetOpenQaListResponse.class);
        }

        public GetUnitListResponse getUnitList(Object params) {
            return post("politicapi/api/politic/getUnitList", params, GetUnitListResponse.class);
        }

        public CommonResponse setSatisfy(Object params) {
            return post("politicapi/api/politic/setSatisfy", params, CommonResponse.class);
        }

        public GetQaIndexListResponse getQaIndexList(Object params) {
            return post("politicapi/api/qaIndex/getQaIndexList", params, GetQaIndexListResponse.class);
        }

        public NewsContentResult getPoliticCarouses() {
            // No params: the GET carries an empty query map.
            return news(getBody("politicapi/api/carousel/getCarouselList", null));
        }

        public GetCodeListResponse getCodeList(Object params) {
            return post("politicapi/api/politic/getCodeList", params, GetCodeListResponse.class);
        }

        public CommonResponse addQa(Object params, RetrofitManager.UploadProgressListener listener) {
            return post("politicapi/api/politic/addQa", params, CommonResponse.class);
        }

        public GetQaDetailResponse getQaDetail(Object params) {
            return post("politicapi/api/politic/getQaDetail", params, GetQaDetailResponse.class);
        }

        public GetQaListResponse getQaList(Object params) {
            return post("politicapi/api/politic/getQaList", params, GetQaListResponse.class);
        }

        public CommonResponse addQuestion(Object params, RetrofitManager.UploadProgressListener listener) {
            return post("politicapi/api/politic/addQuestion", params, CommonResponse.class);
        }

        public CommonResponse addContentVisit(Object params) {
            return post("politicapi/api/politic/addContentVisit", params, CommonResponse.class);
        }
    }

    /**
     * Two practice detail calls that post form fields, like the practice calls in the factory.
     */
    public class PracticeApi {

        public MySubsHistoryBean getSubsDetails(Object params) {
            return post("practiceapi/api/practice/getSubsDetails", params, MySubsHistoryBean.class);
        }

        public TeamBean getTeamDetails(Object params) {
            return post("practiceapi/api/practice/getTeamDetails", params, TeamBean.class);
        }
    }

    /**
     * The rft group. The IM address and user config come from rft paths here, while the factory's
     * getLiveImAddr and getLiveImUserSign use auxiliary scene paths with the same reply beans.
     */
    public class RtfApi {

        public ChoiceListResult search(Object params) {
            return post("rftapi/api/rft/search", params, ChoiceListResult.class);
        }

        public ChoiceListResult getChoiceList(Object params) {
            return post("rftapi/api/rft/getChoiceList", params, ChoiceListResult.class);
        }

        public VodProgramListResult getAllVodProgramList(Object params) {
            return post("rftapi/api/rft/getAllVodProgramList", params, VodProgramListResult.class);
        }

        public MessageListResult getProgramHistory(Object params) {
            return post("rftapi/api/rft/getProgramHistory", params, MessageListResult.class);
        }

        public ChoiceListResult getAllProgramList(Object params) {
            return post("rftapi/api/rft/getAllProgramList", params, ChoiceListResult.class);
        }

        public EPGResult getEpg(Object params) {
            return post("rftapi/api/rft/getEpg", params, EPGResult.class);
        }

        public MessageListResult getMessageList(Object params) {
            return post("rftapi/api/rft/getMessageList", params, MessageListResult.class);
        }

        public CommonResponse addPlayCount(Object params) {
            return post("rftapi/api/rft/addPlayCount", params, CommonResponse.class);
        }

        public CommonResponse addRtfComment(Object params) {
            return post("rftapi/api/rft/addComment", params, CommonResponse.class);
        }

        public NewsLiveUserSigBean getImUserSign(Object params) {
            return post("rftapi/api/rft/getUserConfig", params, NewsLiveUserSigBean.class);
        }

        public MessageListResult getNewMessageList(Object params) {
            return post("rftapi/api/rft/getNewMessageList", params, MessageListResult.class);
        }

        public ALImAddrResponse getImAddr(Object params) {
            return post("rftapi/api/rft/getIMRequestAddr", params, ALImAddrResponse.class);
        }
    }

    /**
     * Every topic call is a GET. The JSON and list calls decode TopicDetailJsonResponse or
     * TopicChannelArticleListResponse through ApiHelper, and the content lists go through news().
     */
    public class TopicService {

        public TopicChannelArticleListResponse requestTopicChannelArticleList(Object params) {
            return get("contentapi/api/topic/getTopicChannelContentList", params, TopicChannelArticleListResponse.class);
        }

        public NewsContentResult requestTopicChildrenArticleList(Object params) {
            return news(getBody("contentapi/api/topic/getTopicChildrenContentList", params));
        }

        public TopicDetailJsonResponse requestTopicDetailJson(Object params) {
            return get("contentapi/api/topic/getTopicDetailJson", params, TopicDetailJsonResponse.class);
        }

        public TopicDetailJsonResponse requestTopicList(Object params) {
            // getTopicList, getTopicDetailJson and getTopicChannelJson all decode into
            // TopicDetailJsonResponse.
            return get("contentapi/api/topic/getTopicList", params, TopicDetailJsonResponse.class);
        }

        public TopicDetailJsonResponse requestTopicChannelJson(Object params) {
            return get("contentapi/api/topic/getTopicChannelJson", params, TopicDetailJsonResponse.class);
        }

        public NewsContentResult requestTopicArticleList(Object params) {
            return news(getBody("contentapi/api/topic/getTopicContentList", params));
        }

        public TopicDetailJsonResponse clearTopicChannelJson() {
            // A GET with no params, decoded like the topic detail calls.
            return get("contentapi/api/topic/clearTopicChannelJson", null, TopicDetailJsonResponse.class);
        }

    }
}
