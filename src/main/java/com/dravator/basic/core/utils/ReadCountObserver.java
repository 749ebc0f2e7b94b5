package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the returned visit count onto the given item in place, then passes a ReadCountEvent for
 * it to EventBus.getDefault().post. On error the item is left unchanged.
 */
public class ReadCountObserver implements io.reactivex.Observer<NewsPropertiesBean> {
    public final NewsItemBean newsItem;

    public ReadCountObserver(NewsItemBean newsItem) {
        this.newsItem = newsItem;
    }

    @Override
    public void onNext(NewsPropertiesBean result) {
        newsItem.setVisitCount(result.getVisitCount());
        EventBus.getDefault().post(new ReadCountEvent(newsItem));
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
