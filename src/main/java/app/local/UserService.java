/*
 * Wraps the server's user, account, payment, comment and login endpoints. Each method turns its
 * params object into a map and passes it to the matching method on the inherited api field. It
 * then hands the resulting call, with the expected response class, to ApiHelper.request and
 * returns what that yields. Four methods also keep InteractionCache in line with the server: the
 * two collection-cancel methods remove ids after a successful response, and the two
 * collection-list methods add the ids from each returned page. The O2O lookups need a call order,
 * because they take the token response that getO2oToken returns.
 */
package app.local;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiHelper;
import app.api.UserApi;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.MultipartBodyFactory;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelNewsCollectionParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;
import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.params.user.CreateQuestionFeeParams;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.model.params.user.FinishCastParams;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 用户相关业务
 */

public class UserService extends BaseApiService<UserApi> {


    public UserService(Context context) {
        // Hands UserApi.class to BaseApiService, which supplies the api field that every method
        // here calls. This class adds no fields, so an instance holds no state of its own.
        super(context, UserApi.class);
    }

    public CommonResponse modifyPassword(ModifyPwdParams params) {
        // Most wrappers follow this shape. The result of ApiHelper.request reaches the caller
        // unchanged, with no null check here, unlike the collection methods further down.
        return ApiHelper.request(CommonResponse.class, api.changePassword(params.getMapNotNull()));
    }

    public CommonResponse modifyUserInfo(ModifyUserInfoParams params) {
        // Calls the updateInfo endpoint.
        return ApiHelper.request(CommonResponse.class, api.updateInfo(params.getMapNotNull()));
    }

    public CommonResponse checkPayResult(CheckPayResultParams checkPayResultParams) {
        // checkPayResult, queryPayResult and checkPayStatus all take CheckPayResultParams. They
        // call three different endpoints: checkPayResult, rechargeQueryOrder and queryTradeResult.
        return ApiHelper.request(CommonResponse.class, api.checkPayResult(checkPayResultParams.getMapNotNull()));
    }

    public PayResponse payContent(ContentPayParams contentPayParams) {
        // Calls payContent, while payContentOrder further down sends the same ContentPayParams
        // type to payMediaContent.
        return ApiHelper.request(PayResponse.class, api.payContent(contentPayParams.getMapNotNull()));
    }

    public PayResponse payReward(RewardPayParams rewardPayParams) {
        // Calls contentRewardPay. payRewardOrder at the end sends the same RewardPayParams type to
        // rewardPay.
        return ApiHelper.request(PayResponse.class, api.contentRewardPay(rewardPayParams.getMapNotNull()));
    }

    public PhoneRegisterResult registerByPhone(PhoneRegisterParams phoneRegisterParams) {
        // Calls the isRegister endpoint. register below calls registerMember instead.
        return ApiHelper.request(PhoneRegisterResult.class, api.isRegister(phoneRegisterParams.getMapNotNull()));
    }

    public DrawListResponse getDrawList(MyAccountListParams listParams) {
        // Calls accountQueryCashOut. drawOut submits through applyCashOut.
        return ApiHelper.request(DrawListResponse.class, api.accountQueryCashOut(listParams.getMapNotNull()));
    }

    public AccountDetailResponse getAccountDetail(MyAccountParams params) {
        // getAccountDetail, getMyAccount and getPaySet share MyAccountParams. They call
        // queryMediaAccount, queryMyAccount and getMediaPaySet respectively.
        return ApiHelper.request(AccountDetailResponse.class, api.queryMediaAccount(params.getMapNotNull()));
    }

    public MyAccountResponse getMyAccount(MyAccountParams myAccountParams) {
        return ApiHelper.request(MyAccountResponse.class, api.queryMyAccount(myAccountParams.getMapNotNull()));
    }

    public PayResponse payQuestionWatch(QuestionWatchPayParams questionWatchPayParams) {
        // Calls questionWatchPay and returns a PayResponse like the other payment methods.
        return ApiHelper.request(PayResponse.class, api.questionWatchPay(questionWatchPayParams.getMapNotNull()));
    }

    public RegisterResult register(RegisterParams registerParams) {
        return ApiHelper.request(RegisterResult.class, api.registerMember(registerParams.getMapNotNull()));
    }

