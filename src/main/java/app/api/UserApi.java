package app.api;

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

import em.z_2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import qs.y_2;

import retrofit2.Call;

/**
 * describe: 用户信息
 */
public interface UserApi {

    @qs.e_2
    @qs.o_2("memberapi/api/member/doMLogin")
    Call<LoginResult> doMLogin(@qs.d_2 HashMap<String,String> param);

    /**
     * Unlike doMLogin and doMLoginOrRegis, this login returns z_2 rather than Call.
     */
    @qs.e_2
    @qs.o_2("memberapi/api/member/one-login")
    z_2<LoginResult> oneLogin(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/doMLoginOrRegis")
    Call<LoginResult> doMLoginOrRegis(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/doResetPass")
    Call<CommonResponse> resetPassword(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/doChangePass")
    Call<CommonResponse> changePassword(@qs.d_2 HashMap<String,String> param);

    /**
     * The path annotation is empty, so the whole address is the url argument. token and lesseeCode
     * go out under the names utoken and lesseeCode.
     */
    @qs.o_2
    Call<AccountDetailListResponse> getAccountDetailList(@y_2 String url
            , @qs.i_2("utoken") String token, @qs.i_2("lesseeCode") String lesseeCode, @qs.a_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/recharge/getCoinRecordList")
    Call<CoinRecordListResponse> getCoinRecordList(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/recharge/getCashRecordList")
    Call<CashRecordListResponse> getRechargeCashRecordList(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/getCashRecordList")
    Call<CashRewardListResponse> getRewardCashRecordList(@qs.d_2 HashMap<String,String> param);

    /**
     * Address comes only from url, like getAccountDetailList, but this call sends no parameter
     * map.
     */
    @qs.o_2
    Call<O2OIsAdminResponse> getO2OIsAdmin(@y_2 String url
            , @qs.i_2("utoken") String token, @qs.i_2("lesseeCode") String lesseeCode);

    /**
     * Same shape as getO2OIsAdmin. Only the reply type differs.
     */
    @qs.o_2
    Call<O2OObjResponse> getO2OObj(@y_2 String url
            , @qs.i_2("utoken") String token, @qs.i_2("lesseeCode") String lesseeCode);

    @qs.e_2
    @qs.o_2("memberapi/api/member/v2/doMThirdLoginout")
    Call<ThirdLoginResult> logoutThirdLogin(@qs.d_2 HashMap<String,String> param);

    /**
     * Same path and parameters as logoutThirdLogin. Only the return type differs, so a change to
     * the endpoint must be made in both.
     */
    @qs.e_2
    @qs.o_2("memberapi/api/member/v2/doMThirdLoginout")
    z_2<ThirdLoginResult> logoutThirdLoginObservable(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/getInfo")
    Call<UserInfoBean> getUserInfo(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/updateInfo")
    Call<CommonResponse> updateInfo(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/changePhone")
    Call<CommonResponse> changePhone(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/isRegister")
    Call<PhoneRegisterResult> isRegister(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/userSignOut")
    Call<CommonResponse> userSignOut(@qs.d_2 HashMap<String,String> param);

    /**
     * Takes a ready-made RequestBody, so the caller builds the whole body, including any file
     * part.
     */
    @qs.o_2("memberapi/api/member/uploadFile")
    Call<UploadHeadImgResult> uploadFile(@qs.a_2 RequestBody param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/doMergeBindPhone")
    Call<BindPhoneResult> mergeBindPhone(@qs.d_2 HashMap<String,String> param);

    /**
     * Takes a RequestBody like uploadFile, not a form map.
     */
    @qs.o_2("operationapi/api/operation/feedback/doFeedback")
    Call<CommonResponse> submitFeedback(@qs.a_2 RequestBody param);

    /**
     * Unlike the push calls below, the map here goes with a_2, and the method has no e_2.
     */
    @qs.o_2("operationapi/api/operation/feedback/list")
    z_2<FeedbackResponse> getFeedbackList(@qs.a_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("operationapi/api/operation/push/pushContentList")
    z_2<PushMessageResponse> getPushContentList(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("operationapi/api/operation/push/getPushDetail")
    z_2<PushMessageDetailResponse> getPushDetail(@qs.d_2 HashMap<String,String> param);

    /**
     * The token goes out under the name token, not utoken as in the url-based calls above.
     */
    @qs.o_2
    z_2<SignInActivityResponse> getSignInActivity(@y_2 String url, @qs.i_2("token") String token);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/applyCashOut")
    Call<CommonResponse> applyCashOut(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/queryCashOutList")
    Call<DrawListResponse> accountQueryCashOut(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPageDetail(@qs.d_2 HashMap<String,String> param);


    /**
     * These three send their map with u_2 under f_2, unlike the e_2/d_2 form calls around them.
     * Moving a call between the two styles changes how its keys are sent.
     */
    @qs.f_2("contentapi/api/content/getMyCommentList")
    Call<CommentListResult> getMyCommentList(@qs.u_2 HashMap<String,String> param);

    @qs.f_2("contentapi/api/content/getAtMeCommentList")
    Call<CommentListResult> getAtMeCommentList(@qs.u_2 HashMap<String,String> param);

    @qs.f_2("mpapi/api/mp/comment/getCommentForMe")
    Call<MediaCommentListResponse> getCommentForMe(@qs.u_2 HashMap<String,String> param);


    @qs.e_2
    @qs.o_2("contentapi/api/content/getCollectList")
    Call<CollectionResponse> getCollectList(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/content/getMyCollectContentList")
    Call<CollectionMediaResponse> getMyCollectMediaList(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> deleteMediaCollect(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/cast/stopLive")
    Call<CommonResponse> stopLive(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/findBackPasswordByNoice")
    Call<CommonResponse> findBackPasswordByNoice(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/recharge/queryMyAccount")
    Call<MyAccountResponse> queryMyAccount(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/member/doMergeBindCheck")
    Call<IsNeedMergeResult> checkMergeBind(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/queryAuthorStatus")
    Call<BindWxStatusResponse> queryAuthorStatus(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/getAuthorityUrl")
    Call<AuthorityUrlResponse> getAuthorityUrl(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/setMediaPwd")
    Call<PaySettingPasswordResponse> setMediaPwd(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/checkPwd")
    Call<PaySettingPasswordResponse> checkPwd(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/getMediaPaySet")
    Call<PaySetResponse> getMediaPaySet(@qs.d_2 HashMap<String,String> param);

    /**
     * Same path as getMediaPaySet above. Here the one reply is read as AccountSettingResponse and
     * there as PaySetResponse, so a change to that reply's fields affects both types.
     */
    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/getMediaPaySet")
    Call<AccountSettingResponse> getMediaAccountSetting(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/setMediaPaySet")
    Call<CommonResponse> setMediaPaySet(@qs.d_2 HashMap<String,String> param);


    @qs.e_2
    @qs.o_2("mpapi/api/mp/present/getContentPresentList")
    Call<PresentListResponse> listPresent(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/present/getPresentRecordList")
    Call<CoinRewardListResponse> getPresentRecordList(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("contentapi/api/content/payment/contentpay")
    Call<PayResponse> payContent(@qs.d_2 HashMap<String,String> param);

    /**
     * Recharge results are checked here, while content payments use checkPayResult and rewards use
     * queryTradeResult. Each one reads only a CommonResponse.
     */
    @qs.e_2
    @qs.o_2("memberapi/api/recharge/queryRechargeResult")
    Call<CommonResponse> rechargeQueryOrder(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("contentapi/api/content/payment/checkPayResult")
    Call<CommonResponse> checkPayResult(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/queryTradeResult")
    Call<CommonResponse> queryTradeResult(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/queryMediaAccount")
    Call<AccountDetailResponse> queryMediaAccount(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/recharge/getRefundByOrderSn")
    Call<CashRecordResponse> queryRefundByOrderSn(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/getRewardPreset")
    Call<ApperciateBean> getRewardPreset(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/reward/rewardPay")
    Call<PayResponse> rewardPay(@qs.d_2 HashMap<String,String> param);

    /**
     * Shares the name rewardPay with the call above but goes to contentapi instead of mpapi. Both
     * return PayResponse.
     */
    @qs.e_2
    @qs.o_2("contentapi/api/content/payment/rewardPay")
    Call<PayResponse> contentRewardPay(@qs.d_2 HashMap<String,String> param);

    /**
     * Pays for mp content. payContent is the contentapi counterpart.
     */
    @qs.e_2
    @qs.o_2("mpapi/api/mp/payment/contentpay")
    Call<PayResponse> payMediaContent(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/question/createQuestionByCharge")
    Call<PayResponse> createQuestionByCharge(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("memberapi/api/recharge/createRechargeInfo")
    Call<PayResponse> createRechargeInfo(@qs.d_2 HashMap<String,String> param);

    @qs.e_2
    @qs.o_2("mpapi/api/mp/payment/questionWatchPay")
    Call<PayResponse> questionWatchPay(@qs.d_2 HashMap<String,String> param);

    /**
     * Same path, map and reply type as getDownloadPageDetail. Keep the two in step.
     */
    @qs.e_2
    @qs.o_2("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPage(@qs.d_2 HashMap<String,String> param);

    /**角色转发服务列表*/
    @qs.e_2
    @qs.o_2("serviceapi/api/service/getLevelAndServiceList")
    Call<AppServiceResult> getLevelAndSerVice(@qs.d_2 HashMap<String,String> param);

    /**
     * Same service host prefix as getLevelAndSerVice, but the reply is read as
     * ServiceNoChildResult.
     */
    @qs.e_2
    @qs.o_2("serviceapi/api/service/getServiceListByGroupId")
    Call<ServiceNoChildResult> getServiceListByGroupId(@qs.d_2 HashMap<String,String> param);

    /**
     * The planningapi paths here have no api segment, unlike the memberapi and mpapi paths.
     */
    @qs.e_2
    @qs.o_2("planningapi/reporter/cancelLocation")
    z_2<CommonResponse> cancelLocation(@qs.d_2 HashMap<String,String> param);

    /**角色转发服务列表*/
    @qs.e_2
    @qs.o_2("serviceapi/api/service/getLevelAndServiceList")
    z_2<AppServiceResult> getLevelAndSerViceObservable(@qs.d_2 HashMap<String,String> param);

    /**
     * o2o的推荐
     * @param url
     * @param param
     * @return
     */
    @qs.e_2
    @qs.o_2("openOrCloseRecommend")
    z_2<BaseResponse> openOrCloseRecommend(@qs.i_2("BaseUrlName") String url, @qs.d_2 HashMap<String,String> param);
    /**
     * app服务列表，BaseUrlName 请求头指定请求地址
     * @param url
     * @return
     */
    @qs.f_2("/")
    z_2<AppServiceResult> getAppServiceByUrl(@qs.i_2("BaseUrlName") String url);

    @qs.e_2
    @qs.o_2("planningapi/reporter/refuseConnection")
    Call<CommonResponse> getRefuseConnection(@qs.d_2 HashMap<String,String> param);

    /**
     * @param param
     * @return
     */
    @qs.e_2
    @qs.o_2("draftlibapi/manuscript/getLesseeIsGroup")
    z_2<LesseeIsGroupResponse> getLesseeIsGroup(@qs.d_2 HashMap<String,String> param);

    /**
     * @param param
     * @return
     */
    @qs.e_2
    @qs.o_2("draftlibapi/manuscript/getUnAuditNum")
    z_2<NumResponse> getUnAuditNum(@qs.d_2 HashMap<String,String> param);

    /**
     * This path starts with a slash while the paths around it do not. Under standard URL
     * resolution a leading slash resolves from the host root and drops any path part of the base
     * address, so the two forms reach different places whenever the base has a path.
     */
    @qs.e_2
    @qs.o_2("/draftlibapi/user/getDraftLibCurrentUser")
    z_2<UserDeptResult> getDraftLibCurrentUser(@qs.d_2 HashMap<String,String> param);

    /***
     * 获取logintoken
     * @param param
     * @return
     */
    @qs.f_2("/shopapi/api/ryPlatform/getLoginToken")
    Call<O2oTokenResponse> getLoginToken(@qs.u_2 HashMap<String,String> param);

    /***
     * 获取logintoken
     * @param param
     * @return
     */
    @qs.f_2("/shopapi/api/ryPlatform/getLoginToken")
    z_2<O2oTokenResponse> getLoginTokenObservable(@qs.u_2 HashMap<String,String> param);

    /**
     * Reply is read as XwmUserResponse.
     */
    @qs.e_2
    @qs.o_2("shopapi/culture/getCultureLoginInfo")
    z_2<XwmUserResponse> getCultureLoginInfo(@qs.d_2 HashMap<String,String> param);

    /**
     * 绑定报名码
     * @param param
     * @return
     */
    @qs.e_2
    @qs.o_2("memberapi/api/member/setInviteCode")
    Call<CommonResponse> setInviteCode(@qs.d_2 HashMap<String,String> param);

    /**
     * Leading slash, as with getDraftLibCurrentUser. The neighbouring member calls have none, so
     * this one may not resolve under the same prefix as they do.
     */
    @qs.f_2("/memberapi/api/member/getInviteInfo")
    Call<GetInviteInfoResponse> getInviteInfo(@qs.u_2 HashMap<String,String> param);

    /***
     * 获取userInfo
     * @param param
     * @return
     */
    @qs.e_2
    @qs.o_2("memberapi/api/member/getInfo")
    z_2<UserInfoBean> getUserInfoObservable(@qs.d_2 HashMap<String,String> param);

    /**
     * Combines a BaseUrlName value with a path of its own, unlike the "/" calls, so both the
     * header value and this path decide the endpoint.
     */
    @qs.e_2
    @qs.o_2("entryapi/third/verifier/checkOprPerm")
    z_2<CheckOprPermResponse> checkVerifierOprPerm(@qs.i_2("BaseUrlName") String url, @qs.d_2 HashMap<String,String> param);


    /**
     * Same kind of permission check as checkVerifierOprPerm, but on a different path. It sends
     * params with u_2 under f_2 instead of a d_2 form.
     */
    @qs.f_2("shopdoaction/user/third/checkOprPerm")
    z_2<CheckOprPermResponse> checkThirdOprPerm(@qs.i_2("BaseUrlName") String url, @qs.u_2 HashMap<String,String> params);

    @qs.e_2
    @qs.o_2("memberapi/api/member/doMRegis")
    Call<RegisterResult> registerMember(@qs.d_2 HashMap<String,String> param);

    /**获取群组登陆后的token等信息*/
    @qs.e_2
    @qs.o_2("pccgroup/groupLogin/web/phone")
    z_2<GyQmpBaseResponse<GroupLoginBean>> webPhoneGroupLogin(@qs.d_2 HashMap<String,String> param);

    /**上报任务进度*/
    @qs.o_2("dataoperationapi/task/upload/action")
    z_2<BaseResponse> uploadTaskRate(@qs.a_2 UploadTaskRateParam param);

    /**获取任务*/
    @qs.o_2("dataoperationapi/task/list")
    z_2<PunchTheClockListResponse> getPunchTheClockList(@qs.a_2 PunchTheClockTaskParam param);

    /**
     * The address is taken from the BaseUrlName value, as with getAppServiceByUrl. The fixed path
     * is only "/", so nothing in this interface adds to that address.
     */
    @qs.f_2("/")
    z_2<CanPunchTheClockResponse> canPunchTheClock(@qs.i_2("BaseUrlName") String url);

    /**验证码验证*/
    @qs.e_2
    @qs.o_2("lotteryapi/noLogin/findByVerifyPhone")
    z_2<VerifyPhoneResponse> verifyPhone(@qs.i_2("BaseUrlName") String url, @qs.d_2 HashMap<String,String> param);

    /**
     * The reply is wrapped in GyQmpBaseResponse with a Boolean payload. The map goes with a_2 and
     * there is no e_2.
     */
    @qs.o_2("pccgroup/lapi/send/task/unReadMessage")
    z_2<GyQmpBaseResponse<Boolean>> getUnReadMessage(@qs.a_2 HashMap<String,String> param);

    /**报名码绑定积分模块*/
    @qs.f_2("auxiliaryapi/yw/get/user/bind-info")
    z_2<BindRankModularData> getUserBindInfo(@qs.u_2 HashMap<String,String> param);
    /**获取积分模块配置*/
    @qs.f_2("/")
    z_2<BindRankModilarConfig> getBindRankModilarConfig(@qs.i_2("BaseUrlName") String url);

    /**
     * Like canPunchTheClock, the full address is the BaseUrlName value and the path is "/".
     */
    @qs.f_2("/")
    z_2<PhoneListResponse> getPhoneList(@qs.i_2("BaseUrlName") String url);

    @qs.f_2("auxiliaryapi/yw/get/town-list")
    z_2<TownListResponse> getTownList(@qs.u_2 HashMap<String,String> param);
    /**
     * The reply is read as TownListResponse, the same type that getTownList uses.
     */
    @qs.o_2("auxiliaryapi/yw/user/bind")
    @qs.e_2
    z_2<TownListResponse> bindUser(@qs.d_2 HashMap<String,String> param);

    /**
     * Address from BaseUrlName with path "/". No parameters are sent.
     */
    @qs.f_2("/")
    z_2<ActivitySignInRuleBean> getActivitySignInRule(@qs.i_2("BaseUrlName") String url);

    /**
     * The reply must be a flat map of string keys to string values to fit this type. The address
     * is the baseUrl value, with path "/".
     */
    @qs.f_2("/")
    z_2<Map<String, String>> getBaseUrlMap(@qs.i_2("BaseUrlName") String baseUrl);


}
