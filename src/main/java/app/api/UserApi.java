/*
 * Declares the Retrofit endpoints the app uses for member login and passwords, profile data,
 * wallet, recharge and reward payments, collections, comments, feedback, push messages, service
 * lists and several per-host lookups. Each method only describes one HTTP request. A Retrofit
 * instance built elsewhere supplies the base URL, converters and call adapters, and callers run
 * the request. Methods that return Call send nothing until execute or enqueue is called. Methods
 * that return Observable need an RxJava 2 call adapter and send a request on each subscription.
 * Parameters travel in one of four shapes, fixed by each method's annotations: form fields from a
 * HashMap, a query string, a converter-serialized body, or a RequestBody the caller builds.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam;
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam;
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpBaseResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CheckOprPermResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PhoneListResponse;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.VerifyPhoneResponse;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Url;

import retrofit2.Call;

/**
 * describe: 用户信息
 */
public interface UserApi {

    /**
     * Form fields come from the map, URL-encoded into the body. Retrofit rejects a null map, or a
     * null key or value inside it, with an IllegalArgumentException when the request is built, so
     * callers must drop empty entries first.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLogin")
    Call<LoginResult> doMLogin(@FieldMap HashMap<String,String> param);

    /**
     * Unlike doMLogin and doMLoginOrRegis, this login returns Observable rather than Call.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/one-login")
    Observable<LoginResult> oneLogin(@FieldMap HashMap<String,String> param);

    /**
     * Same form shape and LoginResult reply as doMLogin, but on its own path, so a server-side
     * change to one login path does not move the other.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLoginOrRegis")
    Call<LoginResult> doMLoginOrRegis(@FieldMap HashMap<String,String> param);

    /**
     * Reset and change post the same form shape to two different paths. Which keys each path needs
     * is decided only by the caller's map; nothing here checks them.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doResetPass")
    Call<CommonResponse> resetPassword(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/member/doChangePass")
    Call<CommonResponse> changePassword(@FieldMap HashMap<String,String> param);

    @POST
    Call<AccountDetailListResponse> getAccountDetailList(@Url String url
            , @Header("utoken") String token, @Header("lesseeCode") String lesseeCode, @Body HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCoinRecordList")
    Call<CoinRecordListResponse> getCoinRecordList(@FieldMap HashMap<String,String> param);

    /**
     * The recharge cash list above lives under memberapi, while the reward cash list next lives
     * under mpapi with a different response type, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCashRecordList")
    Call<CashRecordListResponse> getRechargeCashRecordList(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getCashRecordList")
    Call<CashRewardListResponse> getRewardCashRecordList(@FieldMap HashMap<String,String> param);

    /**
     * POST with no body parameter, so Retrofit sends an empty body. Only the caller's URL and the
     * two headers carry information.
     */
    @POST
    Call<O2OIsAdminResponse> getO2OIsAdmin(@Url String url
            , @Header("utoken") String token, @Header("lesseeCode") String lesseeCode);

    /**
     * Same shape as getO2OIsAdmin and differs only in its response type; the caller's URL picks
     * the endpoint.
     */
    @POST
    Call<O2OObjResponse> getO2OObj(@Url String url
            , @Header("utoken") String token, @Header("lesseeCode") String lesseeCode);

    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Call<ThirdLoginResult> logoutThirdLogin(@FieldMap HashMap<String,String> param);

