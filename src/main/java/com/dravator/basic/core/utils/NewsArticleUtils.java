package com.dravator.basic.core.utils;

import androidx.fragment.app.Fragment;

import app.api.NewsApiService;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the article data behind list items (the labels of a love-donation item and their counts)
 * and names the operation an item belongs to. Results reach the callback on the main thread, and
 * only while the fragment that asked is still added.
 */
public class NewsArticleUtils {

    /** Fetches the item's article from its url and hands it on; a failure hands on nothing. */
    public static void fetchArticleBean(Fragment fragment, NewsItemBean item, Function1<NewsArticleBean, Void> callback) {
        RetrofitManager.getInstance().create(NewsApiService.class).fetchNewsArticle(item.getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articleBean -> {
                    if (fragment.isAdded()) {
                        callback.invoke(articleBean);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Loads the praise counts of the items in one batch and hands on item id to count, as the
     * "num" of each item's "nrr" label. A failed request hands on an empty map.
     */
    public static void fetchArticleLabels(Fragment fragment, List<NewsItemBean> items, Function1<HashMap<String, String>, Void> callback) {
        NewsPropertiesUtils.fetchPropertiesPrimary(items, result -> {
            HashMap<String, String> counts = new HashMap<>();
            if (result.getList() != null) {
                for (NewsPropertiesBean bean : result.getList()) {
                    counts.put(bean.getBeanId(), String.valueOf(bean.getPraiseCount()));
                }
            }
            if (fragment.isAdded()) {
                callback.invoke(counts);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The name of the first article label that carries one ("name"), shown as a tag before the
     * title; null when the item has no article or no named label.
     */
    public static String getOperationName(NewsItemBean bean) {
        NewsArticleBean articleBean = bean.getArticleBean();
        if (articleBean == null || articleBean.getLables() == null) {
            return null;
        }
        for (Map.Entry<String, JsonObject> entry : articleBean.getLables().entrySet()) {
            JsonObject label = entry.getValue();
            JsonElement name = label == null ? null : label.get("name");
            if (name != null && name.isJsonPrimitive()) {
                return name.getAsString();
            }
        }
        return null;
    }
}
