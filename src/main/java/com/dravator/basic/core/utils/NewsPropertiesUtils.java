/*
 * Fetches counters for a page of news items in one batch request and hands the result to a Kotlin
 * callback on the main thread. fetchNewsProperties picks the read-count endpoint when
 * EditionChecks.isEditionWOrX is true, and the statistics endpoint otherwise. The two fetch
 * methods share the same steps and differ only in that call. Each builds a comma-separated list of
 * id_contentType pairs, including the cover items of qualifying topic entries, and sends it off
 * the main thread. The callback gets an empty NewsPropertiesResult when the list is empty or the
 * request fails.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import advert.EditionChecks;

import app.api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class NewsPropertiesUtils {

    public static void fetchNewsProperties(List<NewsItemBean> list , kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit> newsFunction){
        if(EditionChecks.isEditionWOrX()){
            fetchPropertiesSecondary(list,newsFunction);
        }else{
            fetchPropertiesPrimary(list,newsFunction);
        }
    }

    public static void onItemRead(NewsItemBean item){

    }

    public static void fetchPropertiesPrimary(List<NewsItemBean> list, kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit> newsFunction){
        // A null list becomes an empty one, since RxJava 2's just rejects null; an empty list then
        // takes the empty-result path below.
        io.reactivex.Observable.just(list == null?new ArrayList<NewsItemBean>() : list).map(new io.reactivex.functions.Function<List<NewsItemBean>, NewsPropertiesParams>() {
            @Override
            public NewsPropertiesParams apply(List<NewsItemBean> itemBeans) throws Exception {
                StringBuilder sb = new StringBuilder();
                // Example: item 10 of type 1 and item 20 of type 6, whose topic has cover style 1
                // and covers 30 and 31 of type 2, give 10_1,20_6,30_2,31_2, before trimming. With
                // any other cover style, or no covers, the topic's covers are left out.
                for (NewsItemBean bean : itemBeans) {
                    sb.append(bean.getId()).append("_").append(bean.getContentType()).append(",");
                    if (bean.getContentType() == 6) {
                        if (bean.getTopicBean() != null && bean.getTopicBean().getCoverList() != null && !bean.getTopicBean().getCoverList().isEmpty() && bean.getTopicBean().getCoverStyle() == 1) {
                            for (NewsItemBean item : bean.getTopicBean().getCoverList()) {
                                sb.append(item.getId()).append("_").append(item.getContentType()).append(",");
                            }
                        }
                    }
                }
                String contentIds = sb.toString();
                // Drops the trailing comma; with no items the string stays empty.
                if (sb.length() > 0) {
                    contentIds = sb.substring(0, sb.length() - 1);
                }
                NewsPropertiesParams params = new NewsPropertiesParams();
                params.setContentIds(contentIds);
                return params;
            }
        }).flatMap(new io.reactivex.functions.Function<NewsPropertiesParams, io.reactivex.ObservableSource<NewsPropertiesResult>>() {
            @Override
            public io.reactivex.ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams t) throws Exception {
                // Empty ids skip the network and emit a blank result, so the callback still runs.
                if(TextUtils.isEmpty(t.getContentIds())){
                    return io.reactivex.Observable.just(new NewsPropertiesResult());
                }
                return RetrofitManager.getInstance().create(NewsApiService.class).getStatisticsCountBatch(t.getMapNotNull());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<NewsPropertiesResult>() {
            @Override
            public void onNext(NewsPropertiesResult result) {
                // Runs on the main thread because of observeOn, while subscribeOn put the id
                // building and the request on the io pool.
                newsFunction.invoke(result);
            }

            // The Disposable is not kept, so callers have no handle to cancel a fetch.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Errors are printed and still answered with an empty result, so the caller is not
                // left without a reply.
                newsFunction.invoke(new NewsPropertiesResult());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Same steps as fetchPropertiesPrimary, but the request goes to getReadCountBatch.
     */
    public static void fetchPropertiesSecondary(List<NewsItemBean> list, kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit> newsFunction){
        io.reactivex.Observable.just(list == null?new ArrayList<NewsItemBean>() : list).map(new io.reactivex.functions.Function<List<NewsItemBean>, NewsPropertiesParams>() {
            @Override
            public NewsPropertiesParams apply(List<NewsItemBean> itemBeans) throws Exception {
                StringBuilder sb = new StringBuilder();
                for (NewsItemBean bean : itemBeans) {
                    sb.append(bean.getId()).append("_").append(bean.getContentType()).append(",");
                    if (bean.getContentType() == 6) {
                        if (bean.getTopicBean() != null && bean.getTopicBean().getCoverList() != null && !bean.getTopicBean().getCoverList().isEmpty() && bean.getTopicBean().getCoverStyle() == 1) {
                            for (NewsItemBean item : bean.getTopicBean().getCoverList()) {
                                sb.append(item.getId()).append("_").append(item.getContentType()).append(",");
                            }
                        }
                    }
                }
                String contentIds = sb.toString();
                if (sb.length() > 0) {
                    contentIds = sb.substring(0, sb.length() - 1);
                }
                NewsPropertiesParams params = new NewsPropertiesParams();
                params.setContentIds(contentIds);
                return params;
            }
        }).flatMap(new io.reactivex.functions.Function<NewsPropertiesParams, io.reactivex.ObservableSource<NewsPropertiesResult>>() {
            @Override
            public io.reactivex.ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams t) throws Exception {
                if(TextUtils.isEmpty(t.getContentIds())){
                    return io.reactivex.Observable.just(new NewsPropertiesResult());
                }
                return RetrofitManager.getInstance().create(NewsApiService.class).getReadCountBatch(t.getMapNotNull());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<NewsPropertiesResult>() {
            @Override
            public void onNext(NewsPropertiesResult result) {
                newsFunction.invoke(result);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                newsFunction.invoke(new NewsPropertiesResult());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
