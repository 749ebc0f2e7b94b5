/*
 * Shows a leader's profile in a collapsing header with two tabs below it. initData fits the
 * toolbar and header under the status bar, sets up the tab navigator, reads the leader and channel
 * passed in the intent, fills the header from the passed leader and asks the presenter for
 * details. handleLeaderDetail overwrites the header with the fetched data and builds the pager
 * that the tab indicator is bound to. While the page is visible, onResume and onPause report it to
 * the statistics manager, and an app bar listener fades the collapsed title in as the header
 * scrolls.
 */
package com.dravator.basic.main.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.MagicIndicatorBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.main.LeaderDetailPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import click.guard.ThemeManager;
import click.guard.DensityUtils;

import statistics.StatisticsManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import app.adapter2.LeaderDetailPagerAdapter;

@Route(path = "/main/LeaderDetailActivity")
public class LeaderDetailActivity extends BaseActivity<LeaderDetailPresenter> implements LeaderDetailWrapper.View {

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator indicator;
    @BindView(R2.id.v_divider)
    public View divider;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_post)
    public TextView tvPost;
    @BindView(R2.id.tv_sign)
    public TextView tvSign;
    @BindView(R2.id.iv_img)
    public ImageView ivImg;
    @BindView(R2.id.cl_container)
    public ConstraintLayout clContainer;
    @BindView(R2.id.appbar)
    public AppBarLayout appbar;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_title_bg)
    public ImageView ivTitleBg;
    @BindView(R2.id.collapsing_layout)
    public CollapsingToolbarLayout collapsingLayout;
    /**
     * Assigned in setPresenter; initData calls it when a leader is passed, so it has to be set
     * before initData runs.
     */
    public LeaderDetailPresenter presenter;
    /**
     * Read from the "LEADER_DATA" extra; when it is null, the header stays empty, no detail is
     * requested and no statistics are reported.
     */
    public LeaderBean leader;
    /**
     * Optional; when it is null, the reports send a null channel id and name.
     */
    public ChannelBean channel;

    @Override
    public int getContentView() {
        return R.layout.activity_leader_detail;
    }

    @Override
    public void initData() {
        // The status bar style follows the theme's night mode.
        if (ThemeManager.getInstance().isNightMode()) {
            StatusBarUtils.setNightStatusBar(this);

        } else {
            StatusBarUtils.setDayStatusBar(this);
        }
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The page is full screen, so the toolbar grows by the status bar height to keep its
        // content below the status bar.
        layoutParams.height += StatusBarUtils.getStatusBarHeight(this);
        toolbar.setLayoutParams(layoutParams);
        CollapsingToolbarLayout.LayoutParams clParams = (CollapsingToolbarLayout.LayoutParams) clContainer.getLayoutParams();
        int clMinHeight = clParams.height;
        int margin = (int) DensityUtils.dpToPx(this, 44);
        // For example, with a 72px status bar and 44dp equal to 132px at density 3, the top margin
        // is 204px.
        clParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + margin;
        clContainer.setLayoutParams(clParams);
        ViewGroup.LayoutParams collapsingLayoutParams = collapsingLayout.getLayoutParams();
        // The collapsing height is the container's own height plus that margin; a 300px container
        // with a 204px margin gives 504px, so the expanded header holds the whole container.
        collapsingLayoutParams.height = clMinHeight + clParams.topMargin;
        setupAppBarListener();
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An empty ColorDrawable with an intrinsic width of 16dp, shown only between titles,
        // spaces the tabs 16dp apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dpToPx(LeaderDetailActivity.this, 16);
            }
        });
        LeaderDetailParams params = new LeaderDetailParams();
        leader = getIntent().getParcelableExtra("LEADER_DATA");
        channel = getIntent().getParcelableExtra("CHANNEL_DATA");
        // The header is filled at once from the passed-in leader; handleLeaderDetail later
        // replaces these values with the fetched ones.
        if (leader != null) {
            params.setLeaderId(leader.getId());
            presenter.requestLeaderDetail(params);
            tvName.setText(leader.getLeaderName());
            tvTitle.setText(leader.getLeaderName());
            tvPost.setText(leader.getAdministrativeLevel());
            Glide.with(this)
                    .load(leader.getLeaderIcon())
                    .into(ivImg);
        }
    }


    public final void setupAppBarListener() {
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }

    /**
     * Two tab titles; their count is what getCount reports to the navigator.
     */
    public final String[] tabTitles = new String[]{"简历", "报道"};
    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            Main2ChannelTitleView titleView = new Main2ChannelTitleView(context);
            titleView.setNeedBold(true);
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black05_dd));
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black60_66));
            titleView.setText(tabTitles[index]);
            titleView.setTextSize(18f);
            titleView.setPadding(0, 0, 0, 0);
            // Tapping a title jumps the pager to that index without animation.
            titleView.setOnClickListener(v -> selectPage(index, v));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The indicator line is exactly 20dp wide and drawn in the app theme colour.
            LinePagerIndicator indicator = new LinePagerIndicator(LeaderDetailActivity.this);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(DensityUtils.dpToPx(context, 20));
            indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
            return indicator;
        }

        private void selectPage(int index, View v) {
            viewPager.setCurrentItem(index, false);
        }


    };

    @OnClick(R2.id.iv_back)
    public void myClick(View v) {
        // Closes the page only for the back button, the one view bound to this handler.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public boolean isFullScreen() {
        return true;
    }

    // Fades the collapsed title in as the app bar scrolls up
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appbar.getTotalScrollRange();
        int offset = Math.abs(verticalOffset);
        // Example: with a scroll range of 400, an offset of -200 gives alpha 0.5, and -380 gives
        // 0.95, which is snapped to 1, so the title is fully opaque over the last tenth of the
        // scroll.
        float rate = offset / (float) totalScrollRange;
        tvTitle.setAlpha(rate > 0.9f ? 1f : rate);
        ivTitleBg.setAlpha(rate > 0.9f ? 1f : rate);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leader != null) {
            // Reports the page as left (false) with the leader and the optional channel; onResume
            // sends the same data with true.
            StatisticsManager.getInstance().reportLeaderPage(
                    false,
                    leader.getId(),
                    leader.getLeaderName(),
                    null,
                    channel == null ? null : channel.getId(),
                    channel == null ? null : channel.getName()
            );
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (leader != null) {
            StatisticsManager.getInstance().reportLeaderPage(
                    true,
                    leader.getId(),
                    leader.getLeaderName(),
                    null,
                    channel == null ? null : channel.getId(),
                    channel == null ? null : channel.getName()
            );
        }
    }

    @Override
    public void handleError(boolean isActivity, String exeCode, int errCode, String errMsg) {

    }

    @Override
    public void handleLeaderDetail(LeaderDetailBean bean) {
        tvName.setText(bean.getLeaderName());
        tvTitle.setText(bean.getLeaderName());
        tvPost.setText(bean.getAdministrativeLevel());
        tvSign.setText(bean.getJobIntroduction());
        Glide.with(this)
                .load(bean.getLeaderIcon())
                .into(ivImg);
        // The indicator and divider become visible only when isShowDetail is 1; otherwise they
        // keep the visibility the layout gives them.
        boolean b = bean.getIsShowDetail() == 1;
        if (b) {
            indicator.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        // A new pager adapter is built from each detail that arrives, and the indicator is then
        // bound to that pager.
        viewPager.setAdapter(new LeaderDetailPagerAdapter(
                getSupportFragmentManager(),
                bean
        ));
        MagicIndicatorBinder.bindViewPager(indicator, viewPager);
        // Opens on the second tab, at index 1.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void setPresenter(LeaderDetailWrapper.Presenter presenter) {
        // Assumes the presenter passed in is a LeaderDetailPresenter; any other type throws
        // ClassCastException.
        this.presenter = (LeaderDetailPresenter) presenter;
    }
}
