/*
 * Drives the live-event screen. Most public request methods hand a params object and a logic class
 * to the inherited request. handleSuccessReply then matches the reply's tag against that logic
 * class's fully qualified name and calls the matching view method with the result cast to the
 * expected type. requestLiveRead and requestSlowLiveRealUrl skip that path and call NewsApiService
 * through Retrofit themselves, fetching on the io scheduler and delivering on the main thread,
 * tied to the view's lifecycle. handleReply sorts replies into transport failures, API failures
 * and successes, and lets NewsSendGiftLogic replies through unchecked.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.live.AdDetailLogic;
import com.dravator.basic.dao.logic.live.CancelAdvanceLogic;
import com.dravator.basic.dao.logic.live.DoAdvanceLogic;
import com.dravator.basic.dao.logic.live.LiveActivityListLogic;
import com.dravator.basic.dao.logic.live.LiveAdListLogic;
import com.dravator.basic.dao.logic.live.LiveGiftRewardConfigLogic;
import com.dravator.basic.dao.logic.live.NewsSendGiftLogic;
import com.dravator.basic.dao.logic.live.PraiseCountLogic;
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic;
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic;
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;

import app.api.NewsApiService;
import advert.RxLifecycleUtils;
import auth.UserSession;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;

public class LiveActivityPresenter extends BasePresenter<LiveActivityWrapper.View> implements LiveActivityWrapper.Presenter {

    public LiveActivityPresenter(Context context, LiveActivityWrapper.View view) {
        super(context, view);
    }

    /**
     * Passes failures to the view unchanged; as handleReply calls it, isApiError is true for a
     * non-200 status and false when the reply itself was unsuccessful.
     */
    @Override
    public void handleError(boolean isApiError, String tag, int code, String msg) {
        mView.handleError(isApiError, tag, code, msg);
    }

    /**
     * Each branch expects the tag to be the fully qualified name of the logic class given to
     * request, and casts the result to that logic's response type. A null tag matches no branch,
     * because each comparison used here returns false for null. Tags with no branch, such as those
     * of AddReadCountLogic and PraiseCountLogic, reach no view method here.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddLiveCommentLogic.class.getName().equals(tag)) {
            mView.handleLiveComment((CommonResponse) result);
        } else if (RequestLiveReportListLogic.class.getName().equals(tag)) {
            mView.handleLiveReportList((LiveReportListResult) result);
        } else if (LiveAddPraiseLogic.class.getName().equals(tag)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (LiveCancelPraiseLogic.class.getName().equals(tag)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (CancelAdvanceLogic.class.getName().equals(tag)) {
            mView.handleCancelAdvance((DoAdvanceResult) result);
        } else if (DoAdvanceLogic.class.getName().equals(tag)) {
            mView.handleDoAdvance((DoAdvanceResult) result);
        } else if (TextUtils.equals(tag, LiveActivityListLogic.class.getName())) {
            mView.handleActivityResult((LiveActivityBaseResult) result);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleGetGiftList((GiftListResponse) result);
        } else if (TextUtils.equals(tag, PersonalIntegralLogic.class.getName())){
            mView.handlePersonalIntegral((PersonalIntegralResponse) result);
        } else if (TextUtils.equals(tag, QueryMyAccountLogic.class.getName())) {
            mView.handleMyAccount((QueryMyAccountResponse) result);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) result);
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleRechargePreset((RechargePresetResponse) result);
        } else if (GetLiveImUserSignLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) result);
        } else if (NewsSendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) result);
        }
        else if (TextUtils.equals(tag, LiveAdListLogic.class.getName())) {
            mView.handleAdList((ADListResponse) result);
        }
        else if (TextUtils.equals(tag, AdDetailLogic.class.getName())) {
            mView.handleAdDetail((ADDetailResponse) result);
        }else if (TextUtils.equals(tag, LiveGiftRewardConfigLogic.class.getName())){
            // The view receives only the boolean from canReward, not the whole config response.
            LiveGiftRewardConfigResponse response = (LiveGiftRewardConfigResponse) result;
            mView.showGiftReward(response.canReward());
        }
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addLiveComment(AddLiveCommentParams params) {
        request(params, AddLiveCommentLogic.class);
    }

    @Override
    public void requestLiveReportList(LiveReportParams params) {
        request(params, RequestLiveReportListLogic.class);
    }

    @Override
    public void addPraise(LiveAddPraiseParams params) {
        request(params, LiveAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(LiveAddPraiseParams params) {
        request(params, LiveCancelPraiseLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    @Override
    public void requestActivityResult(LiveActivityParams params) {
        request(params, LiveActivityListLogic.class);
    }

    @Override
    public void requestAdList(LiveAdListParams params) {
        request(params, LiveAdListLogic.class);
    }

    @Override
    public void requestAdDetail(LiveAdListParams params) {
        request(params, AdDetailLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    @Override
    public void queryIntegral() {
        // When the session has no user id, no request is sent and no view method is called, so the
        // view keeps what it already shows.
        if (UserSession.getInstance().hasUserId()){
            PersonalIntegralParams params = new PersonalIntegralParams();
            request(params,PersonalIntegralLogic.class);
        }
    }

    @Override
    public void addVisitCount(AddReadCountParams data) {
        request(data, AddReadCountLogic.class);
    }

    @Override
    public void queryMyAccount() {
        // Sends an empty RechargePresetParams, and only when the session holds a user id.
        if (UserSession.getInstance().hasUserId()) {
            RechargePresetParams params = new RechargePresetParams();
            request(params,QueryMyAccountLogic.class);
        }
    }

    @Override
    public void getRechargePreset() {
        if (UserSession.getInstance().hasUserId()) {
            RechargePresetParams params = new RechargePresetParams();
            request(params,GetRechargePresetLogic.class);
        }
    }

    @Override
    public void getUserSig(LiveUserSignParams data) {
        request(data,GetLiveImUserSignLogic.class);
    }

    @Override
    public void requestPraiseCountResult(LivePraiseCountParams params) {
        request(params, PraiseCountLogic.class);
    }

    @Override
    public void requestLiveRead(String liveId) {
        // The praise params object is used here only to carry the live id into the query map.
        LiveAddPraiseParams params = new LiveAddPraiseParams();
        params.setLiveId(liveId);
        // Calls the API directly instead of going through request, so the reply never passes
        // through handleReply or handleSuccessReply.
        RetrofitManager.getInstance().create(NewsApiService.class).getLiveReadCount(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<NewsPropertiesBean>bindBaseView(mView))
                .subscribe(new Observer<NewsPropertiesBean>() {
                    @Override
                    public void onNext(NewsPropertiesBean newsPropertiesBean) {
                        mView.handleLiveWatchNum(newsPropertiesBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only printed; the view gets neither handleLiveWatchNum nor
                        // handleError.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The disposable is not kept; the chain's end is left to the lifecycle binding
                    // applied by compose.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Chooses between handleError and handleSuccessReply for a reply. Example: _success true and
     * status 401 gives handleError(true, tag, 401, msg). _success true and status 200 gives
     * handleSuccessReply. _success false gives handleError(false, tag, _responseCode, _response)
     * whatever the status.
     */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String tag, T result, P params) {

        // NewsSendGiftLogic replies skip both checks, so the view's handleSendGift runs even when
        // _success is false or the status is not 200.
        if (NewsSendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            handleSuccessReply(tag, result, params);
        }
        else {
            // An unsuccessful reply is reported with the reply's own response code and text, and
            // isApiError set to false.
            if (!result._success) {
                handleError(false, tag, result._responseCode, result._response);
            }
            else {
                // Only an exact status of 200 counts as success; any other value, including 0, is
                // reported as an API error with the server's status and msg.
                if (result.status != 200) {
                    handleError(true, tag, result.status, result.msg);
                }
                else {
                    handleSuccessReply(tag, result, params);
                }
            }
        }
    }

    @Override
    public void requestSlowLiveRealUrl(SlowLiveParam slowLiveParam) {
        // Follows the same direct Retrofit path as requestLiveRead. Results go to
        // handleSlowLiveRealUrl, and a failure is only printed.
        RetrofitManager.getInstance().create(NewsApiService.class).getRealTimePreview(slowLiveParam.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SlowLiveResponse>bindBaseView(mView))
                .subscribe(new Observer<SlowLiveResponse>() {
                    @Override
                    public void onNext(SlowLiveResponse result) {
                        mView.handleSlowLiveRealUrl(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void sendGift(NewsLiveSendGiftParams newsLiveSendGiftParams) {
        // The reply to this request takes the unchecked branch in handleReply.
        request(newsLiveSendGiftParams, NewsSendGiftLogic.class);
    }

    @Override
    public void queryGiftRewardConfig(LiveIdParam liveIdParam) {
        // On success, the view gets only the canReward flag, through showGiftReward.
        request(liveIdParam, LiveGiftRewardConfigLogic.class);
    }
}