    public AccountSettingResponse getAccountSetting(AccountSettingParams accountSettingParams) {
        // AccountSettingParams is also the input of getAuthorityUrl and getBindWxStatus. This one
        // calls getMediaAccountSetting.
        return ApiHelper.request(AccountSettingResponse.class, api.getMediaAccountSetting(accountSettingParams.getMapNotNull()));
    }

    public AppServiceResult getAppService(ServiceParams mainClickParams) {
        // Calls getLevelAndSerVice.
        return ApiHelper.request(AppServiceResult.class, api.getLevelAndSerVice(mainClickParams.getMapNotNull()));
    }

    public AuthorityUrlResponse getAuthorityUrl(AccountSettingParams objectParams) {
        return ApiHelper.request(AuthorityUrlResponse.class, api.getAuthorityUrl(objectParams.getMapNotNull()));
    }

    public BindWxStatusResponse getBindWxStatus(AccountSettingParams objectParams) {
        // Calls queryAuthorStatus.
        return ApiHelper.request(BindWxStatusResponse.class, api.queryAuthorStatus(objectParams.getMapNotNull()));
    }

    public CommonResponse cancelMediaCollection(CancelMediaCollectionParams cancelMediaCollectionParams) {
        // The cache changes only when a response exists and its _success flag is set. A null or
        // failed response leaves COLLECTED_SUB_NEWS as it was.
        CommonResponse response = ApiHelper.request(CommonResponse.class, api.deleteMediaCollect(cancelMediaCollectionParams.getMapNotNull()));
        if (response != null && response._success) {
            // The content id may hold several ids joined by commas: "12,34" splits into "12" and
            // "34". Each is removed in its own call, and each removal saves the whole list again.
            // TextUtils.split gives an empty array for an empty string, and nothing is removed
            // then.
            String[] ids = TextUtils.split(cancelMediaCollectionParams.getContentId(), ",");
            for (String id : ids) {
                InteractionCache.getInstance().remove(InteractionCache.COLLECTED_SUB_NEWS, id);
            }
        }
        return response;
    }

    public CommonResponse cancelNewsCollection(CancelNewsCollectionParams cancelNewsCollectionParams) {
        // Calls deleteCollect and, like the media variant, touches the cache only on a non-null
        // successful response.
        CommonResponse response = ApiHelper.request(CommonResponse.class, api.deleteCollect(cancelNewsCollectionParams.getMapNotNull()));
        if (response != null && response._success) {
            String ids = cancelNewsCollectionParams.getContentIds();
            String[] array = TextUtils.split(ids, ",");
            // Unlike the media variant, all ids go to removeAll in one call, so the list is saved
            // once however many ids there are.
            InteractionCache.getInstance().removeAll(InteractionCache.COLLECTED_NEWS, Arrays.asList(array));
        }
        return response;
    }

