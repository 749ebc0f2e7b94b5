/*
 * Shows a government-service page: a banner built from the first service group, paged three
 * services at a time, and a list of the remaining groups below it. loadServices fetches the groups
 * through UserApi on the IO thread and passes them to showServiceGroups on the main thread.
 * showServiceGroups also rebuilds the flat services list that the search button hands to the
 * search screen. Unless initBundle sets isDetailed, the toolbar sits below the status bar and
 * fades from transparent to white as the page scrolls. The lifecycle callbacks switch
 * StatisticsManager on while the page is visible and off when it pauses.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentGovernmentServiceBinding;
import com.dravator.basic.main.utils.ColorEvaluatorUtils;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import app.adapter2.ServiceGroupAdapter;
import app.api.UserApi;
import app.imageloader.ImageLoaderFacade;
import app.ui.ServiceBannerHolder;

import click.guard.ClickGuard;

import io.reactivex.Observer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import statistics.StatisticsManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import advert.RxLifecycleUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/GovernmentServiceFragment")
public class GovernmentServiceFragment extends BaseRecyclerFragment<FragmentGovernmentServiceBinding> {


    /**
     * Read from AppThemeInstance in initWidget; showServiceGroups uses it as the selected
     * indicator colour and as the base of the faded unselected colour.
     */
    public int themeColor;
    /**
     * Scroll distance in pixels (100dp) at which the toolbar becomes fully opaque; it is set only
     * when isDetailed is false, which is also the only case where onToolbarScroll is attached.
     */
    public float scrollThreshold;
    /**
     * Every service shown, banner and list together; showServiceGroups clears and refills it on
     * each call, and the search button sends it to the search screen.
     */
    private ArrayList<ServiceBean> services = new ArrayList<>();


    /**
     * Filled by ARouter injection and overwritten from the bundle in initBundle; initWidget shows
     * it as the toolbar title.
     */
    @Autowired
    public String tabName;
    /**
     * True turns off the status-bar padding and the toolbar scroll fade; read from the bundle key
     * "isDetaild", false when that key is missing.
     */
    public boolean isDetailed;


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Statistics are enabled whenever the page becomes visible, paired with the disable in
        // onPauseLoaded.
        startLoadingIndicator();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        if (!isDetailed) {
            // Pushes the toolbar content down by the status bar height so it is not drawn under
            // the status bar.
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);
        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the list as it stands at tap time, so it is empty if no load has succeeded
            // yet.
            bundle.putParcelableArrayList("KEY_DATA", services);
            AppNavigator.navigateTo("/main/GovernmentServiceSearchActivity", bundle);

        });
        // Festive mode uses a drawable header; otherwise theme index 0 picks blue and any other
        // index picks red.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            int color;
            if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
                color = ContextCompat.getColor(context, R.color.color_theme_blue);
            } else {
                color = ContextCompat.getColor(context, R.color.color_theme_red);
            }
            viewBinding.ivHeadBg.setBackgroundColor(color);
        }
        if (!isDetailed) {
            // dp2px scales 100dp by screen density, e.g. 300px on a 3x screen.
            scrollThreshold = DeviceUtils.dp2px(context, 100);
            viewBinding.nestScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onToolbarScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle != null) {
            isDetailed = bundle.getBoolean("isDetaild", false);
            tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading layout stays up until the first response; onNext hides it.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadServices();
    }


    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        stopLoadingIndicator();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        startLoadingIndicator();
    }

    /**
     * Only toggles StatisticsManager's enabled flag; nothing visual is shown.
     */
    public final void startLoadingIndicator() {
        StatisticsManager.getInstance().setEnabled(true);
    }

    public final void stopLoadingIndicator() {
        StatisticsManager.getInstance().setEnabled(false);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The base class keeps this as adapter; showServiceGroups casts it back to
        // ServiceGroupAdapter to set the list.
        return new ServiceGroupAdapter(false);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent 12dp gaps before the first group, between groups and after the last one.
        return ((HorizontalDividerItemDecoration.Builder) new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.trans)
                .size((int) DeviceUtils.dp2px(context, 12))
                .showFirstDivider().showLastDivider())
                .build();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh repeats the same request; showServiceGroups then replaces the previous
        // content.
        loadServices();
    }

    /**
     * 加载服务列表
     */
    public final void loadServices() {
        // Request runs on the IO thread, results arrive on the main thread, and the stream is
        // bound to the context's lifecycle through RxLifecycleUtils.
        RetrofitManager.getInstance().create(UserApi.class)
                .getLevelAndSerViceObservable(
                        new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult appServiceResult) {
                        // The loading layout is hidden first; a successful reply with a null list
                        // leaves the old content untouched.
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (appServiceResult != null && appServiceResult.isSuccess()) {
                            List<ServiceGroupBean> data = appServiceResult.getList();
                            if (data != null) {
                                showServiceGroups(data);
                            }
                        } else {
                            viewBinding.emptyView.setErrorType(9);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh keeps earlier content visible; the error layout appears
                        // only when nothing has loaded yet.
                        if (services.isEmpty()) {
                            viewBinding.emptyView.setErrorType(9);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onServiceClick(Object item, int position) {
        // ClickGuard drops rapid repeat taps so one burst opens one page.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Banner items are the ServiceBean objects placed in pages by showServiceGroups.
        ServiceBean serviceBean = (ServiceBean) item;
        AppNavigator.handleServiceClick(getContext(), serviceBean);

    }

    private void onToolbarScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


        // Progress is scrollY over the threshold, capped at 1. With a 300px threshold, scrollY 150
        // gives 0.5 and alpha 127, and icons stay white because the test below is strict. scrollY
        // 240 gives 0.8 and alpha 204, which shows the title and black icons.
        float progress = scrollY / scrollThreshold;
        if (progress > 1) {
            progress = 1;
        }
        viewBinding.llToolBar.setBackgroundColor(Color.argb((int) (255 * progress), 255, 255, 255));
        if (progress > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setStatusBarDarkFont(getActivity());

        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setStatusBarLightFont(getActivity());
        }
    }

    public void showServiceGroups(List<ServiceGroupBean> serviceGroupBeans) {
        // Cleared first so an empty response also empties the search data.
        services.clear();
        if (serviceGroupBeans == null || serviceGroupBeans.isEmpty()) {
            return;
        }

        // The first group always feeds the banner; if its service list is null or empty, the
        // banner container is hidden.
        ServiceGroupBean bannerGroup = serviceGroupBeans.get(0);
        List<ServiceBean> serviceBeans = bannerGroup.getServiceList();
        if (serviceBeans == null || serviceBeans.isEmpty()) {
            viewBinding.rlBannerContainer.setVisibility(View.GONE);//暂无banner数据，整体隐藏
        } else {

            services.addAll(serviceBeans);
            viewBinding.rlBannerContainer.setVisibility(View.VISIBLE);
            viewBinding.tvServiceCategoryName.setText(bannerGroup.getGroupname());
            ImageLoaderFacade.with(context)
                    .placeholder(R.drawable.ic_organ_service_type)
                    .load(bannerGroup.getCoverImg())
                    .into(viewBinding.ivServiceCategoryIcon);
            List<ServiceGroupBean> bannerData = new ArrayList<>();
            // Pages hold three services and the count rounds up. With 7 services, 7 % 3 = 1 and 7
            // / 3 = 2, so size becomes 3 and the pages cover [0,3), [3,6) and [6,7). With 6
            // services the remainder is 0, so there are 2 pages.
            int SERVICE_COUNT = 3;

            //进行分组 Banner分组
            int mod = serviceBeans.size();
            int adGroupCount = mod % SERVICE_COUNT;
            int size = mod / SERVICE_COUNT;
            if (adGroupCount != 0) {
                size += 1;
            }
            for (int i = 0; i < size; i++) {
                ServiceGroupBean serviceGroupBean = new ServiceGroupBean();
                if (i == size - 1) {
                    // The last page takes whatever remains, from one to three services; subList
                    // gives views backed by serviceBeans.
                    serviceGroupBean.setServiceList(serviceBeans.subList(i * SERVICE_COUNT, serviceBeans.size()));
                } else {
                    serviceGroupBean.setServiceList(serviceBeans.subList(i * SERVICE_COUNT, i * SERVICE_COUNT + SERVICE_COUNT));
                }
                bannerData.add(serviceGroupBean);
            }

            //banner 每页3个
            ServiceBannerHolder bannerHolder = new ServiceBannerHolder(context);
            viewBinding.cvBanner.setPages(bannerHolder, bannerData);
            viewBinding.cvBanner.setIndicatorDrawables(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12);
            // The unselected indicator is themeColor at 40% alpha.
            int nomalColor = ColorEvaluatorUtils.getAlphaColor(0.4f, themeColor);
            viewBinding.cvBanner.setIndicatorColors(nomalColor, themeColor);
            viewBinding.cvBanner.setItemInterval(12f);
            // Auto-play interval in milliseconds.
            viewBinding.cvBanner.setPlayDuration(5 * 1000);
            viewBinding.cvBanner.setOnItemClickListener(this::onServiceClick);


            //设置Banner的实际可滚动
            if (size > 1) {
                viewBinding.cvBanner.setInfinite(true);
                viewBinding.cvBanner.setIndicatorsVisibility(View.VISIBLE);
                bannerHolder.setBottomPadding((int) DeviceUtils.dp2px(context, 10));
            } else {
                viewBinding.cvBanner.setInfinite(false);
                viewBinding.cvBanner.setIndicatorsVisibility(View.GONE);
            }
        }


        // Groups after the first fill the list; groups with no services are left out of both the
        // list and the search data.
        if (serviceGroupBeans.size() > 1) {
            List<ServiceGroupBean> data = serviceGroupBeans.subList(1, serviceGroupBeans.size());
            List<ServiceGroupBean> serviceGroupBeanList = new ArrayList<>();
            for (ServiceGroupBean serviceGroupBean : data) {
                if (serviceGroupBean.getServiceList() == null || serviceGroupBean.getServiceList().isEmpty())
                    continue;
                services.addAll(serviceGroupBean.getServiceList());
                serviceGroupBeanList.add(serviceGroupBean);
            }
            ((ServiceGroupAdapter) adapter).setList(serviceGroupBeanList);
        }


    }
}
