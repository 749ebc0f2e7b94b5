/*
 * Shows a three-column grid of channels for the code passed in `channelCode`. `newInstance` stores
 * the code in the arguments and `initBundle` reads it back. `initData` then fetches the channel
 * list once and moves the `EmptyLayout` from loading to hidden or no-data before filling the
 * adapter. A tap on a grid item picks a destination from the channel's type.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import rx.ResultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import decoration.SpaceItemDecoration;

import app.api.MainApi;

import app.news.adapter.ChannelSubstationAdapter;

import io.reactivex.schedulers.Schedulers;
import advert.RxLifecycleUtils;

import app.picker.ActivityComponent;

public class ChannelGridFragment extends BaseRecyclerFragment {

    /**
     * The "channelCode" key must match the one `initBundle` reads, or the code arrives as null.
     */
    public static ChannelGridFragment newInstance(String channelCode) {
        final Bundle b = new Bundle();
        b.putString("channelCode", channelCode);
        final ChannelGridFragment fragment = new ChannelGridFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public String channelCode;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Both spacings are converted from dp to pixels for the current screen density and
        // truncated to int before being passed to the decoration.
        return new SpaceItemDecoration((int) DeviceUtils.dp2px(context, 20), (int) DeviceUtils.dp2px(context, 10));
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        // With no arguments, `channelCode` stays null, and `String.format` then puts the text
        // "null" into the request path.
        if (arguments != null) {
            channelCode = arguments.getString("channelCode");
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Span count 3 gives three items per row.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChannelSubstationAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state is shown before the request starts, so it stays visible until the
        // observer below changes it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // The `%s` is replaced by `channelCode` to build the request URL. The request runs on the
        // io scheduler and delivers on the Android main thread, so the observer can touch views
        // directly.
        RetrofitManager.getInstance().create(MainApi.class).fetchChannelListRaw(String.format("https://media.example/json/channel/%s.channeljson", channelCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new ResultObserver<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        // The layout is hidden first and may then switch to no-data. A null result
                        // leaves it hidden and the adapter unchanged.
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (result != null) {
                            List<ChannelBean> list = result.getList();
                            // A null list and an empty list are treated the same, as no data.
                            if (list == null || list.isEmpty()) {
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else {
                                adapter.setList(list);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the no-data state, not a network error, and this class
                        // sets no retry action on it.
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setRecyclerMode(RecyclerMode.NONE);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast relies on the adapter holding only `ChannelBean` items, as filled in `onNext`.
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        // Only type 5 opens through `openChannel`. Every other type value goes to the substation
        // detail route, with the bean passed as the "channel" parcel.
        if (channelBean.getChannelType() == 5) {
            AppNavigator.openChannel(context, channelBean);
        } else {

            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channelBean);
            AppNavigator.navigateTo("/main/SubstationDetailActivity", bundle);
        }
    }

    @Override
    public void setupFragmentComponent(ActivityComponent activityComponent) {

    }
}
