/*
 * Shows the user tab as a RecyclerView of action menu items under a MineHeadView header that holds
 * the avatar and nickname. setupFragmentComponent injects the UserInfoPresenter, and initWidget
 * then builds the adapter, header and menu list and asks the presenter for user info. The answer
 * comes back through handleUserInfo, which sets the shared isLogin flag and redraws the header.
 * checkLogin reads that flag to gate the header click and some menu items, opening the phone login
 * route when it is false. A bus event carrying a fixed string asks for the user info again, so the
 * header and the flag refresh.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MineActionMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.MineHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabMyFragment extends HBaseTitleFragment<UserInfoPresenter> implements MineHeadView.OnUserHeadClick, UserInfoContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * ButterKnife fills this from the recyclerView id in fragment_mine, so it can only be used
     * after the base fragment has bound the layout, as initWidget does.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MineActionMenuAdapter mAdapter;
    private MineHeadView mMineHeadView;
    /**
     * Holds the login state from the last handleUserInfo call. It stays false until the presenter
     * first answers, so an early tap on a gated item opens the login page.
     */
    private boolean isLogin;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that holds this view,
        // and injects mPresenter. initWidget and onEvent both call the presenter, so injection
        // must happen before them.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle rootView) {
        super.initWidget(rootView);
        // Hides the base class's title bar and its divider, so the list and its header start at
        // the top of the fragment.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new MineActionMenuAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // The header is added to the adapter rather than to the layout, so it scrolls together
        // with the menu items.
        mMineHeadView = new MineHeadView(getContext());
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        mAdapter.addHeaderView(mMineHeadView);
        // The menu is filled before user info is requested. Until handleUserInfo runs, the header
        // keeps MineHeadView's initial content.
        setDefultActionMenuList();
        mPresenter.getUserInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Builds the fixed menu, where each entry's item type tag selects its branch in onItemClick.
     * The points entry (tag 2, with the sign-in annex text) is added only when the app init data
     * has a non-empty points URL. The list is therefore comment 3, collection 4, settings 5, or
     * those three after points 2. replaceData swaps the whole adapter list, so calling this again
     * does not duplicate entries.
     */
    private void setDefultActionMenuList() {
        List<MineActionEntity> actionEntities = new ArrayList<>();
        if (!TextUtils.isEmpty(DUtils.getAppInitData(mContext).getUrlMyScore())) {
            MineActionEntity coreActionEntity = new MineActionEntity();
            coreActionEntity.setActionItemName("我的积分");
            coreActionEntity.setItemTypeTag(2);
            coreActionEntity.setActionItemAnnexInfo("签到");
            coreActionEntity.setActionItemIconRes(R.mipmap.mine_core_icon);
            actionEntities.add(coreActionEntity);
        }
        MineActionEntity commentActionEntity = new MineActionEntity();
        commentActionEntity.setActionItemName("我的评论");
        commentActionEntity.setItemTypeTag(3);
        commentActionEntity.setActionItemIconRes(R.mipmap.mine_comment_icon);
        actionEntities.add(commentActionEntity);

        MineActionEntity collectionActionEntity = new MineActionEntity();
        collectionActionEntity.setActionItemName("我的收藏");
        collectionActionEntity.setItemTypeTag(4);
        collectionActionEntity.setActionItemIconRes(R.mipmap.mine_collection_icon);
        actionEntities.add(collectionActionEntity);

        MineActionEntity settingActionEntity = new MineActionEntity();
        settingActionEntity.setActionItemName("设置");
        settingActionEntity.setItemTypeTag(5);
        settingActionEntity.setActionItemIconRes(R.mipmap.mine_setting_icon);
        actionEntities.add(settingActionEntity);
        mAdapter.replaceData(actionEntities);
    }

    /**
     * Does nothing if initWidget has not yet created the header. A non-null user fills in the
     * avatar and username over a transparent nickname background. A null user shows the default
     * avatar and the register/login prompt on the login_wihte_stoke_bg drawable.
     */
    private void setMineHeadByLoginStatus(DUser dUser) {
        if (mMineHeadView != null) {
            if (dUser != null) {
                mMineHeadView.setUserHeadImage(dUser.getAvatar());
                mMineHeadView.setNickName(dUser.getUsername());
                mMineHeadView.setTvNickNameBackgroundColor(getResources().getColor(R.color.all_transparent));
            } else {
                mMineHeadView.setUserHeadImage(R.mipmap.usermine_head_default);
                mMineHeadView.setNickName("注册/登录");
                mMineHeadView.setTvNickNameBackgroundResource(com.ixsafen.dznews.R.drawable.login_wihte_stoke_bg);
            }
        }
    }

    /**
     * Draws size_0_5 lines in mine_line_color with size_10 margins at both ends. showLastDivider
     * also draws a line after the final item.
     */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10)
                .showLastDivider()
                .build();
    }

    /**
     * The header opens the user info page only when logged in; otherwise checkLogin has already
     * started the login page.
     */
    @Override
    public void onUserHeadClick(View view) {
        //个人信息详情页点击跳转
        if (checkLogin())
        PageSkip.startActivity(getContext(), "/user/UserInfoActivity",null);
    }

    /**
     * These contract view callbacks, and the update callbacks further down, have empty bodies, so
     * presenter calls to them change nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * A null user counts as logged out. The flag is set before the header update, so later taps
     * see the same state the header shows.
     */
    @Override
    public void handleUserInfo(DUser dUser) {
        if (dUser == null) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        setMineHeadByLoginStatus(dUser);
    }

    /**
     * position indexes the adapter's data list, and every entry there is a MineActionEntity from
     * setDefultActionMenuList, so the cast holds. Points and comments go through checkLogin, while
     * collection opens without it. Settings always opens and receives the current isLogin under
     * hasLogin. For example, a logged-out tap on comments starts the phone login page and does
     * nothing else.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineActionEntity actionEntity = (MineActionEntity) mAdapter.getData().get(position);
        switch (actionEntity.getItemTypeTag()) {
            case 1: //消息中心
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case 2: //我的积分
                if (checkLogin()) {
                    String urlMyScore = DUtils.getAppInitData(mContext).getUrlMyScore();
                    WapDetailActivity.openWapLink(mContext, urlMyScore, "我的积分", "", false, false);
                }
                break;
            case 3: //我的评论
                if (checkLogin())
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                break;
            case 4: //我的收藏
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            case 5: //设置
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", mBundle);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the flag unchanged. When the flag is false it also starts the phone login route, so
     * callers only need to act on true.
     */
    private boolean checkLogin() {
        if (!isLogin) {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    @Override
    public void handleUpdatePwdSucccess() {

    }

    /**
     * The subscriber mode delivers this on the main thread, where the resulting header update
     * runs. Only the exact EventToRefreshUserInfo string triggers a reload; any other string is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }
}