    /**
     * Posts the same logout path as logoutThirdLogin but as an Observable, so each subscription
     * sends a new logout request.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Observable<ThirdLoginResult> logoutThirdLoginObservable(@FieldMap HashMap<String,String> param);

    /**
     * getUserInfoObservable further down posts the same path for Rx callers; both deserialize into
     * UserInfoBean.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Call<UserInfoBean> getUserInfo(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/member/updateInfo")
    Call<CommonResponse> updateInfo(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/member/changePhone")
    Call<CommonResponse> changePhone(@FieldMap HashMap<String,String> param);

    /**
     * Replies with PhoneRegisterResult, while sendAuthCode next replies with CommonResponse.
     * Nothing here ties or orders the two requests.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/isRegister")
    Call<PhoneRegisterResult> isRegister(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/member/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/member/userSignOut")
    Call<CommonResponse> userSignOut(@FieldMap HashMap<String,String> param);

    /**
     * The caller's RequestBody is sent unchanged with its own content type, so any multipart
     * framing must already be inside it.
     */
    @POST("memberapi/api/member/uploadFile")
    Call<UploadHeadImgResult> uploadFile(@Body RequestBody param);

    /**
     * Returns BindPhoneResult. checkMergeBind further down is a separate request, and this
     * interface does not require it to run first.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindPhone")
    Call<BindPhoneResult> mergeBindPhone(@FieldMap HashMap<String,String> param);

    /**
     * Like uploadFile, this takes a prebuilt RequestBody rather than a map.
     */
    @POST("operationapi/api/operation/feedback/doFeedback")
    Call<CommonResponse> submitFeedback(@Body RequestBody param);

    /**
     * Unlike the push calls below, the map here goes with @Body, and the method has no @FormUrlEncoded.
     */
    @POST("operationapi/api/operation/feedback/list")
    Observable<FeedbackResponse> getFeedbackList(@Body HashMap<String,String> param);

    /**
     * Same path and body shape as getFeedbackList, so either method builds an identical request.
     */
    @POST("operationapi/api/operation/feedback/list")
    Observable<FeedbackResponse> listFeedback(@Body HashMap<String,String> param);

    /**
     * Back to form fields here, unlike the two feedback list calls just above that serialize their
     * map as a body.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/push/pushContentList")
    Observable<PushMessageResponse> getPushContentList(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("operationapi/api/operation/push/getPushDetail")
    Observable<PushMessageDetailResponse> getPushDetail(@FieldMap HashMap<String,String> param);

    /**
     * The URL comes from the caller, and the auth header is named token, not utoken as in the
     * account calls above. With no body parameter, an empty POST body is sent.
     */
    @POST
    Observable<SignInActivityResponse> getSignInActivity(@Url String url, @Header("token") String token);

    /**
     * Cash-out apply and its list query next both live under mpapi reward and use form fields.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/applyCashOut")
    Call<CommonResponse> applyCashOut(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryCashOutList")
    Call<DrawListResponse> accountQueryCashOut(@FieldMap HashMap<String,String> param);

    /**
     * Same path and response type as getDownloadPage further down; only the method name differs.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPageDetail(@FieldMap HashMap<String,String> param);


    /**
     * These three send their map with @QueryMap under @GET, unlike the @FormUrlEncoded/@FieldMap form calls around them.
     * Moving a call between the two styles changes how its keys are sent.
     */
    @GET("contentapi/api/content/getMyCommentList")
    Call<CommentListResult> getMyCommentList(@QueryMap HashMap<String,String> param);

    @GET("contentapi/api/content/getAtMeCommentList")
    Call<CommentListResult> getAtMeCommentList(@QueryMap HashMap<String,String> param);

    /**
     * Lives under mpapi and returns MediaCommentListResponse, while the two comment lists above
     * live under contentapi and return CommentListResult.
     */
    @GET("mpapi/api/mp/comment/getCommentForMe")
    Call<MediaCommentListResponse> getCommentForMe(@QueryMap HashMap<String,String> param);


