/*
 * Personal tab that shows the user card and the menu of the user's own pages. initWidget wires the
 * views, the back arrow and a four-column menu, and initData creates a LoginPresenter. onResume
 * and the login and profile-change events all call updateUserInfoView. Logged in, that method
 * redraws from UserSession and asks the presenter for points and user details. Answers come back
 * through the LoginWrapper.View callbacks, some of which are passed on to LoginViewHelper and many
 * left empty. The presenter is destroyed in onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.me.adapter.MeMenuAdapter;
import auth.UserSession;
import click.guard.ClickGuard;
import click.guard.ImageLoader;
import login.LoginViewHelper;

/**
 * The default "personal" tab (route /me/meFragment, also hosted by MeActivity with
 * FROM_ACTIVITY = true): the user's card (avatar, name, points) and the menu of the user's own
 * pages. Logged out, the card asks to log in; logged in, it shows the session's user and refreshes
 * it and the points through LoginPresenter.
 */
@Route(path = "/me/meFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {

    /**
     * Null until initData and again after onDestroy; updateUserInfoView skips its requests while
     * it is null.
     */
    public LoginWrapper.Presenter presenter;
    public MeMenuAdapter menuAdapter;
    public ImageView ivBack;
    public ImageView ivUserLogo;
    public TextView tvUsername;
    public TextView tvDesc;
    public TextView tvScore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ivBack = findViewById(R.id.iv_back);
        ivUserLogo = findViewById(R.id.iv_user_logo);
        tvUsername = findViewById(R.id.tv_username);
        tvDesc = findViewById(R.id.iv_desc);
        tvScore = findViewById(R.id.tv_score);
        // The back arrow shows only when the FROM_ACTIVITY argument is true; without arguments the
        // page acts as a tab and hides it.
        boolean fromActivity = getArguments() != null && getArguments().getBoolean("FROM_ACTIVITY");
        ivBack.setVisibility(fromActivity ? View.VISIBLE : View.GONE);
        ivBack.setOnClickListener(v -> getActivity().finish());
        // Avatar and name share this listener. Logged in, they open profile editing; otherwise
        // they open login.
        View.OnClickListener openUser = v -> {
            if (UserSession.getInstance().hasUserId()) {
                AppNavigator.openPath("/me/ModifyInfoActivity");
            } else {
                AppNavigator.openLogin(getActivity());
            }
        };
        ivUserLogo.setOnClickListener(openUser);
        tvUsername.setOnClickListener(openUser);
        // The points text opens the points page whether or not the user is logged in.
        tvScore.setOnClickListener(v -> AppNavigator.openIntegral(attachedContext));

        RecyclerView recyclerView = findViewById(R.id.rv_me_menu);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new MeMenuAdapter(buildMenu());
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops rapid repeat taps so one menu page isn't opened twice.
            if (!ClickGuard.isFastClick()) {
                // The item's text, not its position, decides the target.
                openMenuItem(menuAdapter.getData().get(position).getItem_txt());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created here and used by updateUserInfoView for the points and detail requests.
        presenter = new LoginPresenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so changes made on other screens show up and, when
        // logged in, points and details are asked for again.
        updateUserInfoView();
    }

    /** The menu texts and icons are matched by index. */
    public List<MeItemBean> buildMenu() {
        // Icons are read by the same index as the texts, and 0 is returned where an icon has no
        // resource id.
        TypedArray icons = getResources().obtainTypedArray(R.array.me_function_array_icon);
        String[] texts = getResources().getStringArray(R.array.me_function_array_text);
        List<MeItemBean> list = new ArrayList<>();
        // The number of items follows the text array.
        for (int i = 0; i < texts.length; i++) {
            MeItemBean bean = new MeItemBean();
            bean.setItem_txt(texts[i]);
            bean.setItem_pic(icons.getResourceId(i, 0));
            list.add(bean);
        }
        // The TypedArray must be recycled once read and not used afterwards.
        icons.recycle();
        return list;
    }

    /** Items are told apart by their text, as in the other "me" styles. */
    public void openMenuItem(String name) {
        // Collections and comments go through the login-checked open, and feedback goes through
        // openPathBindChecked. The others open directly. A text that matches no branch does
        // nothing.
        if (name.equals(getString(R.string.collect_news))) {
            AppNavigator.openPathLoginChecked("/me/MyCollectActivity");
        } else if (name.equals(getString(R.string.me_history))) {
            AppNavigator.openPath("/me/HistoryActivity");
        } else if (name.equals(getString(R.string.my_comment))) {
            AppNavigator.openPathLoginChecked("/me/MyCommentActivity");
        } else if (name.equals(getString(R.string.me_my_msg))) {
            AppNavigator.openPath("/me/MyMsgActivity");
        } else if (name.equals(getString(R.string.m_string_feedback_and_complaint))) {
            AppNavigator.openPathBindChecked("/me/FeedBackActivity");
        } else if (name.equals(getString(R.string.me_setting))) {
            AppNavigator.openPath("/me/activity/SettingActivity");
        }
    }

    public void updateUserInfoView() {
        UserInfoBean user = UserSession.getInstance().getUserInfo();
        // A missing user or an empty id counts as logged out: the placeholder card is shown and no
        // request is sent.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            tvUsername.setText(R.string.me_login_account);
            tvDesc.setText(R.string.me_login_more_experience);
            tvScore.setText(R.string.me_login_before_show);
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_user_default));
            return;
        }
        tvUsername.setText(user.getUsername());
        tvDesc.setText(user.getPhone());
        // An empty avatar address falls back to the default icon instead of a load.
        if (TextUtils.isEmpty(user.getHeadimg())) {
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_user_default));
        } else {
            ImageLoader.loadImage(3, getActivity(), ivUserLogo, user.getHeadimg());
        }
        // Both answers arrive later, in handlePersonalIntegral and handleUserInfo.
        if (presenter != null) {
            presenter.getPersonalIntegral(new PersonalIntegralParams());
            UserInfoParams params = new UserInfoParams();
            params.setUserId(user.getId());
            presenter.getUserInfoDetail(params);
        }
    }

    /**
     * Both events are handled on the main thread because they redraw views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(LoginSuccessEvent event) {
        updateUserInfoView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInfo(ModifyUserInfoEvent event) {
        updateUserInfoView();
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /** Stores the fresh details and redraws the card; no event, so no refresh loop. */
    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // Only the name and phone are redrawn here; the avatar changes on the next
        // updateUserInfoView.
        UserSession.getInstance().updateUserInfo(userInfoBean);
        tvUsername.setText(userInfoBean.getUsername());
        tvDesc.setText(userInfoBean.getPhone());
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
        // A null result shows 0; otherwise the label, a space and the available points, for
        // example label plus " 35".
        tvScore.setText(getString(R.string.me_score2) + " " + (result == null ? 0 : result.getAvailableIntegral()));
    }

    /**
     * The remaining LoginWrapper.View callbacks that this page doesn't use are left empty; the
     * others are passed to LoginViewHelper with this fragment.
     */
    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> data) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Only a failed points request, tagged with PersonalIntegralLogic's class name, resets the
        // score to 0; other errors change nothing.
        if (PersonalIntegralLogic.class.getName().equals(tag)) {
            tvScore.setText(getString(R.string.me_score2) + " 0");
        }
    }

    @Override
    public void handleLoginResult(LoginResult result) {
    }

    @Override
    public void handleUnReadMessage(boolean hasUnReadMessage) {
        LoginViewHelper.handleUnReadMessage(this, hasUnReadMessage);
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult siteInfoResult) {
    }

    @Override
    public void handleDraftLib(UserDeptResult result) {
        LoginViewHelper.handleDraftLib(this, result);
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse result) {
    }

    @Override
    public void handleO2oToken(O2oTokenResponse result) {
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse result) {
    }

    @Override
    public void handleEedsEnterList(List<MeItemBean> data) {
        LoginViewHelper.handleEedsEnterList(this, data);
    }

    @Override
    public void handleSendCodeResult(CommonResponse data) {
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse data) {
    }

    @Override
    public void handleFindByVerifyPhone(Boolean isExit) {
    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse) {
        LoginViewHelper.handlePunchTheClock(this, canPunchTheClockResponse);
    }

    @Override
    public void handleUnAuditNum(NumResponse result) {
        LoginViewHelper.handleUnAuditNum(this, result);
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse signInActivityResponse) {
        LoginViewHelper.handleSignInActivity(this, signInActivityResponse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after destroying it, so a later updateUserInfoView sends no requests.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
