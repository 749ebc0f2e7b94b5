/*
 * Declares the Retrofit endpoints the app calls for site configuration, channels, adverts,
 * weather, integral points, leaders, search, statistics, lottery and exam data; Retrofit generates
 * the implementation and nothing here holds state. Methods returning Call are run by the caller
 * with execute or enqueue, while Observable methods need an RxJava 2 call adapter on the Retrofit
 * instance and send nothing until subscribed. Many methods share the root path "/" and differ only
 * in the BaseUrlName header value and the type the body is converted into. Parameter maps become
 * query strings or form fields, so their keys must match the server's names.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MainApi {
    /**
     * 根据 BaseUrlName 请求对应地址
     **/
    @GET("/")
    Observable<Response<ResponseBody>> fetchBaseUrlPage(
            @Header("BaseUrlName") String baseUrlName);

    /**
     * Sends the same request as fetchBaseUrlPage; wrapping the body in Response keeps the status
     * code and headers, and with the RxJava 2 adapter a non-2xx reply arrives as a Response value
     * instead of an error.
     */
    @GET("/")
    Observable<Response<ResponseBody>> fetchRootPage(
            @Header("BaseUrlName") String urlName);

    /**
     * The body is converted straight into AdvertVersionResponse, so a non-2xx reply reaches the
     * subscriber as an HttpException rather than as a value.
     */
    @GET("/")
    Observable<AdvertVersionResponse> getAdvertVersion(@Header("BaseUrlName") String advertBaseUrlName);

    /**
     * Emits the raw OkHttp body; the subscriber must read or close it, or the underlying
     * connection is not released.
     */
    @GET("/")
    Observable<ResponseBody> fetchRootBody(@Header("BaseUrlName") String urlName);

    /**
     * An absolute URL overrides the Retrofit base URL, and the fixed filterSignature header is
     * added to every call. Map entries become URL query parameters; a null key or value makes
     * Retrofit throw before anything is sent.
     */
    @GET("http://203.0.113.10:10001/weatherservice/api/Thirdparty/getDataByDataType")
    @Headers("filterSignature:true")
    Observable<WeatherTCData> getWeatherTcData(@QueryMap HashMap<String, String> params);

    /**
     * loadChannelList, getChannelList and getChannelListCall post the same form fields to one
     * endpoint and convert to the same type, so a server change there affects all three.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> loadChannelList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> params);


    /**
     * The returned Call can be executed or enqueued only once; clone it to send the same request
     * again.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelListCall(@FieldMap HashMap<String, String> params);


    /**
     * Unlike the Observable methods, this starts no request by itself; the caller chooses between
     * a blocking execute and a callback via enqueue.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<AppConfigBean> getClientTplData(@FieldMap HashMap<String, String> params);

    /**
     * 获取版本更新信息
     */
    @GET("/")
    Observable<VersionUpdateResponse> fetchVersionUpdate(@Header("BaseUrlName") String urlName);


    /**
     * 根据 地址配置文件名称 获取网站根目录下的地址配置文件数据
     **/
    @GET("/")
    Call<ChannelListResult> fetchChannelListPage(@Header("BaseUrlName") String baseUrlName);


    /**
     * 根据 地址配置文件名称 获取网站根目录下的地址配置文件数据
     **/
    @GET("/")
    Observable<ChannelListResult> fetchChannelListResponse(@Header("BaseUrlName") String baseUrlName);


    /**
     * 根据 地址配置文件名称 获取网站根目录下的地址配置文件数据
     **/
    @GET("/")
    Call<ChannelListResult> fetchChannelListCall(@Header("BaseUrlName") String baseUrlName);


    /**
     * 根据 地址配置文件名称 获取网站根目录下的地址配置文件数据
     **/
    @GET("/")
    Observable<ChannelListResult> fetchChannelListRaw(@Header("BaseUrlName") String baseUrlName);

    /**
     * 根据 地址配置文件名称 获取栏目配置数据
     **/
    @GET("/")
    Observable<ChannelBean> fetchChannelBean(@Header("BaseUrlName") String baseUrlName);


    /**
     * Gives back the unparsed body through a Call, for callers that decode the content themselves;
     * the body must be closed after reading.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlBody(@Header("BaseUrlName") String baseUrlName);


    /**
     * 获取广告配置信息
     **/
    @GET("/")
    Observable<AdvertResponse> fetchAdvertPage(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取站点信息
     **/
    @GET("/")
    Call<RequestSiteInfoResult> fetchSiteInfoPage(@Header("BaseUrlName") String baseUrlName);
    /**
     * Same endpoint as getSiteInfo, but the raw Response keeps status and headers and leaves
     * parsing to the caller.
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Observable<Response<ResponseBody>> fetchSiteInfoRaw(@QueryMap HashMap<String, String> params);

    /**
     * 获取站点信息
     **/
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult>  getSiteInfo(@QueryMap HashMap<String, String> params);

    /**
     * 获取天气
     */
    @GET("/")
    Observable<WeatherData> fetchWeatherData(@Header("BaseUrlName") String baseUrlName);

    /**
     * 根据栏目code查询子栏目列表
     **/
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelListResult> getChildChannelListSync(@FieldMap HashMap<String, String> extras);

    /**
     * 根据栏目code查询子栏目列表
     **/
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Call<ChannelListResult> getChildChannelListCall(@FieldMap HashMap<String, String> extras);


    /**
     * 查询个人积分
     **/
    @GET("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> queryPersonalIntegral(@QueryMap HashMap<String, String> params);


    /**
     * Each entry of the map is sent as one form field; a null value in it makes Retrofit throw
     * when the request is built.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/detail/list")
    Call<IntegralDetailBaseResponse> listIntegralDetails(@FieldMap HashMap<String, String> hashMap);

    /**
     * Fetches the integral rule text through a form-encoded POST and converts the reply into
     * IntegralRuleResponse.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/rule/display")
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String, String> params);


    /**
     * Query parameters are appended to the URL, so this GET carries no body.
     */
    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> getDaysTaskProgress(@QueryMap HashMap<String, String> params);

    /**
     * Root-path request whose body is parsed as IntegralTaskResponse; which content comes back
     * depends only on the BaseUrlName value.
     */
    @GET("/")
    Observable<IntegralTaskResponse> fetchIntegralTasks(@Header("BaseUrlName") String baseUrlName);

    /**
     * 根据 地址配置文件名称 获取网站根目录下的地址配置文件数据
     **/
    @GET("/")
    Call<ResponseBody> fetchRootBodyCall(@Header("BaseUrlName") String baseUrlName);

    /**
     * 根据 地址配置文件名称 获取网站根目录下的地址配置文件数据
     **/
    @GET("/")
    Call<ResponseBody> fetchPageBody(@Header("BaseUrlName") String baseUrlName);

    /**
     * 根据栏目ID查询栏目信息
     **/
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelInfoCall(@FieldMap HashMap<String, String> params);

    /**
     * 根据栏目ID查询栏目信息
     **/
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Observable<ChannelBean> getChannelById(@FieldMap HashMap<String, String> params);

    /**
     * 根据子页面code查询页面下所有发布信息
     **/
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelBean> getChildChannelsByCode(@FieldMap HashMap<String, String> params);

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * of the base URL; paths without it, such as the integral ones, are appended to the base URL's
     * path. The body is converted into a plain Object.
     */
    @GET("/advertapi/api/advert/addAdvertRecord")
    Observable<Object> addAdvertRecord(@QueryMap HashMap<String, String> params);

    /**
     * Takes no parameters; the JSON file is fetched relative to the base URL.
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> loadWebStyleVersion();

    @GET("json/leader/leader.json")
    Observable<LeaderHomeCardBean> loadLeaderJson();

    /**
     * Loads the static leader classification file, unlike getLeaderCategories, which queries the
     * leader service with parameters.
     */
    @GET("json/leader/type/classification.json")
    Observable<LeaderChannelListResult> loadLeaderClassificationJson();

    @GET("json/leader/show/rule.json")
    Observable<LeaderConfigResponse> loadLeaderShowRule();

    /**
     * Starts with a slash and so resolves from the host root, while getLeaderConfig has no leading
     * slash and is appended to the base URL path.
     */
    @GET("/auxiliaryapi/api/leader/getLeaderList")
    Observable<LeaderListResult> getLeaderList(@QueryMap HashMap<String, String> map);

    @GET("/auxiliaryapi/api/leader/getLeaderDetail")
    Call<LeaderDetailBean> getLeaderDetail(@QueryMap HashMap<String, String> map);

    @GET("/auxiliaryapi/api/leader/getClassification")
    Call<LeaderChannelListResult> getLeaderCategories(@QueryMap HashMap<String, String> map);

    @GET("auxiliaryapi/api/leader/getConfig")
    Observable<LeaderConfigResponse> getLeaderConfig(@QueryMap HashMap<String, String> urlParams);

    /**
     * Returns the unparsed body, so the caller decodes the content itself and must close the body.
     */
    @GET("/contentapi/api/content/es/getContentByLabel")
    Call<ResponseBody> getContentByLabel(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/getAutoLoginUrl")
    Call<ResponseBody> getAutoLoginUrl(@FieldMap HashMap<String, String> map);

    /**
     * Location values go in the query map; the reply is parsed as WeatherHFData.
     */
    @GET("auxiliaryapi/api/weather/getNowWeatherByLocation")
    Observable<WeatherHFData> getNowWeather(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/leader/api/leader/getLeaderClassification")
    Call<LeaderChannelListResult> getLeaderClassification(@FieldMap HashMap<String, String> map);

    /**
     * Retrofit keeps the generic element type of the return type, so the converter builds a
     * SearchBaseListResponse holding InstitutionBean items; the search methods below rely on the
     * same rule with their own element types.
     */
    @FormUrlEncoded
    @POST("/citycardapi/label/page")
    Observable<SearchBaseListResponse<InstitutionBean>> getInstitutionPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/citycardapi/dept/search/keyword")
    Observable<SearchBaseListResponse<SearchDeptBean>> searchDepts(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/citycardapi/service/search/keyword")
    Observable<SearchBaseListResponse<ServiceBean>> searchServices(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/citycardapi/policy/search/keyword")
    Observable<SearchBaseListResponse<CqljPolicyBean>> searchPolicies(@FieldMap HashMap<String, String> params);

    /**
     * Posts the keyword as form fields; only a CommonResponse comes back.
     */
    @FormUrlEncoded
    @POST("/citycardapi/assist/search/keyword/save")
    Observable<CommonResponse> saveSearchKeyword(@FieldMap HashMap<String, String> params);

    /**
     * Uses GET with a query map, unlike the form-encoded keyword searches above.
     */
    @GET("/citycardapi/assist/search/keyword/search")
    Observable<SearchKeywordResponse> searchKeywords(@QueryMap HashMap<String, String> map);

    @GET("/citycardapi/entry/search/keyword")
    Observable<SearchEntryResponse> searchEntries(@QueryMap HashMap<String, String> map);

    /**
     * The response body is read and dropped; only whether the request succeeded can be
     * observed.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/yw/mau/stats")
    Observable<ResponseBody> reportMauStats(@FieldMap HashMap<String, String> logParams);

    /**
     * A Void body type discards the content, so only the status code is visible; every entry of
     * the map, whatever its name, is sent as a query parameter.
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> reportAppOpen(@QueryMap HashMap<String, String> userId);

    @FormUrlEncoded
    @POST("/citycardapi/dept/list-by-labelId")
    Observable<SearchBaseListResponse<OrganBean>> getDeptsByLabel(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/citycardapi/policy/list-by-labelId")
    Observable<SearchBaseListResponse<CqljPolicyBean>> getPolicyListByLabel(@FieldMap HashMap<String, String> params);

    /**
     * Relative path without a leading slash, appended to the base URL path; the reply is left
     * unparsed.
     */
    @GET("api/log/serviceVisitRecord")
    Observable<ResponseBody> logServiceVisit(@QueryMap HashMap<String, String> params);

    @GET("api/log/appOpenRecord")
    Observable<ResponseBody> logAppOpenRecord(@QueryMap HashMap<String, String> params);

    /**
     * Combines a BaseUrlName header with a form body, a pattern the exam methods below share,
     * while the root-path methods send only the header.
     */
    @FormUrlEncoded
    @POST("lotteryapi/third/myJoinLottery")
    Call<PrizeListResponse> getMyJoinedLotteries(@Header("BaseUrlName") String contestBaseUrlName,
                                                 @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("lotteryapi/third/bindPhone")
    Call<BaseResponse> bindPhone(@Header("BaseUrlName") String contestBaseUrlName,
                                 @FieldMap HashMap<String, String> params);

    /**
     * The header value and form fields are both required arguments; the reply is parsed as
     * ExamSpecialListBean.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getSpecialList")
    Call<ExamSpecialListBean> getExamSpecialList(@Header("BaseUrlName") String baseUrlName,
                                                 @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("dtkapi/third/getExamList")
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String baseUrlName,
                                   @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("dtkapi/third/getDetails")
    Call<ExamDetailBean> getExamDetails(@Header("BaseUrlName") String baseUrlName,
                                        @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("dtkapi/third/getSampleList")
    Call<ExamScoreListBean> getExamScoreList(@Header("BaseUrlName") String baseUrlName,
                                             @FieldMap HashMap<String, String> params);

    /**
     * Form-encoded POST whose reply is parsed into the shared CommonResponse type.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> params);


    /**
     * Returns the unparsed body, which the caller must decode and close.
     */
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentListForApp")
    Call<ResponseBody> getLabelContentList(@FieldMap HashMap<String, String> params);

    /**
     * Form-encoded POST; the reply is parsed as AuxiliaryData and delivered when the Observable is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/deviceNo/getDeviceNo")
    Observable<AuxiliaryData> getDeviceNo(@FieldMap HashMap<String, String> params);


}
