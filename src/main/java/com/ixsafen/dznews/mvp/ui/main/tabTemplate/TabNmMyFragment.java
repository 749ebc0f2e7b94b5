/*
 * Shows a user tab as a RecyclerView of action menu items under a MineHeadView header with avatar
 * and nickname. The menu combines fixed entries with one entry per UserConfig from DUtils.
 * setupFragmentComponent injects the UserInfoPresenter, and initWidget then builds the adapter,
 * header and menu and requests user info. handleUserInfo receives that info, sets the shared
 * isLogin flag and redraws the header. checkLogin reads the flag to gate the header click and
 * several menu actions, opening the phone login route when it is false. A bus event with a fixed
 * string asks for the user info again.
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
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MineActionMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.MineHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabNmMyFragment extends HBaseTitleFragment<UserInfoPresenter> implements MineHeadView.OnUserHeadClick, UserInfoContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * ButterKnife fills this from the recyclerView id in fragment_mine, so it is only usable after
     * the base fragment binds the layout, as in initWidget.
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
        // and injects mPresenter. initWidget and onEvent call the presenter, so injection must
        // come first.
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
        // Hides the base class's title bar and divider, so the list and its header start at the
        // top.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new MineActionMenuAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The header is added to the adapter rather than to the layout, so it scrolls with the
        // menu.
        mMineHeadView = new MineHeadView(getContext());
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        mAdapter.addHeaderView(mMineHeadView);
        // The menu is filled before user info is requested. The header keeps MineHeadView's
        // initial content until handleUserInfo runs.
        setDefultActionMenuList();
        mPresenter.getUserInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Builds the menu in a fixed order, with each item type tag choosing its branch in
     * onItemClick. Points (tag 2) appears only when the points URL is non-empty. Message 1,
     * comment 3 and collection 4 follow, then one tag-0 entry per UserConfig, with settings 5
     * last. For example, a points URL plus two configs gives points, message, comment, collection,
     * config, config, settings: seven entries. replaceData swaps the whole list, so calling this
     * again does not duplicate entries.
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
        MineActionEntity messageActionEntity = new MineActionEntity();
        messageActionEntity.setActionItemName("消息中心");
        messageActionEntity.setItemTypeTag(1);
        messageActionEntity.setActionItemIconRes(R.mipmap.mine_message_center);
        actionEntities.add(messageActionEntity);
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


        // A null or empty config list adds nothing, leaving settings directly after collection.
        // Tag-0 entries carry only their UserConfig, without a name or icon set here.
        List<UserConfig> userConfigs = DUtils.getUerConfigs();
        if (userConfigs != null) {
            int size = userConfigs.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    UserConfig userConfig = userConfigs.get(i);
                    MineActionEntity entity = new MineActionEntity();
                    entity.setUserConfig(userConfig);
                    entity.setItemTypeTag(0);
                    actionEntities.add(entity);
                }
            }
        }


        MineActionEntity settingActionEntity = new MineActionEntity();
        settingActionEntity.setActionItemName("设置");
        settingActionEntity.setItemTypeTag(5);
        settingActionEntity.setActionItemIconRes(R.mipmap.mine_setting_icon);
        actionEntities.add(settingActionEntity);
        mAdapter.replaceData(actionEntities);
    }

    /**
     * Does nothing before initWidget creates the header. A user fills in the avatar and username
     * over a transparent background; null shows the default avatar and the register/login prompt
     * on the login_wihte_stoke_bg drawable.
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
                mMineHeadView.setTvNickNameBackgroundResource(R.drawable.login_wihte_stoke_bg);
            }
        }
    }

    /**
     * Draws size_0_5 lines in mine_line_color with size_10 margins at both ends; showLastDivider
     * also draws a line after the final item.
     */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10)
                .showLastDivider()
                .build();
    }

    /**
     * Opens the user info page only when logged in; otherwise checkLogin has already started the
     * login page.
     */
    @Override
    public void onUserHeadClick(View view) {
        //个人信息详情页点击跳转
        if (checkLogin())
        PageSkip.startActivity(getContext(), "/user/UserInfoActivity",null);
    }

    /**
     * These contract view callbacks, and the update callbacks further down, have empty bodies, so
     * presenter calls to them change nothing here.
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
     * match what the header shows.
     */
    @Override
    public void handleUserInfo(DUser dUser) {
        isLogin = dUser != null;
        setMineHeadByLoginStatus(dUser);
    }

    /**
     * position indexes the adapter's data list, and every entry there is a MineActionEntity built
     * by setDefultActionMenuList, so the cast holds. The item type tag picks the action, and tags
     * outside 0 to 5 do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineActionEntity actionEntity = (MineActionEntity) mAdapter.getData().get(position);
        switch (actionEntity.getItemTypeTag()) {
            // Copies the module id, template, title, isMine flag and link URL from the UserConfig
            // into a CarouselNews with display mode DNWS001. The template then picks the target
            // page.
            case 0:
                //用户中心模块点击跳转
                UserConfig userConfig = actionEntity.getUserConfig();
                CarouselNews carouse = new CarouselNews();
                carouse.setId(userConfig.getModilarId());
                carouse.setTemplate(userConfig.getTemplate());
                carouse.setTitle(userConfig.getModilarTitle());
                carouse.setIsMine(userConfig.getIsMine());
                carouse.setLinkUrl(userConfig.getModilarLinkUrl());
                carouse.setDisplayMode("DNWS001");

                switch (carouse.getTemplate()) {
                    // The first three templates need a login before the detail page opens. A
                    // logged-out tap opens only the login page.
                    case "TUPL001":
                    case "TUPL002":
                    case "TUPL003":
                        if (checkLogin())
                        PageSkip.skipNewsDetailPage(getContext(), carouse);
                        break;
                    // Passes the built object to the upload activity as a Parcelable under
                    // KEY_DEP_SUB_DATA, without a login check.
                    case "TUPL101":
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_DEP_SUB_DATA", carouse);
                        PageSkip.startActivity(mContext, "/main/DepUploadActivity", bundle);
                        break;
                    // Any other template opens the detail page directly, with no login check.
                    default:
                        PageSkip.skipNewsDetailPage(getContext(), carouse);
                        break;
                }
                break;
            // The message center, collection and settings entries open without checkLogin.
            // Settings receives the current isLogin under hasLogin.
            case 1: //消息中心
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            // Points and comments require a login. The points page loads the same URL whose
            // presence decided whether this entry was listed.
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
     * Returns the flag unchanged. When it is false it also starts the phone login route, so
     * callers act only on true.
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
     * The subscriber mode delivers this on the main thread, where the header update runs. Only the
     * exact EventToRefreshUserInfo string triggers a reload; other strings are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }
}
