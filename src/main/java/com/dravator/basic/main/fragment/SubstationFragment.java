/*
 * Shows a substation's channels as pages in a `ViewPager` with a sliding tab strip, plus a header
 * image and a search button. Channels come from the "KEY_DATA" argument when present. Otherwise
 * they are fetched by `channelCode`, and each fetched channel then gets its sub-channels from a
 * separate request keyed by its alias. The search button flattens all sub-channels known so far
 * into `allSubChannels` and passes them to the search screen. `setupTabs` uses the `pagerAdapter`
 * that `initWidget` creates, so tabs can only be set after `initWidget` has run.
 */
package com.dravator.basic.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;

import rx.ResultObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.api.MainApi;

import advert.ChannelUtil;

import advert.RxLifecycleUtils;

import app.adapter2.SubstationPagerAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.imageloader.ImageLoaderFacade;

@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseTitleFragment<FragmentSubstationBinding> {
    public SubstationPagerAdapter pagerAdapter;
    public String channelCode;
    public boolean needBackButton;
    public int themeColor;
    public String imageSrc;
    public ArrayList<ChannelBean> allSubChannels = new ArrayList<>();

    /**
     * The fragment's arguments are the intent's extras, so the keys read in `initBundle` must be
     * set on the intent.
     */
    public static SubstationFragment newInstance(Intent intent) {
        SubstationFragment substationFragment = new SubstationFragment();
        substationFragment.setArguments(intent.getExtras());
        return substationFragment;
    }

    public List<ChannelBean> channelList;

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            channelCode = arguments.getString("channelCode");
            // Defaults to false when the key is absent, which hides the back button.
            needBackButton = arguments.getBoolean("needBackBtn", false);
            imageSrc = arguments.getString("photo_detail_imgsrc");
            // When this list is present, `initData` uses it directly and sends no request.
            channelList = arguments.getParcelableArrayList("KEY_DATA");
            if (channelList != null) {
                // Gathers the sub-channels already attached to the passed beans into
                // `allSubChannels`.
                collectSubChannels();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The empty layout is hidden rather than set to loading, so no progress state is shown
        // during the request.
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        if (channelList != null) {
            setupTabs(channelList);
        } else {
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
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            if (result != null) {
                                // The fetched list replaces `channelList`. A null list leaves the
                                // tabs empty and starts no sub-channel requests.
                                channelList = result.getList();

                                if (channelList != null) {
                                    setupTabs(channelList);
                                    // Each channel alias triggers its own request. Replies arrive
                                    // independently and fill in each bean's sub-channel list as
                                    // they come.
                                    for (ChannelBean channelBean : channelList) {
                                        loadSubChannels(channelBean.getAlias());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed list shows the error page; a tap on it asks again.
                            viewBinding.emptyLayout.setOnLayoutClickListener(v -> initData(savedInstanceState));
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The theme color is read here because the indicator start color below depends on it.
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();

        viewBinding.ivSearch.setOnClickListener(v -> {
            // collectSubChannels appends without clearing. Clearing the list before each run
            // keeps entries from being added twice.
            if (channelList != null) {
                allSubChannels.clear();
                collectSubChannels();
            }
            Bundle bundle = new Bundle();
            // `allSubChannels` includes only sub-channels already attached. A channel whose
            // request has not returned contributes nothing.
            bundle.putParcelableArrayList("KEY_DATA", allSubChannels);
            AppNavigator.navigateTo("/main/GovernmentServiceSearchActivity", bundle);
        });

        ImageLoaderFacade.with(context).placeholder(R.drawable.vc_default_image_4_3).load(imageSrc)
                .into(viewBinding.ivMainColumnBg);

        titleBar.setVisibility(View.GONE);

        pagerAdapter = new SubstationPagerAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(themeColor);
        // The indicator gradient runs from the theme color to a fixed light color.
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));
        if (needBackButton) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(v -> getActivity().finish());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams();
            // The back button's top margin is set to the status bar height.
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);
        } else {
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
            // The back label is hidden together with the button, leaving the space they occupy.
            viewBinding.getRoot().findViewById(R.id.tv_back_word).setVisibility(View.INVISIBLE);
        }
    }

    public void loadSubChannels(String alias) {
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(alias);
        // The reply is attached to the channel whose alias matches. `TextUtils.equals` treats two
        // nulls as equal, and only the first match is updated.
        ChannelUtil.loadChannelListWithCallback(context, channelListParams, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                // A null reply, or one that arrives while `channelList` is null, is ignored.
                if (result == null || channelList == null) {
                    return;
                }
                for (ChannelBean channelBean : channelList) {
                    if (TextUtils.equals(channelBean.getAlias(), alias)) {
                        channelBean.setSubChannelList(result.getList());
                        return;
                    }
                }
            }
        });
    }

    public final void collectSubChannels() {
        // Appends without clearing and reads `channelList`, which must be non-null. The callers
        // check that first.
        for (ChannelBean channelBean : channelList) {
            List<ChannelBean> subChannelList = channelBean.getSubChannelList();
            if (subChannelList != null) {
                allSubChannels.addAll(subChannelList);
            }
        }
    }

    public final void setupTabs(List<ChannelBean> list) {
        if (list == null) {
            return;
        }
        // More than 3 channels turns off equal tab spacing. For 3 or fewer, the strip keeps
        // whatever setting it already has.
        if (list.size() > 3) {
            viewBinding.slidingTab.setTabSpaceEqual(false);
        }
        pagerAdapter.setChannels(list);
        // The strip rebuilds its titles from the pager adapter only when it is notified.
        viewBinding.slidingTab.notifyDataSetChanged();
    }
}
