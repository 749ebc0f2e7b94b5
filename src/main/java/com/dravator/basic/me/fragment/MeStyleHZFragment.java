/*
 * Builds the personal center page: a user header with name, avatar and real-name state, e-card
 * figures for balance, bank cards and coupons, and three channel grids, two loaded by channel code
 * and one built locally. Header data is read from UserSession by updateUserInfoView, which redraws
 * and then asks the presenter for fresh details. The result comes back in handleUserInfo, is
 * written to the session, and triggers another redraw. lastRefreshTime limits throttled redraws to
 * one per 10 seconds. EventBus subscribers redraw the header or e-card views, and click handlers
 * route to login, native pages or web pages.
 */
package com.dravator.basic.me.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.ApiUrls;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLazyFragment;
import com.dravator.basic.core.utils.ECardHelper;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.hz.ECardData;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import advert.ChannelUtil;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ChannelCardAdapter;
import app.news.adapter.ChannelHeaderAdapter;

import auth.UserSession;

import click.guard.ImageLoader;

import app.statistic.EventTracker;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.LoginViewHelper;

@Route(path = "/me/meStyleHZFragment")
public class MeStyleHZFragment extends BaseLazyFragment implements LoginWrapper.View {

    /**
     * Bound by ButterKnife to views in the layout returned by getLayoutId. Click handling compares
     * the same views by R.id.
     */
    @BindView(R2.id.rv_common)
    public RecyclerView rvCommon;
    @BindView(R2.id.rv_card)
    public RecyclerView rvCard;
    @BindView(R2.id.ll_more)
    public LinearLayout llMore;
    @BindView(R2.id.rv_more)
    public RecyclerView rvMore;
    @BindView(R2.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R2.id.tv_username)
    public TextView tvUsername;
    @BindView(R2.id.tv_card_num)
    public TextView tvCardNum;
    @BindView(R2.id.tvMyVerifyState)
    public TextView tvMyVerifyState;
    @BindView(R2.id.tvMyVerifyGo)
    public TextView tvMyVerifyGo;
    @BindView(R2.id.tv_balance_num)
    public TextView tvBalanceNum;
    @BindView(R2.id.tv_bank_num)
    public TextView tvBankNum;
    @BindView(R2.id.tv_balance_go)
    public TextView tvBalanceGo;


    /**
     * Wall-clock milliseconds of the last redraw that passed the throttle check, whether throttled
     * or not. It starts at 0, so the first throttled call always passes.
     */
    public long lastRefreshTime;

    /**
     * Created in initPresenter unless setPresenter supplied one first. It is destroyed and set to
     * null in onDestroy. requestUserInfoDetail uses it without a null check, so it must exist
     * before any detail request.
     */
    public LoginWrapper.Presenter presenter;


    @Override
    public void handleUnReadMessage(boolean isNoReadMessege) {
        // Handling is delegated to LoginViewHelper with this fragment as the view, as with the
        // other non-empty callbacks below.
        LoginViewHelper.handleUnReadMessage(this, isNoReadMessege);
    }

    /**
     * 签到活动
     */
    @Override
    public void handleSignInActivity(SignInActivityResponse signInActivityResponse) {
        LoginViewHelper.handleSignInActivity(this, signInActivityResponse);
    }

    /**
     * 获取未审核收稿通知：
     */
    @Override
    public void handleUnAuditNum(NumResponse response) {
        LoginViewHelper.handleUnAuditNum(this, response);
    }

    /**
     * This and the other empty callbacks ignore their results on this page.
     */
    @Override
    public void handleFindByVerifyPhone(Boolean isPhoneUnique) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {

    }

    @Override
    public void handleEedsEnterList(List entities) {
        LoginViewHelper.handleEedsEnterList(this, entities);
    }

    @Override
    public void handleDraftLib(UserDeptResult json) {
        LoginViewHelper.handleDraftLib(this, json);
    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse canResponse) {
        LoginViewHelper.handlePunchTheClock(this, canResponse);
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse integralResponse) {
    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response) {

    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse isOAdminResponse) {

    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse o2oObjResponse) {

    }