    public CollectionResponse getCollectionNews(MineCollectionParams mineCollectionParams) {
        // Only merges: ids on the returned page are appended to COLLECTED_NEWS, and ids missing
        // from the page stay in place. The contains check skips ids already present; add checks
        // for them again itself.
        CollectionResponse response = ApiHelper.request(CollectionResponse.class, api.getCollectList(mineCollectionParams.getMapNotNull()));
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            for (CollectionBean data : response.getList()) {
                if (InteractionCache.getInstance().contains(InteractionCache.COLLECTED_NEWS, data.getId()) == 0)
                    InteractionCache.getInstance().add(InteractionCache.COLLECTED_NEWS, data.getId());
            }
        }
        return response;
    }

    public CollectionMediaResponse getCollectionMedia(MineCollectionParams mineCollectionParams) {
        // Same merge as getCollectionNews, but into COLLECTED_SUB_NEWS, the category that
        // cancelMediaCollection removes from.
        CollectionMediaResponse response = ApiHelper.request(CollectionMediaResponse.class, api.getMyCollectMediaList(mineCollectionParams.getMapNotNull()));
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            for (CollectionMediaBean data : response.getList()) {
                if (InteractionCache.getInstance().contains(InteractionCache.COLLECTED_SUB_NEWS, data.getId()) == 0)
                    InteractionCache.getInstance().add(InteractionCache.COLLECTED_SUB_NEWS, data.getId());
            }
        }
        return response;
    }

    public IsNeedMergeResult isNeedMerge(IsNeedMergeParams params) {
        // Calls checkMergeBind. bindPhone calls mergeBindPhone.
        return ApiHelper.request(IsNeedMergeResult.class, api.checkMergeBind(params.getMapNotNull()));
    }

    public PayResponse liveTopUp(LiveTopUpParams liveTopUpParams) {
        // Calls createRechargeInfo and returns a PayResponse.
        return ApiHelper.request(PayResponse.class, api.createRechargeInfo(liveTopUpParams.getMapNotNull()));
    }

    public CommonResponse loginOut(LoginOutParams params) {
        // Calls userSignOut only. No InteractionCache category is cleared here.
        return ApiHelper.request(CommonResponse.class, api.userSignOut(params.getMapNotNull()));
    }

    public ApperciateBean getApperciate(PayRewardParams payRewardParams) {
        // Calls getRewardPreset.
        return ApiHelper.request(ApperciateBean.class, api.getRewardPreset(payRewardParams.getMapNotNull()));
    }

    public CommonResponse setMediaPaySet(MediaPaySetParams mediaPaySetParams) {
        // Calls setMediaPaySet. getPaySet reads the value back through getMediaPaySet.
        return ApiHelper.request(CommonResponse.class, api.setMediaPaySet(mediaPaySetParams.getMapNotNull()));
    }

    public MediaCommentListResponse getMediaComments(MyCommentsParams myCommentsParams) {
        // The three comment lists share MyCommentsParams. This one calls getCommentForMe,
        // getComments calls getMyCommentList, and getCommentHistory calls getAtMeCommentList.
        return ApiHelper.request(MediaCommentListResponse.class, api.getCommentForMe(myCommentsParams.getMapNotNull()));
    }

    public CommentListResult getComments(MyCommentsParams myCommentsParams) {
        return ApiHelper.request(CommentListResult.class, api.getMyCommentList(myCommentsParams.getMapNotNull()));
    }

    public CommentListResult getCommentHistory(MyCommentsParams myCommentsParams) {
        return ApiHelper.request(CommentListResult.class, api.getAtMeCommentList(myCommentsParams.getMapNotNull()));
    }

    public PaySettingPasswordResponse setPaySettingPassword(PaySettingPasswordParams paySettingPasswordParams) {
        // Calls setMediaPwd. checkPaySettingPassword sends the same params type to checkPwd, and
        // both return PaySettingPasswordResponse.
        return ApiHelper.request(PaySettingPasswordResponse.class, api.setMediaPwd(paySettingPasswordParams.getMapNotNull()));
    }

    public CommonResponse drawOut(DrawOutParams drawOutParams) {
        // Calls applyCashOut.
        return ApiHelper.request(CommonResponse.class, api.applyCashOut(drawOutParams.getMapNotNull()));
    }

    public PaySettingPasswordResponse checkPaySettingPassword(PaySettingPasswordParams paySettingPasswordParams) {
        return ApiHelper.request(PaySettingPasswordResponse.class, api.checkPwd(paySettingPasswordParams.getMapNotNull()));
    }

    public BindPhoneResult bindPhone(BindPhoneParams bindPhoneParams) {
        // Calls mergeBindPhone.
        return ApiHelper.request(BindPhoneResult.class, api.mergeBindPhone(bindPhoneParams.getMapNotNull()));
    }

    public CommonResponse queryPayResult(CheckPayResultParams checkPayResultParams) {
        return ApiHelper.request(CommonResponse.class, api.rechargeQueryOrder(checkPayResultParams.getMapNotNull()));
    }

    public CommonResponse changePhone(ChangePhoneParams changePhoneParams) {
        // Calls the changePhone endpoint.
        return ApiHelper.request(CommonResponse.class, api.changePhone(changePhoneParams.getMapNotNull()));
    }

    public ServiceNoChildResult getServiceNoChild(ServiceNoChildParams serviceNoChildParams) {
        // Calls getServiceListByGroupId.
        return ApiHelper.request(ServiceNoChildResult.class, api.getServiceListByGroupId(serviceNoChildParams.getMapNotNull()));
    }

    public CommonResponse checkPayStatus(CheckPayResultParams checkPayResultParams) {
        return ApiHelper.request(CommonResponse.class, api.queryTradeResult(checkPayResultParams.getMapNotNull()));
    }
    public CommonResponse retrievePassword(RetrievePwdParams retrievePwdParams) {
        // Calls findBackPasswordByNoice. setPassword calls resetPassword, and modifyPassword calls
        // changePassword.
        return ApiHelper.request(CommonResponse.class, api.findBackPasswordByNoice(retrievePwdParams.getMapNotNull()));
    }


    public PayResponse payContentOrder(ContentPayParams payParams) {
        return ApiHelper.request(PayResponse.class, api.payMediaContent(payParams.getMapNotNull()));
    }

    public CommonResponse sendCode(SendCodeParams sendCodeParams) {
        // Calls sendAuthCode.
        return ApiHelper.request(CommonResponse.class, api.sendAuthCode(sendCodeParams.getMapNotNull()));
    }

    public PayResponse payQuestionFee(CreateQuestionFeeParams createQuestionFeeParams) {
        // Calls createQuestionByCharge and returns a PayResponse.
        return ApiHelper.request(PayResponse.class, api.createQuestionByCharge(createQuestionFeeParams.getMapNotNull()));
    }

    public CommonResponse setInviteCode(SetInviteCodeParams setInviteCodeParams) {
        // Calls the setInviteCode endpoint. getInviteInfo reads through getInviteInfo.
        return ApiHelper.request(CommonResponse.class, api.setInviteCode(setInviteCodeParams.getMapNotNull()));
    }

    public CommonResponse finishCast(FinishCastParams finishCastParams) {
        // Calls stopLive.
        return ApiHelper.request(CommonResponse.class, api.stopLive(finishCastParams.getMapNotNull()));
    }

    public CommonResponse setPassword(SetPwdParams setPwdParams) {
        return ApiHelper.request(CommonResponse.class, api.resetPassword(setPwdParams.getMapNotNull()));
    }

    public AccountDetailListResponse getAccountDetailList(AccountDetailListParams accountDetailListParams) {
        // Unlike the map-only calls, this passes a fixed absolute address to the api. The utoken
        // and lesseeCode from the params go as separate arguments, and the map comes from getMap()
        // rather than getMapNotNull().
        return ApiHelper.request(AccountDetailListResponse.class, api.getAccountDetailList("https://api.example/baseapi/ulapi/account/user/card/getAccountDetailList", accountDetailListParams.getUtoken(), accountDetailListParams.getLesseeCode(), accountDetailListParams.getMap()));
    }

    public CommonResponse submitFeedBack(FeedBackParams request, RetrofitManager.UploadProgressListener listener) {
        HashMap<String, Object> files = new HashMap<>();
        // The files go into their own map under the key "files", kept apart from the form fields.
        // Both maps and the progress listener go to
        // MultipartBodyFactory.buildMultipartBodyWithProgress.
        files.put("files", request.getFiles());
        return ApiHelper.request(CommonResponse.class, api.submitFeedback(MultipartBodyFactory.buildMultipartBodyWithProgress(request.getMapNotNull(), files, listener)));
    }

    public CashRecordListResponse getCashRecordList(MyAccountListParams myAccountListParams) {
        // Calls getRechargeCashRecordList. getCashRewardList calls getRewardCashRecordList with
        // the same params type.
        return ApiHelper.request(CashRecordListResponse.class, api.getRechargeCashRecordList(myAccountListParams.getMapNotNull()));
    }

    public ThirdLoginResult thirdLogin(ThirdLoginParams thirdLoginParams) {
        // Calls the logoutThirdLogin endpoint and returns its ThirdLoginResult.
        return ApiHelper.request(ThirdLoginResult.class, api.logoutThirdLogin(thirdLoginParams.getMapNotNull()));
    }

    public CashRewardListResponse getCashRewardList(MyAccountListParams myAccountListParams) {
        return ApiHelper.request(CashRewardListResponse.class, api.getRewardCashRecordList(myAccountListParams.getMapNotNull()));
    }

    public UploadHeadImgResult uploadHeadImg(UploadHeadImgParams params) {
        HashMap<String, Object> files = new HashMap<>();
        // Same multipart shape as submitFeedBack, but with a single file under the key "file" and
        // no progress listener.
        files.put("file", params.getFile());
        return ApiHelper.request(UploadHeadImgResult.class, api.uploadFile(MultipartBodyFactory.buildMultipartBody(params.getMapNotNull(), files)));
    }

    public CoinRecordListResponse getCoinRecordList(MyAccountListParams myAccountListParams) {
        // Calls getCoinRecordList.
        return ApiHelper.request(CoinRecordListResponse.class, api.getCoinRecordList(myAccountListParams.getMapNotNull()));
    }





    public CommonResponse uploadReporter(ReporterUploadParams reporterUploadParams) {
        // Calls getRefuseConnection and, like getO2oToken, sends getMap() instead of
        // getMapNotNull().
        return ApiHelper.request(CommonResponse.class, api.getRefuseConnection(reporterUploadParams.getMap()));
    }


    public PresentListResponse getPresentList(MyAccountListParams myAccountListParams) {
        // Calls listPresent.
        return ApiHelper.request(PresentListResponse.class, api.listPresent(myAccountListParams.getMapNotNull()));
    }


    public GetDownloadPageResult getDownloadPage() {
        // Takes no input: a new CommonParams supplies the map for getDownloadPageDetail.
        return ApiHelper.request(GetDownloadPageResult.class, api.getDownloadPageDetail(new CommonParams().getMapNotNull()));
    }

    public UserInfoBean getUserInfo(UserInfoParams userInfoParams) {
        // Calls getUserInfo with the map from UserInfoParams.
        return ApiHelper.request(UserInfoBean.class, api.getUserInfo(userInfoParams.getMapNotNull()));
    }

    public GetInviteInfoResponse getInviteInfo(GetInviteInfoParams getInviteInfoParams) {
        return ApiHelper.request(GetInviteInfoResponse.class, api.getInviteInfo(getInviteInfoParams.getMapNotNull()));
    }

    public PaySetResponse getPaySet(MyAccountParams params) {
        // Calls getMediaPaySet.
        return ApiHelper.request(PaySetResponse.class, api.getMediaPaySet(params.getMapNotNull()));
    }

    public O2oTokenResponse getO2oToken(O2OBaseParams disapperanceParams) {
        // First step of the O2O calls: the O2oTokenResponse returned here is the input of
        // getO2oObj and isO2oAdmin.
        return ApiHelper.request(O2oTokenResponse.class, api.getLoginToken(disapperanceParams.getMap()));
    }

    public O2OObjResponse getO2oObj(O2oTokenResponse o2oTokenResponse) {
        // Needs a non-null token response, since a null one throws NullPointerException at
        // getUtoken. No params map is sent: only a fixed address plus the utoken and lesseeCode
        // read from that response.
        return ApiHelper.request(O2OObjResponse.class, api.getO2OObj("https://api.example/baseapi/ulapi/getUserInfo", o2oTokenResponse.getUtoken(), o2oTokenResponse.getLesseeCode()));
    }

    public CoinRewardListResponse getCoinRewardList(MyAccountListParams myAccountListParams) {
        // Calls getPresentRecordList.
        return ApiHelper.request(CoinRewardListResponse.class, api.getPresentRecordList(myAccountListParams.getMapNotNull()));
    }

    public CashRecordResponse getCashRecord(OrderSnParams orderSnParams) {
        // Calls queryRefundByOrderSn.
        return ApiHelper.request(CashRecordResponse.class, api.queryRefundByOrderSn(orderSnParams.getMapNotNull()));
    }

    public O2OIsAdminResponse isO2oAdmin(O2oTokenResponse o2oTokenResponse) {
        // Same inputs and null rule as getO2oObj, sent to a different fixed address.
        return ApiHelper.request(O2OIsAdminResponse.class, api.getO2OIsAdmin("https://api.example/communityapi/ulapi/admin/isAdmin", o2oTokenResponse.getUtoken(), o2oTokenResponse.getLesseeCode()));
    }

    public LoginResult login(LoginParams loginParams) {
        // Calls doMLogin. loginByCode below calls doMLoginOrRegis, and both return LoginResult.
        return ApiHelper.request(LoginResult.class, api.doMLogin(loginParams.getMapNotNull()));
    }


    public LoginResult loginByCode(LoginByCodeParams loginByCodeParams) {
        // Calls doMLoginOrRegis.
        return ApiHelper.request(LoginResult.class, api.doMLoginOrRegis(loginByCodeParams.getMapNotNull()));
    }

    public PayResponse payRewardOrder(RewardPayParams rewardPayParams) {
        // Calls rewardPay. payReward sends the same params type to contentRewardPay.
        return ApiHelper.request(PayResponse.class, api.rewardPay(rewardPayParams.getMapNotNull()));
    }

}