    /**
     * Collections come in pairs: contentapi list and delete, and mpapi list and delete, each with
     * its own response type for the list.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectionResponse> getCollectList(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getMyCollectContentList")
    Call<CollectionMediaResponse> getMyCollectMediaList(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String,String> param);

    /**
     * Deletes from the mpapi collection list; deleteCollect above targets the contentapi one.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> deleteMediaCollect(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/stopLive")
    Call<CommonResponse> stopLive(@FieldMap HashMap<String,String> param);

    /**
     * The path is spelled findBackPasswordByNoice, and the server matches it exactly as written.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/findBackPasswordByNoice")
    Call<CommonResponse> findBackPasswordByNoice(@FieldMap HashMap<String,String> param);

    /**
     * Queries the memberapi recharge account; queryMediaAccount further down is a separate mpapi
     * reward account.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryMyAccount")
    Call<MyAccountResponse> queryMyAccount(@FieldMap HashMap<String,String> param);

    /**
     * Returns IsNeedMergeResult for the form sent. Acting on the result through mergeBindPhone is
     * left to the caller.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindCheck")
    Call<IsNeedMergeResult> checkMergeBind(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryAuthorStatus")
    Call<BindWxStatusResponse> queryAuthorStatus(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getAuthorityUrl")
    Call<AuthorityUrlResponse> getAuthorityUrl(@FieldMap HashMap<String,String> param);

    /**
     * setMediaPwd and checkPwd next share PaySettingPasswordResponse but post to different reward
     * paths.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPwd")
    Call<PaySettingPasswordResponse> setMediaPwd(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/checkPwd")
    Call<PaySettingPasswordResponse> checkPwd(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<PaySetResponse> getMediaPaySet(@FieldMap HashMap<String,String> param);

    /**
     * Posts to the same getMediaPaySet path as the method above but deserializes into
     * AccountSettingResponse. One reply body can feed either type, depending on which method is
     * called.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<AccountSettingResponse> getMediaAccountSetting(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPaySet")
    Call<CommonResponse> setMediaPaySet(@FieldMap HashMap<String,String> param);


    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getContentPresentList")
    Call<PresentListResponse> listPresent(@FieldMap HashMap<String,String> param);

    /**
     * Present lists: the content present list above and this present record list, both under mpapi
     * present.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentRecordList")
    Call<CoinRewardListResponse> getPresentRecordList(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("contentapi/api/content/payment/contentpay")
    Call<PayResponse> payContent(@FieldMap HashMap<String,String> param);

    /**
     * Three result queries follow: recharge under memberapi, content payment under contentapi and
     * trade under mpapi. All reply with CommonResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryRechargeResult")
    Call<CommonResponse> rechargeQueryOrder(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("contentapi/api/content/payment/checkPayResult")
    Call<CommonResponse> checkPayResult(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryTradeResult")
    Call<CommonResponse> queryTradeResult(@FieldMap HashMap<String,String> param);

    /**
     * Returns AccountDetailResponse for the mpapi reward account.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryMediaAccount")
    Call<AccountDetailResponse> queryMediaAccount(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("memberapi/api/recharge/getRefundByOrderSn")
    Call<CashRecordResponse> queryRefundByOrderSn(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getRewardPreset")
    Call<ApperciateBean> getRewardPreset(@FieldMap HashMap<String,String> param);

    /**
     * rewardPay here posts to mpapi, and contentRewardPay next posts to contentapi. They use the
     * same form shape and the same PayResponse type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/rewardPay")
    Call<PayResponse> rewardPay(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("contentapi/api/content/payment/rewardPay")
    Call<PayResponse> contentRewardPay(@FieldMap HashMap<String,String> param);

    /**
     * This is the mpapi content payment; payContent above is the contentapi one. Both return
     * PayResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/contentpay")
    Call<PayResponse> payMediaContent(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestionByCharge")
    Call<PayResponse> createQuestionByCharge(@FieldMap HashMap<String,String> param);

    /**
     * Creates a recharge order and returns PayResponse like the other payment starters around it.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/createRechargeInfo")
    Call<PayResponse> createRechargeInfo(@FieldMap HashMap<String,String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/questionWatchPay")
    Call<PayResponse> questionWatchPay(@FieldMap HashMap<String,String> param);

    /**
     * Duplicates getDownloadPageDetail's path and response type.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPage(@FieldMap HashMap<String,String> param);

    /**角色转发服务列表*/
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Call<AppServiceResult> getLevelAndSerVice(@FieldMap HashMap<String,String> param);

