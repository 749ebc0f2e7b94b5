package com.dravator.basic.core.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import advert.ChannelUtil;
import advert.NewsItemParser;
import app.api.NewsApiService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The first page of a channel's news, found by the channel's code, for headers that show another
 * channel's items (such as the day's headlines).
 */
public class ChannelNewsUtils {

    public static final int PAGE_SIZE = 10;

    /** Looks the channel up by its code, then requests its first page. */
    public static Observable<NewsContentResult> getChannelNews(String code) {
        return ChannelUtil.loadChannelInfo(code)
                .flatMap(channel -> {
                    NewsContentListParams params = new NewsContentListParams();
                    params.setChannelId(channel.getId());
                    params.setPageNum(1);
                    params.setPageSize(PAGE_SIZE);
                    params.setCurrentTimeMillis(System.currentTimeMillis());
                    return RetrofitManager.getInstance().create(NewsApiService.class).getContentList(params.getMap());
                })
                .map(NewsItemParser::parseNewsContent)
                .subscribeOn(Schedulers.io());
    }

    /** Hands the page to the callback on the main thread, unless the owner is destroyed first. */
    public static void loadChannelNews(LifecycleOwner owner, String code, Function1<NewsContentResult, Unit> callback) {
        Disposable disposable = getChannelNews(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::invoke, Throwable::printStackTrace);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