    @Override
    public void handleO2oToken(O2oTokenResponse tokenResponse) {

    }


    @Override
    public void handleUserInfo(UserInfoBean result) {
        // The session is updated first because the redraw below reads the user only from
        // UserSession.
        UserSession.getInstance().updateUserInfo(result);
        // Throttled, so a response arriving within 10 seconds of the redraw that requested it
        // updates the session but leaves the views unchanged. This also stops each response from
        // starting another request at once.
        refreshUserInfoThrottled();
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse result) {

    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
    }

    @Override
    public void handleLoginResult(LoginResult loginResult) {
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        // Failed third-party logins are ignored. On success, details are requested for the
        // returned user's id.
        if (thirdLoginResult._success) {
            requestUserInfoDetail(thirdLoginResult.getUser().getId());
        }
    }

    @Override
    public void handleError(boolean firstPage, String tag, int errorLevel, String errorMsg) {
        // Throttled, so a failing detail request is sent again at most once per 10 s.
        if (tag.equals(UserInfoLogic.class.getName())) {
            refreshUserInfoThrottled();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        // The presenter is created during data setup, separately from the view setup in
        // initWidget.
        initPresenter();
    }

    @Override
    public void initWidget(Bundle extras) {
        super.initWidget(extras);
        // Builds the channel lists and shifts the avatar below the status bar.
        initContentViews();
    }

    public MeStyleHZFragment() {
        // Required empty public constructor
    }

    public static MeStyleHZFragment newInstance() {
        return new MeStyleHZFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_hz;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter that was never created or was already released.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Reloads e-card data through ECardHelper after a login. The header is left to the other
        // refresh paths.
        ECardHelper.INSTANCE.loadECardData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent modifyUserInfoEvent) {
        // Unthrottled, so the header is redrawn whenever a logged-in user exists, and
        // lastRefreshTime is reset.
        updateUserInfoView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tries a throttled redraw. Switching back within 10 seconds of the last
        // redraw changes nothing.
        refreshUserInfoThrottled();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // hashCode identifies this fragment instance to the tracker.
        EventTracker.getInstance().onPageVisit(hashCode());
    }

    @OnClick({R2.id.iv_user_logo,

            R2.id.tvMyVerifyGo,
            R2.id.tv_modify, R2.id.tv_apply,
            R2.id.tv_setting,
            R2.id.tv_servicer,
            R2.id.ll_card, R2.id.ll_blank, R2.id.ll_wallet,
            R2.id.ll_balance,
            R2.id.tv_balance_go,
            R2.id.tv_username,})
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        // Views are bound by R2 ids but compared with R ids. Each branch returns after handling
        // its id, so at most one action runs per click.
        int id = view.getId();


        // With a logged-in user, tapping the avatar or name does nothing. Only a missing user id
        // opens login.
        if (id == R.id.iv_user_logo || id == R.id.tv_username) {
            if (!UserSession.getInstance().hasUserId()) {
                AppNavigator.openLogin(mContext);
            }
            return;
        }
        if (id == R.id.tv_modify) {
            if (UserSession.getInstance().hasUserId()) {
                AppNavigator.openPath("/me/ModifyInfoActivity");
            } else {
                AppNavigator.openLogin(mContext);
            }
            return;
        }

        if (id == R.id.tv_apply) {
            // Unlike most other branches, no login check is done here. openPathBindChecked decides
            // what happens.
            AppNavigator.openPathBindChecked("/mc/activity/RegisterCertificationActivity");
            return;
        }
        if (id == R.id.tv_setting) {
            AppNavigator.openPath("/me/activity/SettingActivity");
            return;
        }
        if (id == R.id.tv_servicer) {
            // The chat URL appends uid, avatar, nickName and phone as query values. Avatar and
            // name are URL-encoded with the platform default charset. A null avatar becomes an
            // empty value, giving "&avatar=&nickName=…".
            if (AppNavigator.checkLoginBound()) {
                UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4
                                        , "官方客服", ApiUrls.INSTANCE.getKefuChatUrl()
                                        + "&uid=" + userInfoBean.getM2oId() + "&avatar=" + URLEncoder.encode(userInfoBean.getHeadimg() == null ? "" : userInfoBean.getHeadimg()) + "&nickName=" + URLEncoder.encode(userInfoBean.getUsername()) + "&phone=" + userInfoBean.getPhone() + "&showOutlinkMenu=0")
                        )
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }

