/*
 * Builds the leaders home screen: on each lazy resume it asks LeaderHomePresenter for the
 * first-level leader channels, then places a replacement fragment into
 * fl_leader_fragment_container of the parent fragment manager. An empty result or an error gets a
 * LeaderListFragment at index 0, and a non-empty result gets a LeaderParentFragment marked as
 * first level. initWidget hides the title bar and divider and picks backgrounds from the theme's
 * leader style. Separately, a RefreshLeaderEvent triggers loadTopNews, which fetches the channel's
 * list JSON and shows its pinned items in rvTopNews. The channel comes from the "channel"
 * argument, and initData creates the presenter that getData needs.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLeaderHomeBinding;

import app.api.NewsApiService;

import advert.NewsItemParser;

import advert.RxLifecycleUtils;

import app.news.adapter.ChannelHeaderAdapter;

import rx.ResultObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/LeaderParentFragment")
public class LeaderHomeFragment extends BaseTitleFragment<FragmentLeaderHomeBinding> implements LeaderHomeWrapper.View {

    /**
     * Created in initData or replaced through setPresenter; getData dereferences it, so it must be
     * set before the first lazy resume.
     */
    public LeaderHomePresenter presenter;
    /**
     * Read from the "channel" argument; when it is null, loadTopNews returns without a request.
     */
    public ChannelBean channel;

    /**
     * The result arrives asynchronously in handleFirstLeaderChannel on success or in handleError
     * on failure.
     */
    public void getData() {
        presenter.requestFirstLeaderChannel();
    }


    /**
     * A failed request falls back to the same list fragment as an empty channel list. The isAdded
     * check matters because getParentFragmentManager throws IllegalStateException once the
     * fragment is detached.
     */
    @Override
    public void handleError(boolean refresh, final String strMsg, int errorCode, String from) {
        if (isAdded()) {
            LeaderListFragment listFragment = LeaderListFragment.getInstance(0);
            FragmentUtils.replace(getParentFragmentManager(), listFragment,
                    R.id.fl_leader_fragment_container);
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // bundle is dereferenced directly, so it must not be null; a missing key leaves channel
        // null.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new LeaderHomePresenter(context, this);
    }


    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        // Style 0 uses the dark background plus a top image, style 1 only the dark background, and
        // style 3 the other background with its own rvTopNews background. Any other value, such as
        // 2, gets the plain other background.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 0) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
            viewBinding.ivBgTop.setImageResource(R.drawable.ic_government_platform_bg);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
            viewBinding.rvTopNews.setBackgroundResource(R.color.login_register_bg);
        } else {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
        }


    }

    public final void loadTopNews() {
        if (channel == null) {
            return;
        }
        // Builds the URL from the channel alias, so alias "abc" yields .../channel/abc/list.json.
        // Parsing runs on the io scheduler, and the result is delivered on the main thread because
        // onNext touches views.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .streamBaseUrlBody(String.format("https://channels.example/json/channel/%s/list.json", channel.getAlias()))
                .subscribeOn(Schedulers.io()).map(response -> {
            //解析数据
            return NewsItemParser.parseNewsContent(response);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindBaseView(LeaderHomeFragment.this)).subscribe(new ResultObserver<NewsContentResult>() {
            @Override
            public void onNext(NewsContentResult result) {
                // A null list leaves listTop empty, so nothing is shown.
                List<NewsItemBean> newsItemBeans = result.getList();
                List<NewsItemBean> listTop = new ArrayList<>();
                if (newsItemBeans != null) {
                    for (NewsItemBean bean : newsItemBeans) {
                        // Keeps only pinned items; isTop values 0, 1, 2 keep the second and third
                        // items.
                        if (bean.getIsTop() > 0) {
                            listTop.add(bean);
                        }
                    }
                }
                // With no pinned items the adapter is not touched, so whatever rvTopNews showed
                // before stays.
                if (!listTop.isEmpty()) {
                    // Each refresh that finds pinned items builds a fresh adapter and replaces the
                    // previous one.
                    ChannelHeaderAdapter headerAdapter = new ChannelHeaderAdapter(context);
                    headerAdapter.setChannel(channel);
                    viewBinding.rvTopNews.setAdapter(headerAdapter);
                    // All pinned items go into one SyChannelBean, which is filled from this
                    // fragment's channel id, alias and name.
                    List<TopNewsInfo.SyChannelBean> syChannelBeans = new ArrayList<>();
                    TopNewsInfo.SyChannelBean syChannelBean = new TopNewsInfo.SyChannelBean();
                    syChannelBean.setChannelId(channel.getId());
                    syChannelBean.setChannelCode(channel.getAlias());
                    syChannelBean.setChannelName(channel.getName());
                    syChannelBean.setNewsItemBeans(listTop);
                    syChannelBeans.add(syChannelBean);
                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(20000, syChannelBeans);
                    headerAdapter.addHeader(channelHeaderData);
                }
            }

            @Override
            public void onComplete() {
            }

            // Failures are dropped, so the header keeps its previous state.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * The cast throws ClassCastException for any presenter that is not a LeaderHomePresenter.
     */
    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        this.presenter = (LeaderHomePresenter) presenter;
    }

    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {
        if (isAdded()) {
            List<LeaderChannelBean> channelResponses = result.getList();
            // A null or empty list falls back to the list fragment. Otherwise all returned
            // channels go to a LeaderParentFragment, which is flagged as first level before it is
            // attached.
            if (channelResponses == null || channelResponses.size() == 0) {
                LeaderListFragment listFragment = LeaderListFragment.getInstance(0);
                FragmentUtils.replace(getParentFragmentManager(), listFragment,
                        R.id.fl_leader_fragment_container);
            } else {
                LeaderParentFragment parentFragment = LeaderParentFragment.getInstance(channelResponses);
                parentFragment.setFirstLevel(true);
                FragmentUtils.replace(getParentFragmentManager(), parentFragment,
                        R.id.fl_leader_fragment_container);
            }
        }
    }

    /**
     * Runs on every lazy resume, so the channel request and fragment replacement repeat each time.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        getData();
    }


    /**
     * Delivered on the main thread because loadTopNews ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshLeaderEvent event) {
        loadTopNews();
    }

    /**
     * Returning false leaves back handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
