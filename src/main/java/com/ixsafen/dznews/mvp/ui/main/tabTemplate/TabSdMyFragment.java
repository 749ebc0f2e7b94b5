/*
 * Builds the "mine" tab: a list of action entries under two header views, whose look follows
 * whether a user is signed in. initWidget fills the list with fixed and server-configured entries,
 * then asks the presenter for the current user. The answer arrives in handleUserInfo, which
 * records the login state in isLogin and redraws both headers. A string event on the bus repeats
 * the same fetch. Header and item clicks read isLogin through checkLogin, so entries that need an
 * account send a signed-out user to the phone login page instead.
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
import com.ixsafen.dznews.mvp.ui.main.widget.MineHorizontalHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * One instance serves as the presenter's view, the head-click listener and the list item listener,
 * so every callback lands here and shares isLogin.
 */
public class TabSdMyFragment extends HBaseTitleFragment<UserInfoPresenter> implements MineHeadView.OnUserHeadClick, UserInfoContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MineHeadView mMineHeadView;
    private MineHorizontalHeadView mineHorizontalHeadView;
    private MineActionMenuAdapter mAdapter;
    /**
     * Set only in handleUserInfo and false until the first result arrives, so any click before
     * then is treated as signed out.
     */
    private boolean isLogin;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Supplies the mPresenter used in initWidget and onEvent; the module is given this
        // fragment as the contract view.
        DaggerUserInfoComponent //如找不到该类,请编译一下项目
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
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base title bar and its divider are hidden; the two header views added below form the
        // top of the list instead.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new MineActionMenuAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mMineHeadView = new MineHeadView(getContext());
        mineHorizontalHeadView = new MineHorizontalHeadView(getContext());
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        // Headers are added in this order, so the user head view sits above the horizontal one.
        mAdapter.addHeaderView(mMineHeadView);
        mAdapter.addHeaderView(mineHorizontalHeadView);
        // The menu does not depend on login state, so it is built at once without waiting for the
        // user request.
        setDefultActionMenuList();
        // The result comes back through handleUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Builds the entries with the type tags that onItemClick switches on: 2 for score, added only
     * when init data has a score URL, then 3 for comments and 4 for collection, one tag-0 entry
     * per server user config in list order, and 5 for settings last. With a score URL and two
     * configs the list holds six entries: score, comments, collection, config one, config two,
     * settings.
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
        List<UserConfig> userConfigs = DUtils.getUerConfigs();
        // A null or empty config list adds no entries.
        if (userConfigs != null && userConfigs.size() > 0) {
            for (int i = 0, length = userConfigs.size(); i < length; i++) {
                UserConfig userConfig = userConfigs.get(i);
                MineActionEntity entity = new MineActionEntity();
                entity.setUserConfig(userConfig);
                entity.setItemTypeTag(0);
                actionEntities.add(entity);
            }
        }
        MineActionEntity settingActionEntity = new MineActionEntity();
        settingActionEntity.setActionItemName("设置");
        settingActionEntity.setItemTypeTag(5);
        settingActionEntity.setActionItemIconRes(R.mipmap.mine_setting_icon);
        actionEntities.add(settingActionEntity);
        // replaceData swaps the whole list, so running this again does not duplicate entries.
        mAdapter.replaceData(actionEntities);
    }


    /**
     * A user shows avatar and username over a transparent name background; a null user shows the
     * default image and a register/login prompt on a bordered background. Does nothing if the head
     * view has not been created.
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
     * A thin divider between rows, inset on both sides and also drawn after the last row.
     */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10)
                .showLastDivider()
                .build();
    }

    @Override
    public void onUserHeadClick(View view) {
        // When signed out, checkLogin has already opened the login page, so nothing more is done
        // here.
        if (checkLogin()) {
            PageSkip.startActivity(getContext(), "/user/UserInfoActivity", null);
        }
    }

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
    public void handleUserInfo(DUser dUser) {
        // A null user means no one is signed in; the flag is updated before the headers so that
        // later checkLogin calls see the new state.
        isLogin = (dUser != null);
        mineHorizontalHeadView.setLogin(isLogin);
        setMineHeadByLoginStatus(dUser);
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
     * Runs on the main thread; any other string posted to the bus is ignored. The fetch ends in
     * handleUserInfo, which refreshes both headers.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, whose entries all come from
        // setDefultActionMenuList.
        MineActionEntity actionEntity = (MineActionEntity) mAdapter.getData().get(position);
        // Score and comments need a login; collection opens without a check; settings always opens
        // and receives the current login state as the hasLogin extra.
        switch (actionEntity.getItemTypeTag()) {
            case 2:
                if (checkLogin()) {
                    // The score URL is read again at click time rather than stored in the entry.
                    String url = DUtils.getAppInitData(mContext).getUrlMyScore();
                    WapDetailActivity.openWapLink(mContext, url, "我的积分", "", false, false);
                }
                break;
            case 3:
                if (checkLogin()) {
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                }

                break;
            case 4:
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            case 5:
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", mBundle);
                break;
            case 1:
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case 0:
                // entry configured by the server
                UserConfig userConfig = actionEntity.getUserConfig();
                // A config entry is turned into a CarouselNews so the shared news navigation in
                // PageSkip can open it; the display mode is fixed for all such entries.
                CarouselNews carouse = new CarouselNews();
                carouse.setId(userConfig.getModilarId());
                carouse.setTemplate(userConfig.getTemplate());
                carouse.setTitle(userConfig.getModilarTitle());
                carouse.setIsMine(userConfig.getIsMine());
                carouse.setLinkUrl(userConfig.getModilarLinkUrl());
                carouse.setDisplayMode("DNWS001");
                // The template picks the route: the three listed templates need a login, the
                // upload template opens the upload page with the item in the bundle, and any other
                // template opens the detail page without a login check.
                switch (carouse.getTemplate()) {
                    case "TUPL001":
                    case "TUPL002":
                    case "TUPL003":
                        if (checkLogin()) {
                            PageSkip.skipNewsDetailPage(getContext(), carouse);
                        }
                        break;
                    case "TUPL101":
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_DEP_SUB_DATA", carouse);
                        PageSkip.startActivity(mContext, "/main/DepUploadActivity", bundle);
                        break;
                    default:
                        PageSkip.skipNewsDetailPage(getContext(), carouse);
                        break;

                }

                break;
        }

    }

    /**
     * When signed out, opens the login page as a side effect, then returns the flag, so callers
     * continue only on true. True requires an earlier non-null handleUserInfo.
     */
    private boolean checkLogin() {
        if (!isLogin) {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
    }
}
