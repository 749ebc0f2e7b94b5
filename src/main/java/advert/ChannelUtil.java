package advert;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelDefaultData;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.MainApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Channel lists from configapi, kept in memory by parent id once loaded. While the list of a
 * parent is being loaded, a caller asking for the same parent waits through setChannelCallback.
 * Also hands on the edited channel list and a prefetched news version between screens.
 */
public class ChannelUtil {

    private static final Map<String, ChannelListResult> CACHE = new HashMap<>();
    private static String loadingPid;
    private static ChannelCallback pendingCallback;
    private static ChannelListChangeEvent channelChangeEvent;
    private static NewsVersionResponse newsVersion;

    public interface ChannelCallback {
        void onChannelResult(ChannelListResult result);
    }

    public static synchronized boolean isChannelCached(String pid) {
        return pid != null && CACHE.containsKey(pid);
    }

    public static synchronized ChannelListResult getCachedChannel(String pid) {
        return CACHE.get(pid);
    }

    /** The parent id whose channel list is being loaded now; null when none is. */
    public static synchronized String getNewsChannelId() {
        return loadingPid;
    }

    /** Receives the list being loaded now, once it arrives. */
    public static synchronized void setChannelCallback(ChannelCallback callback) {
        pendingCallback = callback;
    }

    /** The channels of a parent id, or the child channels of a code when a code is given. */
    public static Observable<ChannelListResult> loadChannelList(Context context, ChannelListParams params) {
        MainApi api = RetrofitManager.getInstance().create(MainApi.class);
        HashMap<String, String> map = params.getMapNotNull();
        Observable<ChannelListResult> request = !TextUtils.isEmpty(params.getCode()) && TextUtils.isEmpty(params.getPid())
                ? api.getChildChannelListSync(map) : api.getChannelList(map);
        return request.doOnNext(result -> {
            if (!TextUtils.isEmpty(params.getPid())) {
                synchronized (ChannelUtil.class) {
                    CACHE.put(params.getPid(), result);
                }
            }
        });
    }

    /** Loads as loadChannelList and hands the result to the callback on the main thread. */
    public static void loadChannelListWithCallback(Context context, ChannelListParams params, ChannelCallback callback) {
        final String pid = params.getPid();
        synchronized (ChannelUtil.class) {
            loadingPid = pid;
        }
        loadChannelList(context, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ChannelCallback waiting = finish(pid);
                    if (callback != null) {
                        callback.onChannelResult(result);
                    }
                    if (waiting != null) {
                        waiting.onChannelResult(result);
                    }
                }, error -> {
                    ChannelCallback waiting = finish(pid);
                    ChannelListResult empty = new ChannelListResult();
                    if (callback != null) {
                        callback.onChannelResult(empty);
                    }
                    if (waiting != null) {
                        waiting.onChannelResult(empty);
                    }
                });
    }

    private static synchronized ChannelCallback finish(String pid) {
        ChannelCallback waiting = null;
        if (TextUtils.equals(loadingPid, pid)) {
            loadingPid = null;
            waiting = pendingCallback;
            pendingCallback = null;
        }
        return waiting;
    }

    /** The channel of a code, with its children. */
    public static Observable<ChannelBean> loadChannelInfo(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        return RetrofitManager.getInstance().create(MainApi.class).getChildChannelsByCode(map);
    }

    public static boolean isRecommendChannel(ChannelBean channel) {
        return channel != null && channel.isOpenRecommend();
    }

    /** The name of the loaded channel with that id, shown as the source of an item; null if unknown. */
    public static synchronized String getGuideValue(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        for (ChannelListResult result : CACHE.values()) {
            List<ChannelBean> list = result == null ? null : result.getList();
            if (list == null) {
                continue;
            }
            for (ChannelBean bean : list) {
                if (bean != null && TextUtils.equals(channelId, bean.getId())) {
                    return bean.getName();
                }
            }
        }
        return null;
    }

    /** The alias of the theme's default first channel; null when the theme names none. */
    public static String getFirstChannelAlias() {
        TopNewsInfo info = AppThemeInstance.getInstance().getTopNewsInfo();
        ChannelDefaultData data = info == null ? null : info.getDefaultChannel();
        return data == null ? null : data.getDefaultCode();
    }

    public static ChannelListChangeEvent getChannelChangeEvent() {
        return channelChangeEvent;
    }

    public static void setChannelChangeEvent(ChannelListChangeEvent event) {
        channelChangeEvent = event;
    }

    public static NewsVersionResponse getNewsVersion() {
        return newsVersion;
    }

    public static void setNewsVersion(NewsVersionResponse version) {
        newsVersion = version;
    }
}
