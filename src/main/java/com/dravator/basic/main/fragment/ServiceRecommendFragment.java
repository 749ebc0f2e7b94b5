/*
 * Shows a four-column grid of common services as a header above a list of service groups passed in
 * as arguments. initBundle reads the groups from the "serviceList" argument, and initData uses
 * them to build the header and to fill the list with each group that has at least one service. The
 * header's services are either read back from the ServiceDao or, when the "common_service_key"
 * flag reads false, built from a remote channel or from the leading groups and then saved through
 * saveAndShowServices. The services field backs the header adapter, and item clicks index into it.
 * A changed result from the manage screen reloads it from the database and posts
 * CommonServiceUpdateEvent.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

import com.dravator.basic.dao.db.ServiceDao;

import rx.ResultObserver;
import click.guard.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

import app.api.NewsApiService;

import advert.NewsItemParser;
import advert.EditionChecks;
import advert.RxLifecycleUtils;

import okhttp3.ResponseBody;

import app.adapter2.ServiceGroupAdapter;
import app.adapter2.ServiceSecondAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import router.RouterHelper;

@Route(path = "/main/ServiceRecommendFragment")
public class ServiceRecommendFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    /**
     * Ordered services shown in the header grid; onServiceItemClick reads the clicked item from
     * this list by position, so it must stay in step with what serviceAdapter shows.
     */
    public final List<ServiceBean> services = new ArrayList<>();
    /**
     * Replaced by the "serviceList" argument in initBundle, so it can become null; initData checks
     * for that before building anything.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Created lazily in initServiceHeader; later methods call it without a null check, so they
     * rely on the header having been built first.
     */
    public ServiceSecondAdapter serviceAdapter;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != getArguments()) {
            // getParcelableArrayList returns null when the key is absent, which overrides the
            // empty default list.
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The cast requires the adapter backing this list to implement
        // FlexibleDividerDecoration.SizeProvider.
        return new DividerDecorationBuilder.DividerBuilder(context)
                .colorResId(R.color.color_f5)
                .sizeProvider((FlexibleDividerDecoration.SizeProvider) adapter)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceGroupAdapter(false);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Refresh and load-more are off and the header drag rate is zero, so the list is static
        // and cannot be pulled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        refreshLayout.setHeaderMaxDragRate(0.0F);
        // The header is built before the groups are added; isUnlisted and loadLocalServices both
        // read serviceGroups, so it has to be set here.
        if (null != serviceGroups) {
            initServiceHeader();
            addServiceGroups();
        }
    }

    public void addServiceGroups() {
        for (ServiceGroupBean serviceGroup : serviceGroups) {
            List<ServiceBean> serviceList = serviceGroup.getServiceList();
            // Groups with a null or empty service list get no row; for example, three groups of
            // which one is empty yield two rows.
            if (null == serviceList || serviceList.isEmpty()) {
                continue;
            }
            adapter.addData(serviceGroup);
        }

    }

    public final void initServiceHeader() {
        // The header view is added only once; a later call skips inflation but still loads
        // services below and appends them to services.
        if (adapter.getHeaderLayoutCount() == 0) {
            View headView = LayoutInflater.from(context).inflate(R.layout.item_service_head_view, null);
            if (null == serviceAdapter) {
                serviceAdapter = new ServiceSecondAdapter(false, true);
            }
            RecyclerView serviceRc = headView.findViewById(R.id.recyclerview_comment);
            // Four columns, so services wrap into rows of four.
            serviceRc.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            serviceRc.setAdapter(serviceAdapter);
            serviceRc.setNestedScrollingEnabled(false);
            serviceAdapter.setOnItemClickListener(this::onServiceItemClick);

            headView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_shape_service_manage));
            ImageView ivManager = headView.findViewById(R.id.iv_manager);
            ivManager.setVisibility(View.VISIBLE);
            ivManager.setOnClickListener(this::onManageClick);
            adapter.addHeaderView(headView);
        }

        ServiceDao dao = AppDataBase.getInstance(context).serviceDao();
        // When the flag reads false, default services are built and saved; otherwise the saved
        // rows are the source.
        if (!SpUtils.getBoolean(context, "common_service_key")) {
            // The remote path falls back to loadLocalServices if its request fails.
            if (EditionChecks.isRemoteEdition()) {
                loadRemoteServices();
            } else {
                loadLocalServices();
            }
        } else {
            // Saved rows are pruned: a service no longer found in any current group is dropped
            // from the list and deleted from the database, so the saved set shrinks to services
            // still offered.
            List<ServiceData> serviceList = dao.getAll();
            // With no saved rows, the header adapter is left as it is.
            if (null != serviceList && !serviceList.isEmpty()) {
                Iterator<ServiceData> it = serviceList.iterator();
                while (it.hasNext()) {
                    ServiceData serviceData = it.next();
                    ServiceBean serviceBean = serviceData.getServiceBean();
                    if (isUnlisted(serviceBean)) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while walking the list.
                        it.remove();
                        dao.deleteById(serviceBean.getId());
                    } else {
                        services.add(serviceBean);
                    }
                }
                serviceAdapter.setList(services);
            }
        }
    }

    public final void loadLocalServices() {
        // Only the first four groups are checked, giving at most four defaults; six groups where
        // the second has children and the fourth is empty yield the first service of groups one
        // and three.
        for (int i = 0; i < Math.min(serviceGroups.size(), 4); i++) {
            ServiceGroupBean serviceGroupBean = serviceGroups.get(i);
            // Groups whose isHaveChild is 1 contribute no default service.
            if (serviceGroupBean.getIsHaveChild() == 1) {
                continue;
            }
            if (serviceGroupBean.getServiceList() == null || serviceGroupBean.getServiceList().isEmpty()) {
                continue;
            }
            services.add(serviceGroups.get(i).getServiceList().get(0));
        }
        saveAndShowServices();
    }

    /**
     * Saves the services and shows them in the header. Each row is keyed by the service id, so
     * the saved set matches what the header shows.
     */
    private void saveAndShowServices() {
        List<ServiceData> entities = new ArrayList<>();
        for (ServiceBean service : services) {
            ServiceData entity = new ServiceData();
            entity.setId(service.getId());
            entity.setServiceBean(service);
            entities.add(entity);
        }
        // insertAll runs on the calling thread; from loadRemoteServices that is the main thread,
        // after observeOn.
        AppDataBase.getInstance(context).serviceDao().insertAll(entities);
        serviceAdapter.setList(services);
    }

    /**
     * Returns true when the service is not part of any of the current service groups.
     */
    public final boolean isUnlisted(ServiceBean serviceBean) {
        // With no groups at all, every service counts as unlisted, so the pruning in
        // initServiceHeader would delete every saved row.
        if (null != serviceGroups && !serviceGroups.isEmpty()) {
            for (ServiceGroupBean serviceGroup : serviceGroups) {
                List<ServiceBean> serviceList = serviceGroup.getServiceList();
                if (null != serviceList && !serviceList.isEmpty()) {
                    for (ServiceBean service : serviceList) {
                        // Services match by equal ids, even if their other fields differ.
                        if (serviceBean.getId().equals(service.getId())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public final void loadRemoteServices() {
        // Fetches the channel list, parses and filters it on the io scheduler, then delivers it on
        // the main thread, bound to the context's lifecycle through RxLifecycleUtils.bindContext.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .streamBaseUrlBody(String.format("https://news.example/json/channel/%s/list.json", "lbfw"))
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody item) throws Exception {
                        // Filtering happens inside map, so the main thread only receives the kept
                        // items.
                        NewsContentResult parse = NewsItemParser.parse(item);
                        List<NewsItemBean> list = parse.getList();
                        if (null != list && !list.isEmpty()) {
                            // keep only the service entries of the channel
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                NewsItemBean newsItem = iterator.next();
                                // Items whose content type is not 21 are removed from the parsed
                                // list in place.
                                if (newsItem.getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return parse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new ResultObserver<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult value) {
                        // A null result or a null list leaves the header unchanged and saves
                        // nothing.
                        if (null != value) {
                            List<NewsItemBean> list = value.getList();
                            if (null != list) {
                                for (NewsItemBean newsItemBean : list) {
                                    // Kept items that carry no ServiceBean are skipped.
                                    ServiceBean serviceBean = newsItemBean.getServiceBean();
                                    if (null != serviceBean) {
                                        services.add(serviceBean);
                                    }
                                }
                                // Runs whenever the list is non-null, even if no service was
                                // added.
                                saveAndShowServices();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without the remote channel the header falls back to the local defaults.
                        loadLocalServices();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes services directly, so the header adapter must show services in the same
        // order.
        AppNavigator.handleServiceClick(context, services.get(position));
    }

    private void onManageClick(View view) {
        Bundle bundle = new Bundle();
        // The cast needs serviceGroups to be an ArrayList, which is what getParcelableArrayList in
        // initBundle returns.
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList<? extends Parcelable>) serviceGroups);
        // Request code 0; the result comes back through onActivityResult.
        AppNavigator.openPathForFragmentResult(this, "/main/ServiceManageActivity", bundle, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && null != data) {
            // The header is reloaded only when the manage screen reports a change.
            boolean isChange = data.getBooleanExtra("isChange", false);
            if (isChange) {
                ServiceDao dao = AppDataBase.getInstance(context).serviceDao();
                if (null != dao) {
                    // Cleared first so the database rows replace the current list rather than
                    // extend it; unlike initServiceHeader, nothing is pruned against the groups
                    // here.
                    services.clear();
                    List<ServiceData> serviceList = dao.getAll();
                    for (ServiceData serviceData : serviceList) {
                        services.add(serviceData.getServiceBean());
                    }
                    serviceAdapter.setList(services);
                }
                // Posted whenever isChange is true, even when dao was null.
                EventBus.getDefault().post(new CommonServiceUpdateEvent());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static ServiceRecommendFragment newInstance(ArrayList<ServiceGroupBean> serviceList) {
        // Builds the fragment through the router with the groups under "serviceList", which
        // initBundle reads back.
        return (ServiceRecommendFragment) RouterHelper.getInstance().build("/main/ServiceRecommendFragment")
                .withParcelableArrayList("serviceList", serviceList)
                .navigation();
    }
}
