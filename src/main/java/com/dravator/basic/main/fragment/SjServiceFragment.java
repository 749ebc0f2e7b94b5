/*
 * Hosts a services page with a themed header background, a title bar, a search button and a child
 * ServiceRecommendFragment filled with groups fetched from UserApi. initData shows a loading state
 * and starts the request. onNext hides that state and passes the groups to showServiceGroups,
 * which flattens every service into allServices for search and adds the child fragment. Outside
 * detailed mode, the toolbar fades from transparent to white as the page scrolls. The resume and
 * pause callbacks toggle the StatisticsManager resumed flag.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSjServiceBinding;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import rx.ResultObserver;
import statistics.StatisticsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import advert.RxLifecycleUtils;

@Route(path = "/main/SjServiceFragment")
public class SjServiceFragment extends BaseTitleFragment<FragmentSjServiceBinding> {


    /**
     * Also read from the bundle in initBundle, and shown as the title text.
     */
    @Autowired
    public String tabName;

    public int themeColor;
    /**
     * Read from the "isDetaild" key and false when that key is absent, so the toolbar padding and
     * the scroll fade apply unless a caller sets it.
     */
    public boolean isDetailed;
    /**
     * Scroll distance in pixels, 100dp, at which the toolbar becomes fully opaque; it is only set
     * outside detailed mode.
     */
    public float scrollThreshold;

    /**
     * Flat list of every service across all groups, handed to the search screen.
     */
    public ArrayList<ServiceBean> allServices = new ArrayList<>();

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            this.isDetailed = bundle.getBoolean("isDetaild", false);
            this.tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Loading state first; onNext or onError replaces it.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadServices();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        if (!isDetailed) {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);
        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle b = new Bundle();
            // Passes the list as it is at click time, which is empty until the request succeeds.
            b.putParcelableArrayList("KEY_DATA", allServices);
            AppNavigator.navigateTo("/main/GovernmentServiceSearchActivity", b);
        });
        // In festive mode a drawable replaces the plain theme color.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            viewBinding.ivHeadBg.setBackgroundColor(themeColor);
        }
        if (!isDetailed) {
            scrollThreshold = (float) DeviceUtils.dp2px(context, 100.0F);
            // View.OnScrollChangeListener needs API 23, which the @RequiresApi on this method
            // marks.
            viewBinding.nestScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateToolbarAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    private void updateToolbarAlpha(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With a threshold of 300 px (100dp at density 3), scrollY 150 gives 0.5 and alpha 127,
        // with the title hidden and white icons; scrollY 450 gives 1.5, clamped to 1, which is
        // fully white.
        float alpha = (float) scrollY / scrollThreshold;
        int alphaInt = (int) ((alpha > 1 ? 1 : alpha) * 255);
        int color = Color.argb(alphaInt, 255, 255, 255);
        viewBinding.llToolBar.setBackgroundColor(color);
        // Past half opacity, the title shows and the icons and status bar text turn dark against
        // the lightening bar.
        if (alpha > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setStatusBarDarkFont(getActivity());
        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setStatusBarLightFont(getActivity());
        }
    }

    public void showServiceGroups(List<ServiceGroupBean> value) {
        // Cleared so a repeated call does not duplicate services; each call still adds another
        // child fragment into the container.
        allServices.clear();
        for (ServiceGroupBean serviceGroupBean : value) {
            if (serviceGroupBean.getServiceList() != null) {
                allServices.addAll(serviceGroupBean.getServiceList());
            }
        }
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container_fragment, ServiceRecommendFragment.newInstance((ArrayList<ServiceGroupBean>) value))
                .commitAllowingStateLoss();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        resumeStatusBar();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        pauseStatusBar();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        resumeStatusBar();
    }

    public final void loadServices() {
        RetrofitManager.getInstance().create(UserApi.class)
                .getAppServices(new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new ResultObserver<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult value) {
                        // Hidden before the result is checked, so a successful result with a null
                        // list leaves the page blank with no error state.
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (null != value && value.isSuccess()) {
                            List<ServiceGroupBean> list = value.getList();
                            if (null != list) {
                                showServiceGroups(list);
                            }
                        } else {
                            // A failed or null result shows the clickable no-data state.
                            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void pauseStatusBar() {
        // Only sets the StatisticsManager resumed flag; the status bar itself is not touched.
        StatisticsManager.getInstance().setResumed(false);
    }

    public final void resumeStatusBar() {
        StatisticsManager.getInstance().setResumed(true);
    }
}
