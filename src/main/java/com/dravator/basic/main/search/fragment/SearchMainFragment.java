/*
 * Builds a tabbed search results page. initData reads the arguments, shows a loading state and
 * asks advert.ChannelUtil for the child channels of channelId. handleChannelResult turns the reply
 * into one child fragment per supported channel, feeds them to a TabPagerAdapter inside the
 * ViewPager, and binds a MagicIndicator tab strip to it. fragments, titles and tabInfos are
 * parallel lists that must stay in the same order, and navigatorAdapter reads titles for the tab
 * count and text. An optional filter button opens DateFilterDialog and posts a SearchEvent with
 * the chosen date range on the default EventBus.
 */
package com.dravator.basic.main.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import search2.SearchNewsFragment2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;

import app.statistic.StatisticItem;

import click.guard.ThemeManager;
import click.guard.ColorUtils2;

import dialog.DateFilterDialog;

import app.contract.MainNewsViewHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import advert.EditionChecks;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import router.RouterHelper;

import app.news.adapter.TabPagerAdapter;

public class SearchMainFragment extends BaseFragment2 implements MainNewsFragmentWrapper.View {

    @BindView(R.id.magic_indicator_search)
    public MagicIndicator magicIndicatorSearch;
    @BindView(R.id.add_channel_iv)
    public ImageView addChannelIv;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.empty_view)
    public EmptyLayout emptyView;
    public Unbinder unbinder;

    /**
     * Parent channel whose child channels become tabs; it is also passed to the fallback and
     * leading "virtual" news tabs.
     */
    public String channelId;
    /**
     * Keyword handed unchanged to every child fragment or routed fragment built in
     * handleChannelResult.
     */
    public String searchKey;
    /**
     * Date range for the children; null when the arguments carry no "search_event".
     */
    public SearchEvent searchEvent;

    /**
     * When true, handleChannelResult puts an extra leading tab, built by newVirtualInstance on
     * channelId, before the per-channel tabs.
     */
    public boolean isHomeNews;
    public TabPagerAdapter pagerAdapter;
    /**
     * fragments, titles and tabInfos are filled together, so index i in each describes the same
     * tab.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles;
    public List<StatisticItem> tabInfos = new ArrayList<>();

    /**
     * Stores the filter flag but no "search_event", so initData reads a null searchEvent and the
     * children get no date range.
     */
    public static SearchMainFragment newInstance(String channelId, String searchKey, boolean isHomeNews,
                                                 boolean isShowFilter) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("search_key", searchKey);
        args.putBoolean("is_home_news", isHomeNews);
        args.putBoolean("isShowFilter", isShowFilter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwritten in initData from the "isShowFilter" argument, which reads false when that key is
     * absent.
     */
    public boolean showFilter = true;

    /**
     * Needs the views bound by ButterKnife and non-null arguments, so onCreateView calls it right
     * after bind.
     */
    public final void initData() {
        channelId = getArguments().getString("channelId");
        searchKey = getArguments().getString("search_key");
        searchEvent = (SearchEvent) getArguments().getSerializable("search_event");
        isHomeNews = getArguments().getBoolean("is_home_news");
        showFilter = getArguments().getBoolean("isShowFilter");
        // The add-channel button from the shared layout is never shown on the search page.
        addChannelIv.setVisibility(View.GONE);
        tvFilter.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        // With the filter button visible, the tab strip gets a white background and a 20dp fading
        // edge so tabs fade out before the button.
        if (showFilter) {
            magicIndicatorSearch.setBackgroundColor(Color.WHITE);
            magicIndicatorSearch.setHorizontalFadingEdgeEnabled(true);
            magicIndicatorSearch.setFadingEdgeLength(SizeUtils.dp2px(20.0F));
        }
        // The loading state stays until handleChannelResult hides the empty view.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        ChannelListParams params = new ChannelListParams();
        params.setPid(channelId);
        // The reply arrives through the callback and goes straight to handleChannelResult.
        advert.ChannelUtil.loadChannelListWithCallback(mContext, params, new advert.ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                handleChannelResult(result);
            }
        });

        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateFilterDialog(requireContext(), searchEvent)
                        .setOnDateSelectedListener(new DateFilterDialog.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(String year, long startDate, int y, int month, int day) {
                                Calendar calendar = Calendar.getInstance();
                                int currY = calendar.get(Calendar.YEAR);
                                // Calendar.MONTH is 0-based, hence the later comparison with currM
                                // + 1.
                                int currM = calendar.get(Calendar.MONTH) ;

                                // 年: 则会是那个年的时间段，不过结束时间要看是不是今年，今年则到今天
                                String startStr;
                                String endStr;
                                // Whole year: the start is the first day of y; the end is the last
                                // day of the year for any other year, or today for the current
                                // year.
                                if (month == 0 && day == 0) {
                                    startStr = TimeUtils.date2String(TimeUtils.string2Date("" + y, "yyyy"), "yyyy-MM-dd");
                                    endStr = (y != currY ?
                                            TimeUtils.date2String(TimeUtils.string2Date((y + "-12-31"), "yyyy-MM-dd"), "yyyy-MM-dd")
                                            : TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
                                } else if (day == 0) {
                                    // Whole month: the start is day 1 of the month; the end is the
                                    // last day from DateFilterDialog.getDaysInMonth, or today when
                                    // the month is the current month of the current year.
                                    startStr = TimeUtils.date2String(TimeUtils.string2Date(y + "-" + month, "yyyy-MM"), "yyyy-MM-dd");
                                    endStr = (y != currY || month != currM + 1) ?
                                            TimeUtils.date2String(TimeUtils.string2Date((y + "-" + month + "-" + DateFilterDialog.getDaysInMonth(y, month)),
                                                    "yyyy-MM-dd"), "yyyy-MM-dd")
                                            : TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                                } else {
                                    // Single day: Calendar.set takes a 0-based month, hence month
                                    // - 1, and the start and end strings are the same day.
                                    Calendar EventBus = Calendar.getInstance();
                                    EventBus.set(y, month - 1, day);
                                    startStr = TimeUtils.date2String(EventBus.getTime(), "yyyy-MM-dd");
                                    endStr = TimeUtils.date2String(EventBus.getTime(), "yyyy-MM-dd");
                                }
                                // The raw y, month and day are kept on the event alongside the
                                // formatted range strings.
                                SearchEvent event = new SearchEvent(startStr, endStr);
                                event.setYear(y);
                                event.setMonth(month);
                                event.setDay(day);
                                // broadcast the selected date range
                                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                            }
                        })
                        .show();

            }
        });
    }

    /**
     * A non-empty channel list becomes one tab per supported channel. A null or empty list falls
     * back to a single untitled news tab for channelId with the tab strip hidden.
     */
    @Override
    public void handleChannelResult(ChannelListResult result) {
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            // titles is replaced with a new list, while fragments and tabInfos are cleared in
            // place and refilled.
            titles = new ArrayList<>();
            fragments.clear();
            tabInfos.clear();
            if (isHomeNews) {
                titles.add("综合");
                // The leading tab's statistics entry has an empty name and id.
                tabInfos.add(new StatisticItem(null, "", ""));
                fragments.add(SearchNewsFragment2.newVirtualInstance(channelId, searchKey, searchEvent));
            }
            for (ChannelBean bean : result.getList()) {
                String channelAlias = bean.getAlias();
                // Channels with these aliases are always skipped and get no tab.
                if ("mmpoliticalleader".equals(channelAlias)
                        || "qmppublish".equals(channelAlias)
                        || "qmpmy".equals(channelAlias)
                        || "flycard".equals(channelAlias)
                        || "xinhua_24_1_temp".equals(channelAlias)) {
                    continue;
                }
                Fragment fragment = null;
                String sourceType = bean.getSourceType();
                // Each sourceType picks the fragment to build; any branch that leaves fragment
                // null produces no tab.
                switch (sourceType) {
                    case "topic":
                    case "inner":
                        // Channels with recommendation turned on get no tab.
                        if (bean.getIsOpenRecommend() == 1) {
                            break;
                        }
                        // When subchannels are hidden, channelType 3 gives a short-video grid, 5
                        // gives no tab, and every other type gives a news list.
                        if (bean.getIsShowSub() == 0) {
                            Bundle b = new Bundle();
                            b.putParcelable("channel", bean);
                            if (bean.getChannelType() == 2) {
                                fragment = SearchNewsFragment2.newInstanceWithEvent(bean, searchKey, searchEvent);
                            } else if (bean.getChannelType() == 3) {
                                fragment = SearchNewsShortVideoFragment.newInstance(bean.getId(), bean.getName(), searchKey, searchEvent);
                            } else if (bean.getChannelType() == 4) {
                                fragment = SearchNewsFragment2.newInstanceWithEvent(bean, searchKey, searchEvent);
                            } else if (bean.getChannelType() == 5) {
                                fragment = null;
                            } else {
                                fragment = SearchNewsFragment2.newInstanceWithEvent(bean, searchKey, searchEvent);
                            }
                        } else {
                            // When subchannels are shown, only channelType 3 differs: it gives the
                            // short-video grid; everything else gives a news list.
                            if (bean.getChannelType() == 3) {
                                fragment = SearchNewsShortVideoFragment.newInstance(bean.getId(), bean.getName(), searchKey, searchEvent);
                            } else {
                                fragment = SearchNewsFragment2.newInstanceWithEvent(bean, searchKey, searchEvent);
                            }
                        }
                        break;
                    case "live":
                        // The route for "live" depends on the edition check; "newlive" always uses
                        // the newer search route.
                        if (EditionChecks.isEditionJ()) {
                            fragment = (Fragment) RouterHelper.getInstance().build("/news/LiveNewSearchFragment")
                                    .withString("searchKey", searchKey)
                                    .navigation();
                        } else {
                            fragment = (Fragment) RouterHelper.getInstance().build("/news/liveFragment")
                                    .withString("searchKey", searchKey)
                                    .navigation();
                        }
                        break;
                    case "newlive":
                        fragment = (Fragment) RouterHelper.getInstance().build("/news/LiveNewSearchFragment")
                                .withString("searchKey", searchKey)
                                .navigation();
                        break;
                    case "rft":
                        // rftType 3 opens the routed search with type 1 and rftType 4 with type 2;
                        // any other rftType yields no tab.
                        if (bean.getRftType() == 3) {
                            fragment = (BaseFragment2) RouterHelper.getInstance().build("/rft/rftSerachFragment")
                                    .withString("searchKey", searchKey)
                                    .withInt("type", 1)
                                    .navigation();
                        } else if (bean.getRftType() == 4) {
                            fragment = (BaseFragment2) RouterHelper.getInstance().build("/rft/rftSerachFragment")
                                    .withString("searchKey", searchKey)
                                    .withInt("type", 2)
                                    .navigation();
                        }
                        break;
                    case "paipai":
                    case "mppp": {
                        // The routed fragment gets the channel id, alias, JSON path and keyword in
                        // a single nested bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("channelId", bean.getId());
                        bundle.putString("channel_alias", bean.getAlias());
                        bundle.putString("json_path", bean.getJsonPath());
                        bundle.putString("keyword", searchKey);
                        fragment = (Fragment) RouterHelper.getInstance().build("/subscribe/PaiFragment")
                                .withBundle("bundle", bundle)
                                .navigation();
                    }
                    break;
                    case "mp": {
                        fragment = (Fragment) RouterHelper.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                                .withString("searchKey", searchKey)
                                .withInt("type", 2)
                                .navigation();
                    }
                    break;
                    // Link channels and unknown source types add no tab.
                    case "link":
                    default:
                        break;
                }
                // Only built fragments are added, and all three lists are appended together to
                // keep their indexes aligned.
                if (fragment != null) {
                    titles.add(bean.getName());
                    tabInfos.add(new StatisticItem(null, bean.getName(), bean.getId()));
                    fragments.add(fragment);
                }

            }
            // The adapter is created once and later given the new lists through setPages.
            if (pagerAdapter == null) {
                pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.setPages(fragments, titles);
            }
            pagerAdapter.setTrackers(tabInfos);
            // Setting the adapter again makes the ViewPager rebuild its pages from the refreshed
            // lists.
            viewPager.setAdapter(pagerAdapter);
            setupIndicator();
            addPageListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // A single tab needs no tab strip, so the indicator is hidden.
            if (fragments != null && fragments.size() == 1) {
                magicIndicatorSearch.setVisibility(View.GONE);
            } else {
                magicIndicatorSearch.setVisibility(View.VISIBLE);
            }
        } else {
            //频道为空
            titles = new ArrayList<>();
            fragments.clear();
            // The fallback tab has an empty title and a statistics entry carrying channelId.
            titles.add("");
            tabInfos.clear();
            tabInfos.add(new StatisticItem(null, "", channelId));
            fragments.add(SearchNewsFragment2.newVirtualInstance(channelId, searchKey, searchEvent));
            if (pagerAdapter == null) {
                pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.setPages(fragments, titles);
            }
            pagerAdapter.setTrackers(tabInfos);
            viewPager.setAdapter(pagerAdapter);
            setupIndicator();
            addPageListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            magicIndicatorSearch.setVisibility(View.GONE);
        }
    }


    /**
     * Reads titles each time it is asked, so titles must be non-null before setupIndicator
     * installs it.
     */
    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // Theme colors are applied only while the indicator view is still bound.
            if (magicIndicatorSearch != null) {
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            if (magicIndicatorSearch != null) {
                colorTransitionPagerTitleView.setTextSize(15f);
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (null != channelNav) {
                    // In gray mode fixed gray resources replace the theme's channel navigation
                    // colors.
                    if (ThemeManager.getInstance().isGrayMode()) {
                        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        colorTransitionPagerTitleView.setNormalColor(ColorUtils2.parseColor(channelNav.getDefaultColor()));
                        colorTransitionPagerTitleView.setSelectedColor(ColorUtils2.parseColor(channelNav.getActiveColor()));
                    }
                }
            }
            colorTransitionPagerTitleView.setText(titles.get(index));
            colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title jumps straight to its page without a scroll animation.
                    viewPager.setCurrentItem(index, false);
                }
            });
            return colorTransitionPagerTitleView;
        }
    };

    /**
     * Each call builds a fresh CommonNavigator, so a reloaded title list gets a new tab strip.
     */
    public final void setupIndicator() {
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorSearch.setNavigator(commonNavigator);
            // Binding keeps the tab strip's selection and scroll in step with ViewPager swipes.
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    /**
     * Registers a listener whose callbacks do nothing.
     */
    public final void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The search page reuses the main news layout, which also holds the add-channel button
        // hidden in initData.
        View view = inflater.inflate(R.layout.fragment_main_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the views are nulled only once the base class has finished with
        // them.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean froLoad, String errCode, int code, String message) {

    }

    /**
     * Returning false lets the host handle the back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleSjHomeResult(MainNewsFragmentPresenter.HomeDataHolder result) {
        // Hands the result and this view to MainNewsViewHelper.
        MainNewsViewHelper.bindMainNewsPresenter(this, result);
    }

    /**
     * Stores the SearchEvent but no "isShowFilter", so initData reads false and the date filter
     * button stays hidden.
     */
    public static SearchMainFragment newInstance(String channelId, String searchKey, boolean isHomeNews,
                                                 SearchEvent searchEvent) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("search_key", searchKey);
        args.putBoolean("is_home_news", isHomeNews);
        args.putSerializable("search_event", searchEvent);
        fragment.setArguments(args);
        return fragment;
    }
}
