/*
 * Builds a channel page on ChannelNewsFragment from three parts: a fixed header of three shortcut
 * entries above the banner, a filtered list header below the banner, and the paged news list. Each
 * page result from the presenter calls requestChannelList. That method fetches and filters the
 * below-banner list only for the first page. The list and the empty state are then refreshed.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.view.View
import app.api.NewsApiService
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.news.R
import io.reactivex.disposables.Disposable
import advert.NewsItemParser
import advert.RxLifecycleUtils
import okhttp3.ResponseBody
import rx.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import click.guard.ColorUtils2

/**
 * 政务类新闻
 */
@Route(path = "/news/fragment/GAffairsNewsFragment")
class GAffairsNewsFragment : ChannelNewsFragment() {

    override fun requestChannelList() {
        // Only the first page loads the header list, so paging further never refetches it, even
        // though handleNewsListResult calls this for every page.
        if (pageNum > 1) {
            return
        }
        val apiService = RetrofitManager.getInstance().create(NewsApiService::class.java)
        val url = String.format("https://portal.example/json/channel/%s/list.json", "policyservice")
        // Parsing and filtering run inside map on the io thread. Only onNext runs on the main
        // thread.
        apiService.getJsonByUrl(url)
                .subscribeOn(Schedulers.io())
                .map { responseBody: ResponseBody ->
                    val result = NewsItemParser.json2NewsContentObj(responseBody)
                    // 仅保留 contentType 为 21 的条目
                    result.list?.apply {
                        // Removing through the iterator avoids ConcurrentModificationException.
                        // For example, items with contentType 21, 5, 21 leave two.
                        val iterator = this.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().contentType != 21) {
                                iterator.remove()
                            }
                        }
                    }
                    return@map result
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(object : ResultObserver<NewsContentResult> {
                    override fun onNext(newsContentResult: NewsContentResult) {
                        // A null or empty list removes the 20004 header instead of showing an
                        // empty one.
                        newsContentResult.list?.takeIf {
                            it.isNotEmpty()
                        }?.also {
                            belowBannerRecycler.visibility = View.VISIBLE
                            belowBannerAdapter.addOrUpdate(true, ChannelHeaderData(20004, it))
                        } ?: run {
                            belowBannerAdapter.removeByType(20004)
                        }
                        updateEmptyState()
                    }

                    // Errors are ignored, so a failed fetch keeps whatever 20004 header was
                    // already there.
                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }


    override fun getData() {
        // When getChannel() returns null, no request is made.
        getChannel()?.also { presenter.requestNewsData(true, false, false, it, pageNum) }
    }

    /**
     * Runs for each page of news. The header request starts before the list is applied but
     * finishes later, asynchronously. Both paths end with updateEmptyState.
     */
    override fun handleNewsListResult(newsContentResult: NewsContentResult) {
        requestChannelList()
        noMoreData(newsContentResult.noMoreData())
        handleNewsList(newsContentResult.list)
        updateEmptyState()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initBannerHeader()
        // Each shortcut stores a resource name string as thumb, plus an alias. The three go into
        // one header of type 20008 on onBannerAdapter, separate from the 20004 header below the
        // banner.
        val mDatas = arrayListOf<ChannelBean>()
        val channelOnline = ChannelBean()
        channelOnline.name = getString(R.string.lj_leader)
        channelOnline.alias = "lj_leader"
        ColorUtils2.getDrawableResId(context, "icon_main_header_bottom")
        channelOnline.thumb = "icon_lj_leader"
        mDatas.add(channelOnline)

        val ljInstitution = ChannelBean()
        ljInstitution.name = getString(R.string.lj_institution)
        ljInstitution.alias = "lj_institution"
        ljInstitution.thumb = "icon_lj_institution"
        mDatas.add(ljInstitution)

        val ljPolicy = ChannelBean()
        ljPolicy.name = getString(R.string.lj_policy)
        ljPolicy.alias = "lj_policy"
        ljPolicy.thumb = "icon_lj_policy"
        mDatas.add(ljPolicy)

        val headerData = ChannelHeaderData(20008, mDatas)
        onBannerRecycler.visibility = View.VISIBLE
        onBannerAdapter.addHeader(headerData)

    }

    /**
     * Each time the lazy-load hook resumes, this shows the loading state and then reloads through
     * onRefresh.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }
}
