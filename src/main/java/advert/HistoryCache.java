/*
 * Keeps the reading history as a process-wide list of news items plus a set of read ids, loaded
 * from shared preferences when the single instance is built. addHistory puts new items at the
 * front, caps the list at 100 and queues a save for when the current thread's looper goes idle;
 * saveAsync then writes a copy on an io thread. Ids added through addReadId only mark items as
 * read and are not written out, so after a restart the set holds just the ids of stored items.
 */
package advert;

import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import click.guard.AppContext;
import click.guard.SpUtils;
import click.guard.StringUtils2;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryCache {

    public static final String CACHE_KEY = "history_cache";

    /**
     * The instance is built when this holder class is first used, so the preference read runs on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        public static final HistoryCache INSTANCE = new HistoryCache();

        public static HistoryCache get() {
            return INSTANCE;
        }
    }

    public static HistoryCache getInstance() {
        return HistoryCache.SingletonHolder.get();
    }

    public HistoryCache() {
        historyList = SpUtils.getObject(AppContext.getContext(), CACHE_KEY, NewsItemBean.class);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // historyIds has no initializer, so this check always passes here. The set is then filled
        // from the loaded items.
        if (historyIds == null) {
            historyIds = new HashSet<>();
        }
        for (NewsItemBean newsItemBean : historyList) {
            historyIds.add(newsItemBean.getId());
        }
    }


    public List<NewsItemBean> historyList;

    public Set<String> historyIds;

    /**
     * Items without an id, or whose id is already in historyIds, are ignored. So an id marked
     * earlier through addReadId also keeps the item out of the list.
     */
    public void addHistory(@NonNull NewsItemBean newsItemBean) {
        if (TextUtils.isEmpty(newsItemBean.getId())) {
            return;
        }
        if (historyIds.contains(newsItemBean.getId())) {
            return;
        }
        newsItemBean.setReadTime(System.currentTimeMillis());
        newsItemBean.setTitle(StringUtils2.clean(newsItemBean.getTitle()));
        historyList.add(0, newsItemBean);
        historyIds.add(newsItemBean.getId());
        // Keeps the newest 100: with 101 items the oldest, at index 100, is dropped. Its id stays
        // in historyIds.
        if (historyList.size() > 100) {
            historyList = historyList.subList(0, 100);
        }
        // Looper.myQueue needs a looper on the calling thread. Returning false removes the handler
        // after one run, so each added item queues one save.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                saveAsync();
                return false;
            }
        });
    }

    /**
     * Marks an id as read for title colouring without adding a history item. Such ids live only in
     * memory.
     */
    public void addReadId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (historyIds.contains(id)) {
            return;
        }
        historyIds.add(id);

    }


    /**
     * Clears memory only. The stored list stays until saveAsync or persist runs.
     */
    public void clearHistory() {
        if (historyList == null)
            return;
        historyList.clear();
        historyIds.clear();
    }


    /**
     * Returns the live list, not a copy, so callers see later changes.
     */
    public List<NewsItemBean> getHistoryList() {
        return historyList;
    }

    public Set<String> getReadIds() {
        return historyIds;
    }

    /**
     * Writes on the calling thread, unlike saveAsync.
     */
    public void persist() {
        SpUtils.putList(AppContext.getContext(), CACHE_KEY, historyList);
    }

    public final void saveAsync() {
        // The copy lets the io thread write a fixed list while the caller's thread goes on
        // changing historyList.
        final List<NewsItemBean> snapshot = new ArrayList<>(historyList);
        Observable.just(1).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) throws Exception {
                SpUtils.putList(AppContext.getContext(), CACHE_KEY, snapshot);
                return null;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object obj) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