            return;
        }

        if (id == R.id.ll_card) {
            // Opens the coupon list web page with hideTopView=1, or the login page when no user id
            // is stored.
            if (UserSession.getInstance().hasUserId()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4
                                        , "钱包", ApiUrls.INSTANCE.getCouponListRoute() + "?hideTopView=1")
                        )
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                AppNavigator.openLogin(mContext);
            }
            return;
        }

        // Four different views share one destination, the wallet web page built from getZjfkAppId
        // plus "?hideTopView=1".
        if (id == R.id.ll_blank || id == R.id.ll_balance || id == R.id.ll_wallet || id == R.id.tv_balance_go) {
            if (UserSession.getInstance().hasUserId()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4
                                        , "钱包", ApiUrls.INSTANCE.getZjfkAppId() + "?hideTopView=1")
                        )
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                AppNavigator.openLogin(mContext);
            }
            return;
        }

        if (id == R.id.tvMyVerifyGo) {
            UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
            // Without stored user info or with an empty id, the tap silently does nothing. Unlike
            // other branches, it does not open login.
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4
                                        , "实名认证", "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0")
                        )
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
            return;
        }

    }


    // 更多
    class MoreViewItemClick implements BaseNewsAdapter.ItemClickListener<ChannelBean> {

        @Override
        public void itemClick(int postion, ChannelBean listObject, View view) {
            AppNavigator.openChannel(view.getContext(), listObject);
        }
    }


    class CardViewItemClick implements BaseNewsAdapter.ItemClickListener<ChannelBean> {
        @Override
        public void itemClick(int postion, ChannelBean childListObject, View view) {
            AppNavigator.openChannel(view.getContext(), childListObject);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent modifyUserInfoEvent) {
        // Only RELOAD_USER_UI triggers an unthrottled redraw. Other MediaCheckEvent types are
        // ignored.
        if (modifyUserInfoEvent.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            updateUserInfoView(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent refreshUserInfoEvent) {
        // TextUtils.isEmpty treats null as empty, so events without a user id send no request.
        if (!TextUtils.isEmpty(refreshUserInfoEvent.getUserId()))
            requestUserInfoDetail(refreshUserInfoEvent.getUserId());
    }

    public final void initCommonChannels() {

        // A LinearLayoutManager built only from the context lays out the list vertically.
        rvCommon.setLayoutManager(new LinearLayoutManager(attachedContext));

        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("xinhua_center_son1_temp");
        ChannelUtil.loadChannelListWithCallback(attachedContext, channelListParams, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                // The callback may arrive after the fragment is detached. A null attachedContext
                // skips building the adapter.
                if (attachedContext != null) {
                    //接口获取数据
                    List<ChannelBean> channelList = result.getList();
                    ChannelHeaderAdapter channelHeaderAdapter = new ChannelHeaderAdapter(attachedContext);
                    rvCommon.setAdapter(channelHeaderAdapter);
                    // A new adapter is created for every result and holds the whole list as a
                    // single header entry.
                    channelHeaderAdapter.addHeader(new ChannelHeaderData(20011, channelList));

                }
            }
        });
    }

    public final void initPresenter() {
        ARouter.getInstance().inject(this);
        // A presenter injected earlier through setPresenter is kept. A new LoginPresenter is made
        // only when none exists.
        if (presenter == null)
            presenter = new LoginPresenter(getContext(), this);
        ECardHelper.INSTANCE.loadECardData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshECardData(ECardData cardData) {
        if (cardData != null) {
            // With no card map, all counts show "0" and the balance number is hidden in favour of
            // the go button.
            if (cardData.getCardDataMap() == null) {
                tvBankNum.setText("0");
                tvCardNum.setText("0");
                tvBalanceGo.setVisibility(View.VISIBLE);
                tvBalanceNum.setText("0");
                tvBalanceNum.setVisibility(View.GONE);
                return;
            } else {
                if (cardData.hasECardStatus()) {
                    // Status "2" shows the numeric balance. Any other status shows the go button.
                    // For example, status "1" with balance " 12.5 " sets the text to "12.5" but
                    // keeps it hidden.
                    if (!TextUtils.equals("2", cardData.getECardStatus())) {
                        tvBalanceGo.setVisibility(View.VISIBLE);
                        tvBalanceNum.setVisibility(View.GONE);
                    } else {
                        tvBalanceGo.setVisibility(View.GONE);
                        tvBalanceNum.setVisibility(View.VISIBLE);
                    }
                }
                // Each field is written only when its has-flag is set, so absent fields keep their
                // previous text.
                if (cardData.hasBalance() && !TextUtils.isEmpty(cardData.getBalance())) {
                    tvBalanceNum.setText(cardData.getBalance().trim());
                }
                if (cardData.hasBankCardNum()) {
                    tvBankNum.setText(cardData.getBankCardNum());
                }
                if (cardData.hasCouponNum()) {
                    tvCardNum.setText(cardData.getCouponNum());
                }
            }
        }
    }

    public final void initMoreChannels() {

        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("xinhua_center_son2_temp");
        ChannelUtil.loadChannelListWithCallback(attachedContext, channelListParams, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                //接口获取数据
                List<ChannelBean> channelList = result.getList();
                // The "more" section is shown only with a non-empty list and an attached context.
                // Otherwise it is hidden.
                if (channelList != null && !channelList.isEmpty() && attachedContext != null) {
                    llMore.setVisibility(View.VISIBLE);
                    BaseNewsAdapter adapter = new ChannelCardAdapter(attachedContext, channelList);
                    adapter.setItemClickListener(new MoreViewItemClick());
                    rvMore.setAdapter(adapter);
                } else {
                    llMore.setVisibility(View.GONE);
                }
            }
        });

    }

    public final void initCardChannels() {
        // Four fixed entries of source type "inner" and channel type 5. All but the shop link add
        // "?hideTopView=1".
        List<ChannelBean> channelBeans = new ArrayList<>();
        ChannelBean channelBean1 = new ChannelBean("icon_hz_order.png", "我的订单");
        channelBean1.setSourceType("inner");
        channelBean1.setChannelType(5);
        channelBean1.setLinkUrl(ApiUrls.INSTANCE.getMineRoute() + "?hideTopView=1");
        channelBeans.add(channelBean1);

        ChannelBean channelBean2 = new ChannelBean("icon_hz_judge.png", "评价中心");
        channelBean2.setSourceType("inner");
        channelBean2.setChannelType(5);
        channelBean2.setLinkUrl(ApiUrls.INSTANCE.getCommentCenterRoute() + "?hideTopView=1");
        channelBeans.add(channelBean2);

        ChannelBean channelBean3 = new ChannelBean("icon_hz_ticket.png", "券红包");
        channelBean3.setSourceType("inner");
        channelBean3.setChannelType(5);
        channelBean3.setLinkUrl(ApiUrls.INSTANCE.getCouponRoute() + "?hideTopView=1");
        channelBeans.add(channelBean3);

        ChannelBean channelBean4 = new ChannelBean("icon_hz_shop.png", "商城");
        channelBean4.setSourceType("inner");
        channelBean4.setChannelType(5);
        channelBean4.setLinkUrl(ApiUrls.INSTANCE.getHomePageRoute());
        channelBeans.add(channelBean4);

        BaseNewsAdapter cardAdapter = new ChannelCardAdapter(attachedContext, channelBeans);
        rvCard.setAdapter(cardAdapter);
        // Items open through AppNavigator.openChannel, the same as the "more" grid.
        cardAdapter.setItemClickListener(new CardViewItemClick());

    }

    public final void refreshUserInfoThrottled() {
        // Every throttled caller goes through here. Event handlers call updateUserInfoView(false)
        // directly to skip the time check.
        updateUserInfoView(true);
    }

    /**
     * Example: a redraw at 100000 ms sets lastRefreshTime. A throttled call at 105000 sees 5000 <
     * 10000 and returns. One at 111000 sees 11000 and proceeds.
     */
    public final void updateUserInfoView(boolean refreshThrottle) {
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        // A user counts as logged in only when stored info has a non-empty id. Otherwise the else
        // branch shows the logged-out state.
        if (userInfo != null && TextUtils.isEmpty(userInfo.getId()) == false) {

            //刷新频率控制
            if (refreshThrottle) {
                long duration = System.currentTimeMillis() - lastRefreshTime;
                if (duration < 10 * 1000) {// 每10秒刷新一次
                    return;
                }
            }
            // Set before the views change, so unthrottled redraws also restart the 10-second
            // window.
            lastRefreshTime = System.currentTimeMillis();

            tvUsername.setText(userInfo.getUsername());
            if (TextUtils.isEmpty(userInfo.getHeadimg())) {
                ImageLoader.clearImage(mContext, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_user_default_hz));
            } else {
                // The default avatar serves as both placeholder and error image.
                ImageLoader.loadImageWithPlaceholders(3, getContext(), ivUserLogo, userInfo.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
            }
            tvMyVerifyState.setVisibility(View.VISIBLE);
            tvMyVerifyGo.setVisibility(View.VISIBLE);
            // Only verifyState 0 counts as unverified. Every other value shows the verified text
            // and icon.
            if (userInfo.getVerifyState() == 0) {
                tvMyVerifyState.setText("未实名");
                tvMyVerifyGo.setText("去实名");
                tvMyVerifyState.setCompoundDrawables(null, null, null, null);
            } else {
                tvMyVerifyState.setText("已实名");
                tvMyVerifyGo.setText("实名信息");
                Drawable drawable = ContextCompat.getDrawable(attachedContext, R.drawable.ic_me_center_verified);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable whose bounds are unset, so
                    // bounds are set to its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvMyVerifyState.setCompoundDrawables(drawable, null, null, null);
                }
            }
            // Each redraw that reaches this line sends one more detail request. Untimed callers
            // (events) therefore each cause a network call.
            requestUserInfoDetail(userInfo.getId());
        } else {
            // The logged-out state sends no request and leaves lastRefreshTime unchanged.
            tvMyVerifyState.setVisibility(View.GONE);
            tvMyVerifyGo.setVisibility(View.GONE);
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_user_default_hz));
        }
    }

    public final void initContentViews() {
        // The two server-driven lists load asynchronously. The card grid is filled at once from
        // local data.
        initCommonChannels();
        initMoreChannels();
        initCardChannels();

        // The cast requires the avatar's parent to be a ConstraintLayout. The top margin is the
        // status bar height plus the value SizeUtils.dp2px returns for 10.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)ivUserLogo.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(attachedContext) + SizeUtils.dp2px(10.0F);
        ivUserLogo.setLayoutParams(layoutParams);
    }

    public final void requestUserInfoDetail(String userId) {
        // A success reaches handleUserInfo. Errors reach handleError, which retries only for the
        // tag matching UserInfoLogic.
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        presenter.getUserInfoDetail(userInfoParams);
    }


    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // Called before initPresenter, this presenter is kept. Called later, it replaces the
        // current one without destroying it.
        this.presenter = presenter;
    }
}