    /**
     * Returns ServiceNoChildResult, a different type from the getLevelAndServiceList replies
     * around it.
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getServiceListByGroupId")
    Call<ServiceNoChildResult> getServiceListByGroupId(@FieldMap HashMap<String,String> param);

    /**
     * Posts to the planningapi reporter path; getRefuseConnection further down uses the same
     * prefix.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/cancelLocation")
    Observable<CommonResponse> cancelLocation(@FieldMap HashMap<String,String> param);

    /**角色转发服务列表*/
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Observable<AppServiceResult> getLevelAndSerViceObservable(@FieldMap HashMap<String,String> param);

    /**服务页的服务分组列表*/
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Observable<AppServiceResult> getAppServices(@FieldMap HashMap<String,String> param);

    /**
     * o2o的推荐
     * @param url
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("openOrCloseRecommend")
    Observable<BaseResponse> openOrCloseRecommend(@Header("BaseUrlName") String url, @FieldMap HashMap<String,String> param);
    /**
     * app服务列表，BaseUrlName 请求头指定请求地址
     * @param url
     * @return
     */
    @GET("/")
    Observable<AppServiceResult> getAppServiceByUrl(@Header("BaseUrlName") String url);

    /**
     * The name starts with get, but the request is a form POST.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/refuseConnection")
    Call<CommonResponse> getRefuseConnection(@FieldMap HashMap<String,String> param);

    /**
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getLesseeIsGroup")
    Observable<LesseeIsGroupResponse> getLesseeIsGroup(@FieldMap HashMap<String,String> param);

    /**
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUnAuditNum")
    Observable<NumResponse> getUnAuditNum(@FieldMap HashMap<String,String> param);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped. Most paths here carry no leading slash.
     */
    @FormUrlEncoded
    @POST("/draftlibapi/user/getDraftLibCurrentUser")
    Observable<UserDeptResult> getDraftLibCurrentUser(@FieldMap HashMap<String,String> param);

    /***
     * 获取logintoken
     * @param param
     * @return
     */
    @GET("/shopapi/api/ryPlatform/getLoginToken")
    Call<O2oTokenResponse> getLoginToken(@QueryMap HashMap<String,String> param);

    /***
     * 获取logintoken
     * @param param
     * @return
     */
    @GET("/shopapi/api/ryPlatform/getLoginToken")
    Observable<O2oTokenResponse> getLoginTokenObservable(@QueryMap HashMap<String,String> param);

    /**
     * Form POST under shopapi. The two login token calls above use GET with a root-relative path.
     */
    @FormUrlEncoded
    @POST("shopapi/culture/getCultureLoginInfo")
    Observable<XwmUserResponse> getCultureLoginInfo(@FieldMap HashMap<String,String> param);

    /**
     * 绑定报名码
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/setInviteCode")
    Call<CommonResponse> setInviteCode(@FieldMap HashMap<String,String> param);

    /**
     * Root-relative like getLoginToken, so the base URL's path is ignored here too; parameters go
     * in the query string.
     */
    @GET("/memberapi/api/member/getInviteInfo")
    Call<GetInviteInfoResponse> getInviteInfo(@QueryMap HashMap<String,String> param);

    /***
     * 获取userInfo
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Observable<UserInfoBean> getUserInfoObservable(@FieldMap HashMap<String,String> param);

    /**
     * BaseUrlName goes out as a request header alongside the form fields. Retrofit itself still
     * resolves the relative path against the configured base URL.
     */
    @FormUrlEncoded
    @POST("entryapi/third/verifier/checkOprPerm")
    Observable<CheckOprPermResponse> checkVerifierOprPerm(@Header("BaseUrlName") String url, @FieldMap HashMap<String,String> param);


