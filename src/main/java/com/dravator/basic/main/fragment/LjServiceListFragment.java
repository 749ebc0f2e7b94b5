/*
 * Builds a tabbed page of service groups loaded from a fixed JSON address through
 * `ServiceListPresenter`. Each group that has child groups gets one indicator title and one child
 * fragment, and the fragment type is chosen by the group code. The `groups` and `fragments` lists
 * are filled side by side, so a tab index and a page index name the same group.
 * `navigatorAdapter`, `updateHeaderStyle` and the pager all read from them. Selecting the
 * "xwmLink" page opens a web page after a delay and then moves the pager to index 1.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLjServiceListBinding;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.adapter2.FragmentListPagerAdapter;

import click.guard.ToastUtils2;

@Route(path = "/main/LJServiceListFragment")
public class LjServiceListFragment extends BaseTitleFragment<FragmentLjServiceListBinding> implements ServiceListWrapper.View {


    /**
     * This field and `serviceTitle` are filled from the route's extras when `initData` calls
     * `ARouter.inject`.
     */
    @Autowired
    public String serviceCode;
    @Autowired
    public String serviceTitle;

    /**
     * Kept index-aligned with `groups`, so page i belongs to tab i.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ServiceListWrapper.Presenter presenter;
    public ServiceParams serviceParams;

    public FragmentListPagerAdapter pagerAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The source of the indicator's tab count and titles. It holds only groups that have a child
     * list.
     */
    public List<ServiceGroupBean> groups = new ArrayList<>();
    /**
     * Reassigned on each pass of the loop in `bindServiceGroups`, so after a load it refers to the
     * child list of the last group that had one.
     */
    public ArrayList<ServiceGroupBean> childGroups = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // At this point `groups` is still empty. `bindServiceGroups` calls `setupIndicator` again
        // once data arrives.
        setupIndicator();
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Every lazy resume shows loading and requests the data again, then sets a tap on the
        // empty view to retry.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();
        viewBinding.emptyView.setOnLayoutClickListener(this::onRetryClick);

    }

    public void loadData() {
        // The presenter is created on first use unless `setPresenter` has already supplied one.
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (serviceParams == null) {
            serviceParams = new ServiceParams();
        }
        // `handleServiceListResultJson` is the handler in this class that turns a response into
        // tabs.
        presenter.requestServiceListResultJson("https://media.example/upload/citycard/json/service/subject/subject.json");
    }


    /**
     * `getCount` and the titles read `groups` at the moment they are called, so new groups appear
     * only after the navigator is rebuilt in `setupIndicator`.
     */
    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int i) {
            MainChannelTitleView mainChannelTitleView = new MainChannelTitleView(context);
            mainChannelTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black_80));
            mainChannelTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_3999FB));
            mainChannelTitleView.setTextSize(16);
            mainChannelTitleView.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), 0);
            // A null group still gets a clickable title, just with no text.
            if (groups.get(i) != null)
                mainChannelTitleView.setText(groups.get(i).getGroupname());
            mainChannelTitleView.setNeedBold(true);
            // A tap only changes the pager page. The indicator follows through the
            // `ViewPagerHelper` binding.
            mainChannelTitleView.setOnClickListener(v -> selectPage(i, v));
            return mainChannelTitleView;
        }

        private void selectPage(int i, View v) {
            viewBinding.serviceViewpager.setCurrentItem(i);
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setLineWidth(80);
            linePagerIndicator.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), 0);
            // `MODE_EXACTLY` draws the line at the fixed width set above, not at the title's
            // width.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_3999FB));
            linePagerIndicator.setRoundRadius(SizeUtils.dp2px(2.0F));

            return linePagerIndicator;
        }
    };

    public final void setupIndicator() {

        viewBinding.serviceMagicIndicator.setVisibility(View.VISIBLE);
        //指示器初始化
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(22);
        commonNavigator.setAdapter(navigatorAdapter);
        // Example: with 4 groups adjust mode is off and the titles scroll. With 3 or fewer it is
        // on and the titles share the strip's width.
        if (groups.size() > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        viewBinding.serviceMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection, so it moves with swipes as well
        // as taps.
        ViewPagerHelper.bind(viewBinding.serviceMagicIndicator, viewBinding.serviceViewpager);
    }


    @Override
    public void handleError(boolean hasError, String requestId, int code, String msg) {
        // Shows the message as a toast and the network-error page. A tap on that page retries
        // through `onRetryClick`, set in `onLazyLoadResume`.
        ToastUtils2.show(msg);
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleServiceListResult(AppServiceResult serviceResult) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceResult) {

    }


    private void onRetryClick(View v) {
        loadData();
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult serviceResult) {
        // The layout is hidden first, so a null result switches it to state 9, while a non-null
        // result keeps it hidden.
        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (serviceResult != null) {
            bindServiceGroups(serviceResult.getList());
        } else {
            viewBinding.emptyView.setErrorType(9);
        }

    }

    /**
     * groups is rebuilt with only the caller's groups that have child groups, so each tab has a
     * page.
     */
    public final void bindServiceGroups(List<ServiceGroupBean> serviceGroups) {

        // All three lists are cleared so a repeat load replaces the tabs instead of adding to
        // them.
        childGroups.clear();
        fragments.clear();
        groups.clear();

        // `serviceGroups` must not be null, because the for-each loop dereferences it.
        for (ServiceGroupBean group : serviceGroups) {
            // Groups with a null child list get neither a tab nor a page. Example: for input [A
            // with children, B with null, C with children], `groups` becomes [A, C] and
            // `fragments` has two pages.
            if (group.getChildGroupList() != null) {
                groups.add(group);
                childGroups = (ArrayList<ServiceGroupBean>) group.getChildGroupList();
                // `equals` is called on the group code, so it must be non-null. "theme" and
                // "xwmLink" get their own fragment types, and every other code gets a recommend
                // page built from the child list.
                if (group.getGroupcode().equals("theme")) {
                    fragments.add(ServiceThemeFragment.newInstance(childGroups));
                } else if (group.getGroupcode().equals("xwmLink")) {
                    fragments.add(ServiceOtherLinkFragment.newInstance());
                } else
                    fragments.add(ServiceRecommendFragment.newInstance(childGroups));
            }

        }
        // Rebuilding the navigator makes `getCount` see the new groups and works out adjust mode
        // again from the new count.
        setupIndicator();
        // Styles the header for page 0 before any page is selected, when there is at least one
        // group.
        if (!groups.isEmpty()) {
            updateHeaderStyle(0);
        }
        // The adapter is created once and then reused, receiving the new fragment list on each
        // load.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        }
        pagerAdapter.setFragments(fragments);
        viewBinding.serviceViewpager.setAdapter(pagerAdapter);
        // The previous listener is removed so a reload does not leave two listeners that would
        // each restyle the header on every page change.
        if (pageChangeListener != null) {
            viewBinding.serviceViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateHeaderStyle(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewBinding.serviceViewpager.addOnPageChangeListener(pageChangeListener);
    }

    public final void updateHeaderStyle(int position) {
        // "theme" and the default case set matching background and corner drawables. "xwmLink"
        // returns before the image load, so the header image is left as it was.
        if (groups.get(position) != null) {
            if ("theme".equals(groups.get(position).getGroupcode())) {

                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_corner));

            } else if ("xwmLink".equals(groups.get(position).getGroupcode())) {
                openWebPage();
                return;
            } else {
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_f5_corner));
            }
        }
        // The page's top background URL is loaded into the title image, with a placeholder shown
        // until it arrives.
        com.bumptech.glide.Glide.with(context)
                .load(groups.get(position).getTopBackUrl())
                .placeholder(R.drawable.ic_service_recommend_bg)
                .into(viewBinding.ivTitleBg);
    }

    public final void openWebPage() {
        // The web route opens 500 ms after the "xwmLink" page is selected.
        viewBinding.serviceViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The `WebBean` and the "getHtmlTitle" flag go to the "/main/url" route.
                // `onArrival` runs once navigation to that route succeeds.
                ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", "http://portal.example/statics/h5-civilization/index.html#/?appId=APP_ID&showOutlinkMenu=0&showStatusBar=1&hideTopView=1&backType=1")).withBoolean("getHtmlTitle", true)
                        .navigation(activity, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                scrollToSecondPage();
                            }
                        });
            }
        }, 500);
    }

    public final void scrollToSecondPage() {
        viewBinding.serviceViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a further 500 ms the pager jumps, without animation, to index 1, whichever
                // index the "xwmLink" page has.
                viewBinding.serviceViewpager.setCurrentItem(1, false);

            }
        }, 500);
    }
}
