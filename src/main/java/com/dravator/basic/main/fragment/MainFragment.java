/*
 * Hosts one bottom tab of the app theme: initBundle picks the tab's FootListBean by its index in
 * the theme's foot list, and onLazyLoadResume sets up the empty layout, the title bar and a
 * ViewPager whose pages buildTabs chooses from the tab's tool type. Channel-list tabs ask the
 * presenter for channels, and handleChannelResult hands them to onChannelsLoaded. That method
 * refills mChannelBeans, mChannelNames, fragments and tabItems, which feed the pager adapter and
 * the MagicIndicator title strip. pendingChannelAlias and pendingChannelPage carry the channel to
 * land on across such rebuilds. Page selection opens link channels and toggles fullscreen mode,
 * while channel-editor results and EventBus events route into onChannelListChangeEvent to reorder
 * or select channels.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivityExtKt;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.client.ClientUtils;

import auth.UserSession;

import app.news.adapter.TabFragmentAdapter;

import statistics.StatisticsManager;

import advert.ChannelUtil;
import advert.EditionChecks;

import state.AppStateUtils;

import audioplayer.AudioPlayerManager;

import click.guard.ColorUtils2;
import click.guard.DensityUtils;
import click.guard.LogUtil2;
import click.guard.ThemeManager;
import click.guard.ToastUtils2;

import app.contract.MainNewsViewHelper;

import app.statistic.StatisticItem;

import web.O2OWebFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter at /main/MainFragment and acting as the View of the channel-list
 * presenter contract, so presenter results arrive in handleChannelResult, handleError and
 * handleSjHomeResult.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {

    /**
     * Title bar bound by ButterKnife; buildTabs takes the channel strip indicators from it and
     * hides all or part of it for some tool types.
     */
    @BindView(R.id.custom_title_bar)
    public CustomTitleBar customTitleBar;

    // 当前频道列表
    public ArrayList<String> mChannelNames = new ArrayList<>();
    /**
     * Channels actually shown as pages; after onChannelsLoaded, index i here matches index i of
     * mChannelNames, fragments and tabItems, and pager positions are used directly as indexes into
     * this list.
     */
    public List<ChannelBean> mChannelBeans = new ArrayList<>();
    /**
     * Full channel list from the presenter, which on the first tab can hold channels that are not
     * on the pager; the channel editor and the title bar's channel list work on this list, and
     * onChannelListChangeEvent edits it in place.
     */
    public ChannelListResult mChanneListResult;
    /**
     * Foot-list entry this tab renders; its tool type drives buildTabs, onBackPressed, the title
     * colours and the page listener.
     */
    public FootListBean footItem;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Created once in setupViewPager and reused; each rebuild only hands it a new fragment list.
     */
    public TabFragmentAdapter pagerAdapter;
    /**
     * Null until buildTabs assigns it for tool types that have a title strip; its tag is true for
     * the single-channel content strip and false for the top-middle strip, and getTitleView and
     * createIndicator apply their colour rules only when a tag is present.
     */
    public MagicIndicator magicIndicator;
    public MainNewsFragmentWrapper.Presenter mPresenter;
    /**
     * Lazily created by getNavigatorAdapter and shared by every CommonNavigator attached to
     * magicIndicator, so one notifyDataSetChanged reaches whichever navigator is current.
     */
    public CommonNavigatorAdapter mNavigatorAdapter;
    @BindView(R.id.iv_publish)
    public ImageView ivPublish;
    /**
     * Page to select at the end of the next onChannelsLoaded; set when the pending alias matches a
     * shown channel or by setCurrentPosition before pages exist, and reset to 0 after each load.
     */
    public int pendingChannelPage;
    /**
     * Last selected page; onPageSelected updates it only after openChannelLink has read it, so
     * link handling still sees the page the user came from.
     */
    public int currentPage;
    /**
     * Alias of the channel the next onChannelsLoaded should land on; whether it is empty on entry
     * decides the visitor path there, and it is cleared only when a shown channel matches it.
     */
    public String pendingChannelAlias;
    /**
     * Page to return to after a link channel has been opened; restorePendingPage switches back to
     * it.
     */
    public int lastIndex;
    /**
     * True while the fullscreen channel is showing, so handleFullscreenPage exits fullscreen
     * exactly once when another page is selected.
     */
    public boolean fullScreenState;
    @BindView(R.id.empty_layout)
    public EmptyLayout emptyLayout;
    /**
     * Argument key for this tab's index in the theme's foot list.
     */
    public static final String FOOT_INDEX = "FOOT_INDEX";

    /**
     * Index of this tab in appTheme's foot list; 0 turns on first-tab rules such as keeping only
     * default-subscribed or fixed channels, the title marker styles and the title-bar style check
     * in isWhiteTitle.
     */
    public int footIndex;
    /**
     * Pages handed to pagerAdapter; tabItems holds the statistics items handed to it beside them.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<StatisticItem> tabItems = new ArrayList<>();
    public AppTheme appTheme;

    /**
     * Added to the pager in setupViewPager and run on each page selection.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            // For the bbs tab on editions T or U a selection only toggles the publish button;
            // every other tab opens link channels and switches fullscreen mode here.
            if (EditionChecks.isEditionTOrU() && AppTheme.ToolType.valueOf(footItem.getToolType()) == AppTheme.ToolType.bbs) {
                updatePublishVisibility(position);
            } else {
                openChannelLink(position);
                handleFullscreenPage(position);
            }
            // Updated only after the calls above, because openChannelLink copies currentPage into
            // lastIndex as the page to return to.
            currentPage = position;
            // An empty name list or a position past its end skips statistics tracking; the channel
            // name at the position is what gets tracked.
            if (mChannelNames != null && !mChannelNames.isEmpty() && position < mChannelNames.size()) {
                String channelName = mChannelNames.get(position);
                StatisticsManager.getInstance().trackChannel(channelName);
                if (mChanneListResult == null)
                    return;
                ChannelBean channelBean = mChanneListResult.getList().get(position);
            }
        }
    };

    @Override
    public void initBundle(Bundle arguments) {
        // The arguments parameter is not read; the index comes from getArguments, and a missing
        // bundle or key gives 0 since Bundle.getInt defaults to 0.
        Bundle bundle = getArguments();
        footIndex = bundle == null ? 0 : bundle.getInt(FOOT_INDEX);
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        // An index outside the foot list falls back to a new FootListBean with tool type news; for
        // example, index 5 with four foot entries renders as a news tab.
        if (footIndex >= 0 && footIndex < appTheme.getFootList().size()) {
            footItem = appTheme.getFootList().get(footIndex);
        } else {
            footItem = new FootListBean();
            footItem.setToolType(AppTheme.ToolType.news.name());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public boolean onBackPressed() {
        // Only an outlink tab holding exactly one page passes the back press to its web fragment
        // and returns that fragment's answer; every other case returns false.
        if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(footItem.getToolType())) {
            if (fragments.size() == 1) {
                if (fragments.get(0) instanceof O2OWebFragment) {
                    return ((O2OWebFragment) fragments.get(0)).onBackPressed();
                } else if (fragments.get(0) instanceof LinkChannelFragment) {
                    return ((LinkChannelFragment) fragments.get(0)).onBackPressed();
                }
            }
        }
        return false;
    }


    @Override
    public void onLazyLoadResume() {
        // setupEmptyLayout must come before setupViewPager: buildTabs there can start a channel
        // request that shows the loading state, which a later setupEmptyLayout would reset to
        // hidden.
        super.onLazyLoadResume();
        //初始化布局
        setupEmptyLayout();
        setupTitleBar();
        setupExtras();
        setupViewPager();
    }

    /**
     * Empty hook between title bar and pager setup, open to subclasses.
     */
    public void setupExtras() {

    }

    /**
     * Retry from the empty layout: requests the channel list again with the cache off and shows
     * the pager that handleError hid.
     */
    private void retryLoad(View v) {
        requestChannelData(appTheme.getFootList().get(footIndex), false);
        viewPager.setVisibility(View.VISIBLE);
    }

    public void setupEmptyLayout() {
        // Starts hidden; requestChannelData, handleError and handleChannelResult then switch it
        // between the loading, network error and empty states.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
    }

    public void setupTitleBar() {
        // The title bar reports each click to onTitleBarClick with the clicked tool's type name.
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
    }

    public void onTitleBarClick(String toolType) {
        // Empty types are ignored; a non-empty name that is not a ToolType constant makes valueOf
        // throw IllegalArgumentException.
        if (TextUtils.isEmpty(toolType)) {
            return;
        }
        // Branches match on the enum constant's position, not its name, so reordering or inserting
        // ToolType constants changes which branch runs.
        int switchType = AppTheme.ToolType.valueOf(toolType).ordinal();
        switch (switchType) {
            case 1:
            case 16:
                if (mChanneListResult != null && !mChanneListResult.getList().isEmpty()) {
                    // Remembers the current channel, so that after the channel list changes
                    // onChannelsLoaded selects the same channel again.
                    // The pager shows mChannelBeans (none for a pull channel), the editor the whole list.
                    ChannelBean current = mChannelBeans.isEmpty() ? null : mChannelBeans.get(viewPager.getCurrentItem());
                    pendingChannelAlias = current == null ? null : current.getAlias();
                    Bundle bundle = new Bundle();
                    // selectIndex is the position in the full list, -1 when no channel is on the
                    // pager or the current channel is not in the list.
                    bundle.putInt("selectIndex", mChanneListResult.getList().indexOf(current));
                    // Wrapped in a new ArrayList so the bundle holds its own list rather than the
                    // live result list.
                    bundle.putParcelableArrayList("channelList", new ArrayList<>(mChanneListResult.getList()));
                    bundle.putString("channelId", footItem.getChannelId());
                    // 跳转到频道栏目界面
                    Intent intent = new Intent(mContext, AppNavigator.getDestinationClass("/news/changeChannel"));
                    intent.putExtras(bundle);
                    BaseActivityExtKt.startFragmentActivityForResult(this, intent, new Function1<ActivityResult, Unit>() {
                        @Override
                        public Unit invoke(ActivityResult result) {
                            // Only an OK result applies a change: the change event is read from
                            // ChannelUtil, applied through onChannelListChangeEvent (which ignores
                            // null) and then cleared so a later result cannot apply it again.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                onChannelListChangeEvent(ChannelUtil.getChannelChangeEvent());
                                ChannelUtil.setChannelChangeEvent(null);
                            }
                            return null;
                        }
                    });
                } else {
                    LogUtil2.info("MainFragment", "customTitleBarClick() type:logo  mChanneList is null");
                }
                break;
            case 6:
                // Search opens with the foot entry, the one-based position of the current page and
                // whether this is the first tab.
                AppNavigator.openSearch(appTheme.getFootList().get(footIndex),
                        viewPager.getCurrentItem() + 1, footIndex == 0);
                break;
            case 7:
                // The raw cast needs getList to return an ArrayList at runtime, or it throws
                // ClassCastException.
                if (mChanneListResult != null && mChanneListResult.getList() != null) {
                    // 跳转到频道列表界面
                    ARouter.getInstance().build("/main/selectChannelActivity").
                            withParcelableArrayList("channel", (ArrayList) mChanneListResult.getList()).navigation();
                }
                break;
            case 24:
                ScanUtils.Companion.scanHandleByApp(MainFragment.this);
                break;
            case 3:
                ARouter.getInstance().build("/me/meActivity").navigation();
                break;
            case 4:
                // Opening needs a signed-in user; otherwise the login screen opens instead.
                if (UserSession.getInstance().hasUserId()) {
                    ARouter.getInstance().build("/me/burstActivity").navigation();
                } else {
                    AppNavigator.openLogin(mActivity);
                }
                break;
            case 5: // 数字报
                // Editions T or U open a fixed address in the in-app web page, which takes its
                // title from the loaded page; other editions use the default opener.
                if (EditionChecks.isEditionTOrU()) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "", "http://epaper.example/")).withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    AppNavigator.openEpaperDefault();
                }
                break;
            case 26:
                if (!TextUtils.isEmpty("101210101")) {
                    // Looks for the top-nav item with the same tool type; the first match opens
                    // the in-app web page with that item's name in the WebBean slot that case 5
                    // fills with an address. The inner break leaves only the for loop, and the
                    // break after it leaves the switch.
                    List<NavListBean> navListBeans = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
                    for (NavListBean navListBean : navListBeans) {
                        if (TextUtils.equals(navListBean.getToolType(), toolType)) {
                            ARouter.getInstance().build("/main/url")
                                    .withParcelable("web_bean", new WebBean(4, "", navListBean.getName())).withBoolean("getHtmlTitle", true)
                                    .navigation();
                            break;
                        }
                    }
                }
                break;
            case 29:
                // Same lookup as above, but the WebBean gets the item's out-link code.
                List<NavListBean> navListBeans = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
                for (NavListBean navListBean : navListBeans) {
                    if (TextUtils.equals(navListBean.getToolType(), toolType)) {
                        ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", new WebBean(4, "", navListBean.getOutLinkCode())).withBoolean("getHtmlTitle", true)
                                .navigation();
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setupViewPager() {
        // The adapter survives repeated calls; buildTabs refills fragments and tabItems before the
        // adapter receives them, and for channel-list tabs the list is still empty here because
        // onChannelsLoaded supplies the pages later.
        if (pagerAdapter == null) {
            pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        }
        buildTabs(footIndex);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setStatItems(tabItems);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to 10 pages on each side of the current one alive, so switching channels does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(10);
        setupNavigator();
    }

    public void setupNavigator() {
        // Tool types without a title strip leave magicIndicator null and get no navigator.
        if (magicIndicator != null) {
            final CommonNavigator navigator = new CommonNavigator(mContext);
            navigator.setAdapter(getNavigatorAdapter());
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            // Posted to run after the work already queued on the main thread; it then marks the
            // pager's current item as selected in the navigator and redraws every title.
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    navigator.onPageSelected(viewPager.getCurrentItem());
                    navigator.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in mChannelNames, which must line up with the pager's pages.
                return mChannelNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ConstraintLayout wrapping a Main2ChannelTitleView centred on all
                // four sides, leaving room to pin a marker to its corner.
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                ConstraintLayout constraintLayout = new ConstraintLayout(context);

                final Main2ChannelTitleView channelTitleView = new Main2ChannelTitleView(context);

                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

                constraintLayout.addView(channelTitleView, layoutParams);

                titleView.setContentView(constraintLayout);
                //word 部分样式
                boolean isWhite = isWhiteTitle();
                // The three marker styles apply only on the first tab: indicator style 1 sets
                // hasCircle, -1 sets hasPoint and -2 sets hasRadian; any other value sets none of
                // them.
                boolean hasCircle = footIndex == 0 && AppThemeInstance.getInstance().getChannelIndicatorStyle() == 1;
                boolean hasPoint = footIndex == 0 && AppThemeInstance.getInstance().getChannelIndicatorStyle() == -1;
                boolean hasRadian = footIndex == 0 && AppThemeInstance.getInstance().getChannelIndicatorStyle() == -2;
                // Colours and markers are applied only when buildTabs has set a tag on the
                // indicator; an untagged or missing indicator leaves the title view's own colours.
                if (magicIndicator != null && magicIndicator.getTag() != null) {
                    int themeColor = AppThemeInstance.getInstance().getThemeColorInt();
                    boolean tag = (boolean) magicIndicator.getTag();
                    // Point and radian styles take precedence over the white and tag rules: an 8
                    // dp marker, an image for radian and a dot for point (blue when the point
                    // colour type is 0, red otherwise), is pinned 2 dp inside the title's
                    // top-right corner and stays invisible until selected.
                    if (hasPoint || hasRadian) {
                        View circle;
                        if (hasRadian) {
                            circle = new ImageView(context);
                            ((ImageView) circle).setImageResource(R.drawable.ic_channel_indicator_radian);

                        } else {
                            circle = new View(context);
                            if (AppThemeInstance.getInstance().getPointColorType() == 0) {
                                circle.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue);
                            } else {
                                circle.setBackgroundResource(R.drawable.shape_channel_indicator_point_red);
                            }
                        }
                        circle.setId(R.id.circle);
                        circle.setVisibility(View.INVISIBLE);
                        ConstraintLayout.LayoutParams constraintLP = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                        constraintLP.rightToRight = R.id.channelNameTv;
                        constraintLP.topToTop = R.id.channelNameTv;
                        constraintLP.rightMargin = SizeUtils.dp2px(2f);
                        // The title needs this id before the marker is added, because the marker's
                        // constraints refer to it.
                        channelTitleView.setId(R.id.channelNameTv);
                        constraintLayout.addView(circle, constraintLP);
                        channelTitleView.setNormalColor(MainFragment.this.getResources().getColor(R.color.color_80));
                        channelTitleView.setSelectedColor(MainFragment.this.getResources().getColor(hasRadian ? R.color.color_theme_blue : R.color.color_34));
                    } else if (isWhite) {
                        channelTitleView.setNormalColor(MainFragment.this.getResources().getColor(R.color.white_p80));
                        channelTitleView.setSelectedColor(MainFragment.this.getResources().getColor(R.color.white));
                    } else if (tag) {
                        if (ThemeManager.getInstance().isNightMode()) {
                            channelTitleView.setNormalColor(MainFragment.this.getResources().getColor(R.color.color_99));
                            channelTitleView.setSelectedColor(MainFragment.this.getResources().getColor(R.color.color_dd));
                        } else if (hasCircle) {
                            channelTitleView.setNormalColor(MainFragment.this.getResources().getColor(R.color.theme_first_text_color));
                            channelTitleView.setSelectedColor(themeColor);
                        } else {
                            channelTitleView.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor()));
                            channelTitleView.setSelectedColor(themeColor);
                        }
                    } else {

                        // Untagged strip: the normal colour is the fixed gray when configured,
                        // else the default tab colour of the style block matching the tool type
                        // (rft, wemedia, politic) or the top-nav default.
                        if (AppThemeInstance.getInstance().isGrayChannelTitle()) {
                            channelTitleView.setNormalColor(ColorUtils2.parseColor("#474747"));
                        } else {
                            if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                                channelTitleView.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getRft().getTabDefaultColor()));
                            } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                                channelTitleView.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getWemedia().getTabDefaultColor()));
                            } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                                channelTitleView.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getPolitic().getTabDefaultColor()));
                            } else {
                                channelTitleView.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getTopNav().getDefaultColor()));
                            }
                        }

                        // A white title bar overrides the normal colour chosen above; it also
                        // forces white selected titles, as does a theme whose channel titles do
                        // not use the theme colour.
                        if (AppThemeInstance.getInstance().isWhiteTitleBar()) {
                            channelTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white_p80));
                        }
                        if (AppThemeInstance.getInstance().isWhiteTitleBar() || !AppThemeInstance.getInstance().isThemeColorChannelTitle()) {
                            channelTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                        } else if (EditionChecks.isEditionLOrM()) {
                            channelTitleView.setSelectedColor(Color.BLACK);
                        } else {
                            channelTitleView.setSelectedColor(themeColor);
                        }

                    }
                    // Circle style adds dividers: every title except the last gets an 11 dp gap
                    // and a divider drawable on its right, all titles get 11 dp left padding and
                    // only the last gets 11 dp right padding. With three channels, titles 0 and 1
                    // carry dividers and title 2 ends with the padding.
                    if (hasCircle) {
                        boolean isLast = index == mChannelNames.size() - 1;
                        if (!isLast) {
                            Drawable line;
                            if (isWhite) {
                                line = ContextCompat.getDrawable(context, R.drawable.shape_divider_white_10_1);
                            } else {
                                line = ContextCompat.getDrawable(context, R.drawable.shape_divider_gray_10_1);
                            }
                            if (line != null) {
                                // Bounds are set by hand because setCompoundDrawables, unlike its
                                // intrinsic-bounds variant, draws with whatever bounds the
                                // drawable already has.
                                line.setBounds(0, 0, line.getMinimumWidth(), line.getMinimumHeight());
                                channelTitleView.setCompoundDrawablePadding((int) DensityUtils.dp2px(context, 11f));
                                channelTitleView.setCompoundDrawables(null, null, line, null);
                            }
                        }
                        channelTitleView.setPadding((int) DensityUtils.dp2px(context, 11f), 0, isLast ? (int) DensityUtils.dp2px(context, 11f) : 0, 0);
                    }
                    // Hook for subclasses, reached only for tagged indicators.
                    onTitleViewCreated(channelTitleView, index);
                }
                // The channel with alias local_eerduosi gets a location icon; updateChannelName
                // renames that same channel later.
                if (mChannelBeans != null && mChannelBeans.size() > 0) {
                    if ("local_eerduosi".equals(mChannelBeans.get(index).getAlias())) {
                        channelTitleView.setDrawableRight(R.drawable.ic_qiqu_location);
                    }
                }

                channelTitleView.setText(mChannelNames.get(index));
                channelTitleView.setNeedBold(shouldBoldTitle());
                // Tapping a title jumps straight to its page without animation.
                channelTitleView.setOnClickListener(view -> selectItem(index, view));
                final boolean finalHasPoint = hasPoint;

                final boolean finalHasRadian = hasRadian;
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        channelTitleView.onDeselected(index, totalCount);
                        // Markers follow selection: hidden when the title is deselected and shown
                        // when it is selected.
                        if (finalHasPoint || finalHasRadian) {
                            View circle = constraintLayout.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float scaleFactor, boolean isForward) {
                        channelTitleView.onLeave(index, totalCount, scaleFactor, isForward);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        channelTitleView.onSelected(index, totalCount);
                        if (customTitleBar.getPullChannelTV() != null) { // the title bar's channel tool names the strip's channel
                            customTitleBar.getPullChannelTV().setText(mChannelNames.get(index));
                        }
                        if (finalHasPoint || finalHasRadian) {
                            View circle = constraintLayout.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float scaleFactor, boolean isForward) {
                        channelTitleView.onEnter(index, totalCount, scaleFactor, isForward);
                    }
                });
                return titleView;
            }

            private void selectItem(final int index, View v) {
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Delegates to createIndicator, which returns null for the styles that mark titles
                // instead of drawing a line.
                return createIndicator();
            }
        };
    }

    /**
     * Hook; subclasses can return false for normal-weight titles.
     */
    public boolean shouldBoldTitle() {
        return true;
    }

    public void onTitleViewCreated(Main2ChannelTitleView titleView, int index) {

    }


    public IPagerIndicator createIndicator() {
        //只有1个频道 隐藏
        if (mChannelNames.size() == 1 || AppThemeInstance.getInstance().isWhiteTitleBar()) {
            return null;
        }
        // && binds tighter than ||, so a line indicator is built on any tab but the first, and on
        // the first tab only when the indicator style is none of 1, -1 and -2, which mark titles
        // in getTitleView instead. A first tab with style 0 gets a line; with style -1 it gets
        // null.
        if (footIndex != 0 || AppThemeInstance.getInstance().getChannelIndicatorStyle() != 1
                && AppThemeInstance.getInstance().getChannelIndicatorStyle() != -1
                && AppThemeInstance.getInstance().getChannelIndicatorStyle() != -2) {
            CustomLinePageIndicator indicator = new CustomLinePageIndicator(mContext);
            // Without a strip, or with an untagged one, the line keeps CustomLinePageIndicator's
            // own colours.
            if (magicIndicator == null) {
                return indicator;
            }
            if (magicIndicator.getTag() != null) {
                if (isWhiteTitle()) {
                    indicator.setColors(getResources().getColor(R.color.white));
                } else {
                    // Tagged strips use the theme colour when channel titles follow it or on the
                    // first tab; otherwise the colour stays -1, which as an ARGB int is opaque
                    // white.
                    int themeColor = -1;
                    if (AppThemeInstance.getInstance().isThemeColorChannelTitle()) {
                        themeColor = AppThemeInstance.getInstance().getThemeColorInt();
                    } else if (footIndex == 0) {
                        themeColor = AppThemeInstance.getInstance().getThemeColorInt();
                    }
                    indicator.setColors(themeColor);
                }
            }
            return indicator;
        }
        return null;
    }

    public boolean isWhiteTitle() {
        // With no channel pages this returns false, even when the theme has a white title bar.
        if (mChannelBeans.isEmpty()) {
            return false;
        }
        // The pager's current item indexes mChannelBeans, so the two must be in step.
        boolean isFullScreen = TextUtils.equals(mChannelBeans.get(viewPager.getCurrentItem()).getAlias(), "smallvideo_fullscreen");
        int index = AppThemeInstance.getInstance().getTitleBarStyle();
        // && binds tighter than ||: true for the fullscreen channel, for a white title bar, or on
        // the first tab when the title-bar style is neither 0 nor -1.
        return isFullScreen || AppThemeInstance.getInstance().isWhiteTitleBar() || footIndex == 0 && index != 0 && index != -1;
    }

    public CommonNavigatorAdapter getNavigatorAdapter() {
        // Returns the one cached adapter, creating it on first use.
        if (this.mNavigatorAdapter != null) {
            return mNavigatorAdapter;
        } else {
            mNavigatorAdapter = createNavigatorAdapter();
            return mNavigatorAdapter;
        }
    }


    @Override
    public void handleError(boolean isSjHome, String alias, int tagType, String message) {
        // Shows the message, hides the pager and shows the network error state, whose click calls
        // retryLoad.
        ToastUtils2.showToast(message);
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleChannelResult(ChannelListResult channelListResult) {
        // Clears the loading state first; a null or empty list then hides the pager and sets error
        // type 9 on the empty layout, keeping the previous mChanneListResult.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (channelListResult == null || channelListResult.getList() == null || channelListResult.getList().size() <= 0) {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(9);
        } else {
            mChanneListResult = channelListResult;
            // For a pull channel type the pager shows only the list's first channel through
            // updatePullChannel, and onChannelsLoaded is skipped, so mChannelBeans is left as it
            // was.
            if (footItem.getChannelShow() == 2) {//频道类型
                NavListBean.ChannelType channelType = findChannelNavType(footItem.getTopNav().getNavList());
                if (channelType == NavListBean.ChannelType.pull) {//下拉频道 子频道默认选中第一个
                    updatePullChannel(channelListResult.getList(), 0);
                    return;
                }
            }
            onChannelsLoaded(channelListResult.getList());
        }
    }

    /**
     * Scans the top nav for items whose tool type is channel and keeps the channel type of the
     * last one; it returns null when none has one, and valueOf throws for a name that is not a
     * ToolType or ChannelType constant.
     */
    public final NavListBean.ChannelType findChannelNavType(List<NavListBean> navListBeans) {
        String channelType = null;
        if (navListBeans != null && !navListBeans.isEmpty()) {
            for (NavListBean navListBean : navListBeans) {
                if (navListBean != null && !TextUtils.isEmpty(navListBean.getToolType())) {
                    if (AppTheme.ToolType.valueOf(navListBean.getToolType()) == AppTheme.ToolType.channel) {
                        channelType = navListBean.getChannelType();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(channelType)) {
            return NavListBean.ChannelType.valueOf(channelType);
        }
        return null;
    }

    /**
     * 频道加载成功
     *
     * @param channelBeans
     */
    public void onChannelsLoaded(List<ChannelBean> channelBeans) {
        // All four page lists are cleared and rebuilt together so their indexes stay aligned.
        mChannelBeans.clear();
        mChannelNames.clear();
        fragments.clear();
        tabItems.clear();
        List<ChannelBean> tempLevelOneChannels = new ArrayList<>();
        int addIndex = 0;
        // With channel grouping on, some live channels are dropped: alias zhibo with source type
        // live on edition C, and alias zhibo2 on editions D or Cb.
        boolean isNowChannelGroup = AppThemeInstance.getInstance().isChannelGroup(mContext);
        for (ChannelBean channelBean : channelBeans) {
            if (channelBean == null) {
                continue;
            }
            if (isNowChannelGroup && EditionChecks.isEditionC() && TextUtils.equals(channelBean.getAlias(), "zhibo") &&
                    TextUtils.equals(channelBean.getSourceType(), "live")) {
                continue;
            } else if (isNowChannelGroup && EditionChecks.isEditionDOrCb() && TextUtils.equals(channelBean.getAlias(), "zhibo2")) {
                continue;
            } else if (channelBean.getIsFixed() == 1) { //固定频道放在左侧
                // Fixed channels are inserted at the front in arrival order, all others appended.
                // For example [A, B fixed, C fixed, D] becomes [B, C, A, D]: B goes to index 0, C
                // to index 1, and A and D stay after them.
                tempLevelOneChannels.add(addIndex++, channelBean);
            } else {
                tempLevelOneChannels.add(channelBean);
            }
        }
        // Visitor state means no alias was pending on entry; the channel editor and channel-select
        // paths set one before arriving here.
        boolean isVisitorState = TextUtils.isEmpty(pendingChannelAlias);
        String firstAlias = ChannelUtil.getFirstChannelAlias();
        for (int i = 0; i < tempLevelOneChannels.size(); i++) {
            ChannelBean channelBean = tempLevelOneChannels.get(i);
            if (channelBean != null) {
                //第一个tab只显示 IsDefaultSub 或 isFixed 的频道
                if (footIndex == 0) {
                    if (channelBean.getIsDefaultSub() != 1 && channelBean.getIsFixed() != 1) {
                        continue;
                    } else {
                        // Each kept channel records its position in the sorted list, except the
                        // one matching ChannelUtil's first alias, which gets 0; in visitor state
                        // that channel also becomes the pending alias, so the pager opens on it.
                        channelBean.setIndex(i);
                        if (TextUtils.equals(channelBean.getAlias(), firstAlias)) {
                            channelBean.setIndex(0);
                            if (isVisitorState) {
                                pendingChannelAlias = channelBean.getAlias();
                            }
                        }
                    }
                }
                // On tabs other than the first, every non-null channel becomes a page.
                mChannelBeans.add(channelBean);
                //定位到指定频道
                if (!TextUtils.isEmpty(pendingChannelAlias) && pendingChannelAlias.equals(channelBean.getAlias())
                        && (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1)) {
                    // The alias matches only a default-subscribed or fixed channel; a match stores
                    // the channel's page index and clears the alias, so shown [B, C, A] with A's
                    // alias gives page 2. With no match the alias stays set for the next load.
                    pendingChannelPage = mChannelBeans.size() - 1;
                    pendingChannelAlias = null;
                }
            }
        }
        if (isVisitorState) {
            // When landing on a page other than 0 in visitor state, the first channel's index is
            // set to -1.
            if (pendingChannelPage > 0) {
                mChannelBeans.get(0).setIndex(-1);
            }
        }
        for (int i = 0, size = mChannelBeans.size(); i < size; i++) {
            ChannelBean channelBean = mChannelBeans.get(i);
            if (channelBean != null) {
                mChannelNames.add(channelBean.getName());
                // Each page's fragment comes from createChannelFragment, which subclasses can
                // override.
                fragments.add(createChannelFragment(channelBean));
                tabItems.add(new StatisticItem(footItem.getToolType(), channelBean.getName(), channelBean.getId()));
            }
        }
        if (isVisitorState) {
            // In visitor state the pager's current index is set by reflection before the adapter
            // receives the fragments, so the pager already holds the landing page; selectPage then
            // confirms it, and the navigator is told directly.
            forceCurrentItem(pendingChannelPage);
        }
        pagerAdapter.setFragments(fragments);
        if (isVisitorState) {
            selectPage(pendingChannelPage);
            getNavigatorAdapter().notifyDataSetChanged();
            // Page 0 needs no explicit navigator call; any other landing page relies on
            // magicIndicator being set.
            if (pendingChannelPage != 0 && magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(pendingChannelPage);
            }
        } else {
            // Outside visitor state the pager moves straight to pendingChannelPage, which is 0
            // unless an alias match or setCurrentPosition set it.
            viewPager.setCurrentItem(pendingChannelPage, false);
        }
        // Reset so the next load lands on page 0 unless something sets it again.
        pendingChannelPage = 0;
    }

    /**
     * Shows one channel of a pull list as the only page. It returns early when the title bar's
     * pull text already names the channel, so picking the same channel again keeps the current
     * page; a channel with an empty source type leaves the pager with no pages, and nothing
     * happens when the title bar has no pull view.
     */
    public final void updatePullChannel(List<ChannelBean> channelBeans, int position) {
        if (customTitleBar.getPullChannelTV() != null) {
            if (customTitleBar.getPullChannelTV().getText().toString().equals(channelBeans.get(position).getName())) {
                return;
            }
            tabItems.clear();
            fragments.clear();
            customTitleBar.getPullChannelTV().setText(channelBeans.get(position).getName());
            ChannelBean channelBean = channelBeans.get(position);
            if (!TextUtils.isEmpty(channelBean.getSourceType())) {
                tabItems.add(new StatisticItem(footItem.getToolType(), channelBean.getName(), channelBean.getId()));
                fragments.add(createChannelFragment(channelBean));
            }
            pagerAdapter.setFragments(fragments);
        }
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Clears the page lists and destroys the presenter; nulling the field makes
        // requestChannelData create a new one if it is called again.
        super.onDestroy();
        tabItems.clear();
        fragments.clear();
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }

    }

    public Fragment createChannelFragment(ChannelBean channelBean) {
        // Overridable factory for one channel page.
        return ChannelFragmentFactory.createChannelFragment(mContext, channelBean);
    }

    public Fragment getCurrentFragment() {
        // The page fragment TabFragmentAdapter currently tracks as primary.
        return pagerAdapter.getPrimaryFragment();
    }

    public List<Fragment> getFragmentList() {
        // Returns the live list, not a copy.
        return this.fragments;
    }

    /**
     * 打开链接类型的频道
     */
    public void openChannelLink(int position) {
        // Ignores positions outside mChannelBeans, which covers tool types that have no channel
        // beans.
        if (mChannelBeans == null || mChannelBeans.isEmpty() || position < 0 || position >= mChannelBeans.size()) {
            return;
        }
        ChannelBean channel = mChannelBeans.get(position);
        // Each handled case saves currentPage, still the page the user left, into lastIndex, so
        // restorePendingPage can switch back once the link is open.
        if ("flycard".equals(channel.getAlias())) {
            lastIndex = currentPage;
            AppNavigator.openChannel(mContext, channel);
            restorePendingPage();
        } else if (channel.getChannelType() == 5 || "link".equals(channel.getSourceType())) {
            String linkUrl = channel.getLinkUrl();
            if (TextUtils.isEmpty(linkUrl)) {
                return;
            }
            // Checks run in order and the first match wins: new-window marker, then the
            // innerModule: prefix, then the out-link marker; a URL with none of them stays a
            // normal page.
            if (linkUrl.contains("xhOpenNewWindow=1")) {
                lastIndex = currentPage;
                openInNewWindow(linkUrl);
                return;
            }
            //应用内跳转
            if (linkUrl.startsWith("innerModule:")) {
                lastIndex = currentPage;
                ParseUrl.Companion.parseInnerModule(mContext, linkUrl);
                restorePendingPage();
                return;
            }
            if (linkUrl.contains("_xhOutLink=xh")) {
                lastIndex = currentPage;
                // When parseOutLink returns false the URL opens in a new window instead, and the
                // switch back then waits for arrival.
                if (ParseUrl.Companion.parseOutLink(mContext, linkUrl)) {
                    restorePendingPage();
                } else {
                    openInNewWindow(linkUrl);
                }
                return;
            }
        }
    }

    public final void openInNewWindow(String linkUrl) {
        // The pager switches back only when navigation reports arrival.
        AppNavigator.openUrlWithCallback(mContext, linkUrl, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                restorePendingPage();
            }
        });
    }

    public final void restorePendingPage() {
        // Waits 500 ms, then switches to lastIndex without animation, which fires onPageSelected
        // again when lastIndex differs from the current page.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(lastIndex, false);
            }
        }, 500);
    }

    public void handleFullscreenPage(int position) {
        // Out-of-range positions, including every position when mChannelBeans is empty, are
        // ignored.
        if (position < 0 || position >= mChannelBeans.size()) return;
        ChannelBean channel = mChannelBeans.get(position);
        String alias = channel.getAlias();
        boolean isFullscreenPage = TextUtils.equals(alias, "smallvideo_fullscreen");
        // Selecting the fullscreen channel always enters fullscreen again; leaving it exits once
        // through fullScreenState, and every other selection calls the onNormalPage hook.
        if (isFullscreenPage) {
            fullScreenState = true;
            enterFullscreenMode();
        } else {
            if (fullScreenState) {
                fullScreenState = false;
                exitFullscreenMode();
            } else {
                onNormalPage();
            }
        }
    }

    public void updatePublishVisibility(int position) {
        if (mChannelNames != null && !mChannelNames.isEmpty() && position < mChannelNames.size()) {
            String channelName = mChannelNames.get(position);
            // Shows the publish button only on tabs whose name equals entry 0 or 2 of
            // main_strait_circle; that array needs at least three entries, or the lookup throws.
            String[] circleTypes = mContext.getResources().getStringArray(R.array.main_strait_circle);
            if (TextUtils.equals(channelName, circleTypes[0]) || TextUtils.equals(channelName, circleTypes[2])) {
                ivPublish.setVisibility(View.VISIBLE);
            } else {
                ivPublish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty hook for subclasses, called for selections that neither enter nor leave fullscreen.
     */
    public void onNormalPage() {

    }

    public void enterFullscreenMode() {
        // Announces fullscreen, then collapses the title bar and tints its add-channel icon white
        // over a transparent background; redrawing the titles makes isWhiteTitle pick white.
        // magicIndicator must already hold a navigator. The posted step drops the pager's
        // below-title-bar rule so it fills the screen, then switches the status bar to fullscreen.
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(true));
        customTitleBar.setTopHeight(0);
        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        customTitleBar.setBackgroundColor(Color.TRANSPARENT);
        magicIndicator.getNavigator().notifyDataSetChanged();
        viewPager.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.removeRule(RelativeLayout.BELOW);
            viewPager.setLayoutParams(params);
            StatusBarUtils.enterFullscreenStatusBar(mActivity);
        });
    }

    public void exitFullscreenMode() {
        // Reverses enterFullscreenMode: the height goes back to 49, the tint is cleared and a
        // fresh CommonNavigator with the shared adapter replaces the old one; the posted step pins
        // the pager below custom_title_bar again before restoring the status bar.
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(false));
        customTitleBar.setTopHeight(49);
        customTitleBar.ivAddChannel.setColorFilter(0);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(commonNavigator);

        viewPager.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.custom_title_bar);
            viewPager.setLayoutParams(params);
            StatusBarUtils.exitFullscreenStatusBar(mActivity);
        });
    }

    public void selectPage(int page) {
        // Moves without animation when the pager exists; currentPage is updated either way.
        if (viewPager != null) {
            viewPager.setCurrentItem(page, false);
        }
        currentPage = page;
    }

    public final void forceCurrentItem(int page) {
        try {
            // Writes ViewPager's private mCurItem field, which changes the current index without
            // scrolling or page-change callbacks; any failure, such as the field not being found,
            // is only printed and the pager keeps its index.
            Field field = ViewPager.class.getDeclaredField("mCurItem");//使用反射获取ViewPager的mCurItem属性
            field.setAccessible(true);
            field.setInt(viewPager, page);//将要切换的页面序号赋值到mCurItem属性
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentPosition(int position) {
        // Before any pages exist the position is stored for the next onChannelsLoaded and forced
        // into the pager; once pages exist it is selected normally.
        if (fragments.size() == 0) {
            pendingChannelPage = position;
            forceCurrentItem(position);
        } else {
            selectPage(position);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * 接收暗黑模式切换事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        // Removes every page fragment from the child fragment manager in one transaction;
        // commitAllowingStateLoss commits even after state was saved, accepting that the removal
        // can be lost when that state is restored. The fragments list itself is kept.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after the super call; when hidden, audio pauses unless AppStateUtils
        // allows playback to continue.
        if (!getUserVisibleHint()) {
            if (!AppStateUtils.shouldKeepPlaying()) {
                AudioPlayerManager.pause();
            }
        }
    }

    public void selectTab(int index) {
        if (viewPager != null) {
            // Unlike selectPage, this also tells the navigator directly; magicIndicator must be
            // set whenever the pager exists.
            viewPager.setCurrentItem(index, false);
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(index);
            }
        }
    }

    /**
     * 更新本地频道名称
     *
     * @param channelBean 当前频道
     */
    public void updateChannelName(ChannelBean channelBean) {
        // Renames the local_eerduosi channel to the incoming channel's name, both in the full list
        // and at its page in mChannelNames; indexOf matches by equals, and if that channel is not
        // on the pager nothing is renamed and the loop keeps looking.
        if (mChanneListResult == null) return;
        List<ChannelBean> channelList = mChanneListResult.getList();
        if (channelList == null || channelList.size() == 0) return;
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean bean = channelList.get(i);
            if (StringUtils.equals("local_eerduosi", bean.getAlias())) {
                int tabIndex = mChannelBeans.indexOf(bean);
                if (mChannelNames != null && tabIndex >= 0 && mChannelNames.size() > tabIndex) {
                    mChannelNames.set(tabIndex, channelBean.getName());
                    bean.setName(channelBean.getName());
                    break;
                }
            }
        }
        // Sets the edited list back on the result, then posts a navigator refresh so the titles
        // redraw with the new name; the navigator must be a CommonNavigator.
        mChanneListResult.setList(channelList);
        final CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        commonNavigator.post(new Runnable() {
            @Override
            public void run() {
                commonNavigator.notifyDataSetChanged();
            }
        });
    }

    /**
     * The footIndex parameter is used only for updateTabContent; everything else reads footItem.
     * Both page lists are cleared and then filled by tool type, and valueOf throws for a tool type
     * name that is not a constant.
     */
    public void buildTabs(int footIndex) {
        fragments.clear();
        tabItems.clear();
        switch (AppTheme.ToolType.valueOf(footItem.getToolType())) {
            case wemedia:
                // Editions X or T hide the whole title bar and use one page; the break inside the
                // if leaves the switch.
                if (EditionChecks.isEditionXOrT()) {
                    customTitleBar.setVisibility(View.GONE);
                    Fragment guiYangPlusFragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/GuiYangPlusFragment").navigation();
                    tabItems.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(guiYangPlusFragment);
                    break;
                }
                // Wemedia type 1 shows one tab per main_wemedia_type name on the top-middle strip,
                // each a subscribe fragment whose type is its index; any other type shows a single
                // media fragment for the foot item's channel id.
                if (footItem.getWemediaType() == 1) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadWemediaTypes();
                    for (int i = 0; i < mChannelNames.size(); i++) {
                        Fragment subscribeFragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment")
                                .withInt("type", i).navigation();
                        tabItems.add(new StatisticItem(footItem.getToolType()));
                        fragments.add(subscribeFragment);
                    }
                } else {
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setId(footItem.getChannelId());
                    channelBean.setJsonPath(null);
                    channelBean.setAlias(null);
                    Fragment mediaFragment = (Fragment) ARouter.getInstance().build("/subscribe/mediaFragment")
                            .withParcelable("channel", channelBean)
                            .navigation();
                    tabItems.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(mediaFragment);
                }
                break;
            case rft:
                // Type 3 picks one rft fragment route by edition, always with type 1; type 4
                // builds a single page through the factory with type 2.
                if (footItem.getWemediaType() == 3) {
                    Fragment rftFragment = null;
                    if (EditionChecks.isEditionJ() || EditionChecks.isEditionAA()) {
                        rftFragment = (Fragment) ARouter.getInstance().build("/rft/rftAYWFragment").
                                withInt("type", 1).navigation();
                    } else if (EditionChecks.isEditionDOrCb() || EditionChecks.isEditionZ()) {
                        rftFragment = (Fragment) ARouter.getInstance().build("/rft/rftEEDSFragment").
                                withInt("type", 1).navigation();
                    } else {
                        rftFragment = (Fragment) ARouter.getInstance().build("/rft/rftFragment").
                                withInt("type", 1).navigation();
                    }
                    tabItems.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(rftFragment);
                } else if (footItem.getWemediaType() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    Fragment rftFragment = ChannelFragmentFactory.createRftFragment(bundle);
                    tabItems.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(rftFragment);
                } else if (footItem.getWemediaType() == 5) {
                    // Type 5 shows one tab per main_rft_type name. The loop counts from 1, so tab
                    // i uses type i, except tab 2, which the factory builds with type 2; the
                    // statistics name is entry i - 1. With three names the pages are type 1,
                    // factory type 2 and type 3.
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadRftTypes();
                    for (int i = 1; i <= mChannelNames.size(); i++) {
                        Fragment rftFragment = null;
                        String router = (EditionChecks.isEditionDOrCb() || EditionChecks.isEditionBOrZ()) ? "/rft/rftEEDSFragment" : "/rft/rftFragment";
                        if (i == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            rftFragment = ChannelFragmentFactory.createRftFragment(bundle);
                        } else {
                            rftFragment = (Fragment) ARouter.getInstance().build(router).
                                    withInt("type", i).navigation();
                        }
                        tabItems.add(new StatisticItem(footItem.getToolType(), this.mChannelNames.get(i - 1), null));
                        fragments.add(rftFragment);
                    }
                } else {
                    // Any other rft type shows a placeholder TestFragment.
                    TestFragment fragment = TestFragment.newInstance(footItem.getName(), null);
                    fragments.add(fragment);
                }
                break;
            case news:
                // channelShow 1 requests channels for the tagged content strip; pages arrive later
                // through onChannelsLoaded, so the pager starts empty.
                if (footItem.getChannelShow() == 1) {//单频道
                    customTitleBar.updateTabContent(footIndex);
                    magicIndicator = getIndicatorContent();
                    magicIndicator.setTag(true);
                    requestChannelData(footItem);
                } else if (footItem.getChannelShow() == 2) {//频道类型
                    // channelShow 2 depends on the top nav's channel type: title shows one
                    // NewsFragment for the foot item's channel id, level requests channels for the
                    // top-middle strip, and pull requests channels with no strip and shows one
                    // channel at a time; no channel type gives a placeholder page.
                    NavListBean.ChannelType channelType = findChannelNavType(footItem.getTopNav().getNavList());
                    if (channelType != null) {
                        if (channelType == NavListBean.ChannelType.title) {
                            Bundle bundle = new Bundle();
                            ChannelBean channelBean = new ChannelBean();
                            channelBean.setId(footItem.getChannelId());
                            channelBean.setJsonPath(null);
                            channelBean.setAlias(null);
                            bundle.putParcelable("channel", channelBean);
                            Fragment newsFrament = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                            tabItems.add(new StatisticItem(footItem.getToolType(), footItem.getName(), channelBean.getId()));
                            fragments.add(newsFrament);
                        } else if (channelType == NavListBean.ChannelType.level) {
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(false);
                            requestChannelData(footItem);
                        } else if (channelType == NavListBean.ChannelType.pull) {
                            requestChannelData(footItem);
                        }
                    } else {
                        TestFragment fragment = TestFragment.newInstance(footItem.getName(), null);
                        tabItems.add(new StatisticItem(footItem.getToolType()));
                        fragments.add(fragment);
                    }
                } else if (footItem.getChannelShow() == 0) {//不显示频道
                    // channelShow 0 shows one NewsFragment for the foot item's channel id; any
                    // other channelShow value adds no page.
                    Bundle bundle = new Bundle();
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setId(footItem.getChannelId());
                    channelBean.setJsonPath(null);
                    channelBean.setAlias(null);
                    bundle.putParcelable("channel", channelBean);
                    Fragment newsFrament = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                    tabItems.add(new StatisticItem(footItem.getToolType(), footItem.getName(), channelBean.getId()));
                    fragments.add(newsFrament);
                }
                break;
            case video:
                Fragment videoFragemnt = (Fragment) ARouter.getInstance().build("/news/videoFragment").navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(videoFragemnt);
                break;
            case topic:
                Fragment topicFragemnt = (Fragment) ARouter.getInstance().build("/news/topicFragment").navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(topicFragemnt);
                break;
            case epaper:
                Fragment paperFragments = (Fragment) ARouter.getInstance().build("/main/paperFragment").navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(paperFragments);
                break;
            case personal:
                Fragment meFragments;
                // Editions W or X use their own route; otherwise a first tplAndTop entry of
                // personalCover2 selects the second style and anything else the default page.
                if (EditionChecks.isEditionWOrX()) {
                    meFragments = (Fragment) ARouter.getInstance().build("/me/meStyleHZFragment").navigation();
                } else {
                    List<String> tplAndTop = footItem.getTplAndTop();
                    if (tplAndTop != null && !tplAndTop.isEmpty() && TextUtils.equals(tplAndTop.get(0), "personalCover2")) {
                        meFragments = (Fragment) ARouter.getInstance().build("/me/meStyle2Fragment").navigation();
                    } else {
                        meFragments = (Fragment) ARouter.getInstance().build("/me/meFragment").navigation();
                    }
                }
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(meFragments);
                break;
            case burst:
                Fragment burstFragments = (Fragment) ARouter.getInstance().build("/me/burstFragment").navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(burstFragments);
                break;
            case scene:
                Fragment scenePageFragemnt = (Fragment) ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(scenePageFragemnt);
                break;
            case politic:
                Fragment politicsFragemnt = (Fragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(politicsFragemnt);
                break;
            case serve:
                // The tab name is the foot item's name unless a top-nav item has tool type
                // navCenter, in which case the last such item's name wins; the route depends on
                // channel grouping first, then on edition.
                String tabName = footItem.getName();
                if (footItem.getTopNav() != null) {
                    List<NavListBean> navListBeans = footItem.getTopNav().getNavList();
                    if (navListBeans != null && !navListBeans.isEmpty()) {
                        for (NavListBean navListBean : navListBeans) {
                            if (navListBean != null) {
                                if (TextUtils.equals(AppTheme.ToolType.navCenter.name(), navListBean.getToolType())) {
                                    tabName = navListBean.getName();
                                }
                            }
                        }
                    }
                }
                Fragment servicePageFragemnt;
                if (AppThemeInstance.getInstance().isChannelGroup(mActivity)) {
                    servicePageFragemnt = (Fragment) ARouter.getInstance().build("/main/serviceListFragment").withString("tabName", tabName).navigation();
                } else if (EditionChecks.isEditionZ()) {
                    servicePageFragemnt = (Fragment) ARouter.getInstance().build("/main/SjServiceFragment").withString("tabName", tabName).navigation();
                } else if (EditionChecks.isEditionJ()) {
                    servicePageFragemnt = (Fragment) ARouter.getInstance().build("/main/GovernmentServiceFragment").withString("tabName", tabName).navigation();
                } else if (EditionChecks.isEditionNOrO()) {
                    servicePageFragemnt = (LjServiceListFragment) ARouter.getInstance().build("/main/LJServiceListFragment").withString("tabName", tabName).navigation();
                } else {
                    servicePageFragemnt = (Fragment) ARouter.getInstance().build("/main/serviceListFragment").withString("tabName", tabName).navigation();
                }
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(servicePageFragemnt);
                break;
            case paipai:
                Bundle paiBundle = new Bundle();
                paiBundle.putInt("type", 210);
                Fragment paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", paiBundle).navigation();
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(paiFragment);
                break;
            case showlive:
                // showlive adds no page.
                break;
            case lighthouse:
                Fragment videoListFr = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation(mContext);
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(videoListFr);
                break;
            case qmp:
                ChannelBean bean = new ChannelBean();
                bean.setId(footItem.getChannelId());
                // Built from a channel carrying the foot item's channel id and a fixed alias.
                bean.setAlias("xinhua_gyqmp");
                Fragment qmpFragment = ChannelFragmentFactory.createAliasFragment(mContext, bean);
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(qmpFragment);
                break;
            case bbs:
                // On editions T or U, one tab per main_strait_circle name with the publish button,
                // which needs a signed-in user; tabs 0 and 1 get their own routes and every later
                // tab the follow route. Other editions show one interaction page chosen by the bbs
                // style.
                if (EditionChecks.isEditionTOrU()) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadStraitCircleTypes();
                    ivPublish.setVisibility(View.VISIBLE);
                    ivPublish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserSession.getInstance().hasUserId()) {
                                ARouter.getInstance().build("/topics/CreateDynamicsActivity").withString("PLATE_CODE", "shenbian").navigation();
                            } else {
                                AppNavigator.openLogin(mActivity);
                            }
                        }
                    });
                    for (int i = 0; i < mChannelNames.size(); i++) {
                        Fragment fragment2 = (Fragment) ARouter.getInstance().build(i == 0 ? "/topics/SideFragment" :
                                i == 1 ? "/topics/QuestionAskFragment" :
                                        "/topics/FollowFragment").navigation();
                        tabItems.add(new StatisticItem(footItem.getToolType()));
                        this.fragments.add(fragment2);
                    }
                } else {
                    Fragment fragment3;
                    if (AppThemeInstance.getInstance().getBbsStyle() == 0) {
                        fragment3 = (Fragment) ARouter.getInstance().build("/topics/InteractionTopicFragment").navigation();
                    } else {
                        fragment3 = (Fragment) ARouter.getInstance().build("/topics/InteractionTopicStyle2Fragment").navigation();
                    }
                    tabItems.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(fragment3);
                }
                break;
            case community:
                Fragment communityFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").
                        withBoolean("community_type", true).
                        navigation(mContext);
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(communityFragment);
                break;
            case outlink:
                // Hides the title bar's layout. Client URLs open in O2OWebFragment; other codes
                // get hgWebShareTitle appended after ? or &, so page becomes
                // page?hgWebShareTitle=News and page?x=1 becomes page?x=1&hgWebShareTitle=News.
                customTitleBar.constrainLayout.setVisibility(View.GONE);
                Fragment linkFragment = null;
                String outLinkCode = footItem.getOutLinkCode();
                if (ClientUtils.isClientUrl(outLinkCode)) {
                    linkFragment = O2OWebFragment.newInstance(outLinkCode);
                } else {
                    outLinkCode += outLinkCode.contains("?") ? "&" : "?";
                    linkFragment = LinkChannelFragment.newInstance(new WebBean(14, footItem.getName(), outLinkCode + "hgWebShareTitle=" + footItem.getName()), true);
                }
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(linkFragment);
                break;
            default:
                // Any other tool type shows a placeholder page.
                TestFragment fragment = TestFragment.newInstance(footItem.getName(), null);
                tabItems.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
        }
    }

    /**
     * Each loader replaces mChannelNames with one resource array; buildTabs then makes one page
     * per name.
     */
    public final void loadWemediaTypes() {
        mChannelNames.clear();
        mChannelNames.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.main_wemedia_type)));
    }

    public final void loadRftTypes() {
        mChannelNames.clear();
        mChannelNames.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.main_rft_type)));
    }

    public final void loadStraitCircleTypes() {
        mChannelNames.clear();
        mChannelNames.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.main_strait_circle)));
    }

    public final void loadPoliticsTypes() {
        mChannelNames.clear();
        mChannelNames.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.main_politics_type)));
    }

    /**
     * Content strip of the title bar, used by single-channel news tabs; subclasses can supply
     * another.
     */
    public MagicIndicator getIndicatorContent() {
        return customTitleBar.getMagicIndicatorContent();
    }

    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        // Acts only for news tabs at foot index 0; on any other tab the event is ignored. The
        // selected channel's alias becomes pending, so the rebuilt pager lands on it.
        String toolType = appTheme.getFootList().get(footIndex).getToolType();
        if (event != null && AppTheme.ToolType.news.name().equals(toolType)) {
            if (footIndex == 0) {
                if (event.getSelectChannel() != null)
                    pendingChannelAlias = event.getSelectChannel().getAlias();
                // A change replaces the contents of the existing result list in place, caches it
                // with local sort and rebuilds pages and navigator. mChanneListResult must already
                // be loaded, and the event's list must be a different object, or clearing the
                // result list would empty it too; onChannelSelectEvent passes a copy.
                if (event.isChangeChannel) {
                    List<ChannelBean> channelList = event.getChannelList();
                    if (channelList == null || channelList.isEmpty()) return;
                    List<ChannelBean> list = mChanneListResult.getList();
                    list.clear();
                    list.addAll(channelList);
                    /*
                     * 频道栏目保存本地
                     */
                    ChannelListParams param = new ChannelListParams(appTheme.getFootList().get(footIndex).getChannelId());
                    param.setUseLocalSort(true);
                    mPresenter.cacheChannelResult(param, mChanneListResult);
                    onChannelsLoaded(channelList);
                    setupNavigator();
                } else { // 选择指定的频道
                    if (event.getSelectChannel() != null) {
                        //如果选中频道在list中，直接select
                        int index = mChannelBeans.indexOf(event.getSelectChannel());
                        if (index >= 0) {
                            selectTab(index);
                        }
                    }
                }
            }
        }
    }

    public void requestChannelData(FootListBean footListBean) {
        // The default path allows the cache; retryLoad passes false instead.
        requestChannelData(footListBean, true);
    }

    public void requestChannelData(FootListBean footListBean, boolean useCache) {
        // Shows the loading state and creates the presenter on first use; the request's pid is the
        // foot item's channel id, and results come back through handleChannelResult or
        // handleError.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (mPresenter == null)
            mPresenter = new MainNewsFragmentPresenter(getContext(), this);
        ChannelListParams params = new ChannelListParams();
        params.setPid(footListBean.getChannelId());
        params.setUseCache(useCache);
        params.setUseLocalSort(true);
        mPresenter.requestChannelResult(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeChannel(ChangeChannel changeChannel) {
        // Ignored until a navigator is attached, since updateChannelName redraws through it.
        if (changeChannel == null) return;
        ChannelBean channelBean = changeChannel.getChannelBean();
        if (channelBean == null) return;
        if (magicIndicator == null) {
            return;
        } else {
            if (magicIndicator.getNavigator() == null) {
                return;
            }
        }
        //如果选中其他频道，更改频道名字
        updateChannelName(channelBean);
    }

    /**
     * The title bar's channel list (SelectChannelActivity) picked a channel of this strip's list: the strip lands on
     * it as on the channel editor's pick, a channel not on the strip coming onto it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent event) {
        // Looks the channel up by equals in the full list; with no list loaded the index is -1 and
        // the event is dropped.
        int index = mChanneListResult == null ? -1 : mChanneListResult.getList().indexOf(event.getBean());
        if (index < 0) return;
        ChannelBean picked = mChanneListResult.getList().get(index);
        // A channel neither default-subscribed nor fixed is marked default-subscribed so the first
        // tab's filter keeps it, and only then does the event count as a list change that rebuilds
        // the pages; a channel already shown is just selected. The list goes in as a copy.
        boolean added = picked.getIsDefaultSub() != 1 && picked.getIsFixed() != 1;
        if (added) picked.setIsDefaultSub(1);
        onChannelListChangeEvent(new ChannelListChangeEvent(new ArrayList<>(mChanneListResult.getList()), picked, added));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Reloads the title bar's avatar once a login succeeds.
        if (event != null && customTitleBar != null) {
            customTitleBar.loadAvatar();
        }
    }

    @Override
    public void handleSjHomeResult(MainNewsFragmentPresenter.HomeDataHolder sjHomeBean) {
        // Binding of the home data is left to MainNewsViewHelper.
        MainNewsViewHelper.bindMainNewsPresenter(this, sjHomeBean);
    }

}