    /**
     * Same kind of permission check as checkVerifierOprPerm, but on a different path. It sends
     * params with @QueryMap under @GET instead of a @FieldMap form.
     */
    @GET("shopdoaction/user/third/checkOprPerm")
    Observable<CheckOprPermResponse> checkThirdOprPerm(@Header("BaseUrlName") String url, @QueryMap HashMap<String,String> params);

    /**
     * Returns RegisterResult, separate from the login-or-register call near the top.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMRegis")
    Call<RegisterResult> registerMember(@FieldMap HashMap<String,String> param);

    /**获取群组登陆后的token等信息*/
    @FormUrlEncoded
    @POST("pccgroup/groupLogin/web/phone")
    Observable<GyQmpBaseResponse<GroupLoginBean>> webPhoneGroupLogin(@FieldMap HashMap<String,String> param);

    /**上报任务进度*/
    @POST("dataoperationapi/task/upload/action")
    Observable<BaseResponse> uploadTaskRate(@Body UploadTaskRateParam param);

    /**获取任务*/
    @POST("dataoperationapi/task/list")
    Observable<PunchTheClockListResponse> getPunchTheClockList(@Body PunchTheClockTaskParam param);

    /**
     * GET on the root path with only the BaseUrlName header. No parameters or body are sent, so
     * the header value is the only thing that varies between calls.
     */
    @GET("/")
    Observable<CanPunchTheClockResponse> canPunchTheClock(@Header("BaseUrlName") String url);

    /**验证码验证*/
    @FormUrlEncoded
    @POST("lotteryapi/noLogin/findByVerifyPhone")
    Observable<VerifyPhoneResponse> verifyPhone(@Header("BaseUrlName") String url, @FieldMap HashMap<String,String> param);

    /**
     * The reply is wrapped in GyQmpBaseResponse with a Boolean payload. The map goes with @Body and
     * there is no @FormUrlEncoded.
     */
    @POST("pccgroup/lapi/send/task/unReadMessage")
    Observable<GyQmpBaseResponse<Boolean>> getUnReadMessage(@Body HashMap<String,String> param);

    /**报名码绑定积分模块*/
    @GET("auxiliaryapi/yw/get/user/bind-info")
    Observable<BindRankModularData> getUserBindInfo(@QueryMap HashMap<String,String> param);
    /**报名码绑定积分模块: 绑定街道(id)或职级与小区(rankId, cottageId)*/
    @POST("auxiliaryapi/yw/user/bind")
    Observable<BaseResponse> bindRankModilar(@Body Map<String, Object> param);
    /**获取积分模块配置*/
    @GET("/")
    Observable<BindRankModilarConfig> getBindRankModilarConfig(@Header("BaseUrlName") String url);

    /**
     * Same header-only root GET shape as canPunchTheClock; only the response type differs.
     */
    @GET("/")
    Observable<PhoneListResponse> getPhoneList(@Header("BaseUrlName") String url);

    /**
     * Town list parameters go in the query string of the auxiliaryapi path.
     */
    @GET("auxiliaryapi/yw/get/town-list")
    Observable<TownListResponse> getTownList(@QueryMap HashMap<String,String> param);
    /**
     * Same path as bindRankModilar above, but sent as form fields instead of a
     * converter-serialized Map, and deserialized into TownListResponse. The order of the two
     * annotations does not matter.
     */
    @POST("auxiliaryapi/yw/user/bind")
    @FormUrlEncoded
    Observable<TownListResponse> bindUser(@FieldMap HashMap<String,String> param);

    /**
     * Another header-only root GET, deserialized into ActivitySignInRuleBean.
     */
    @GET("/")
    Observable<ActivitySignInRuleBean> getActivitySignInRule(@Header("BaseUrlName") String url);

    /**
     * The reply is converted straight into a Map of strings, so a JSON body holding non-string
     * values may fail to convert.
     */
    @GET("/")
    Observable<Map<String, String>> getBaseUrlMap(@Header("BaseUrlName") String baseUrl);


}
