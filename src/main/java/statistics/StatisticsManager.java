/*
 * Every tracking method funnels into one of two private helpers. page pairs an enter with a leave
 * under the key name:key and logs the milliseconds between them. event logs one line and, for a
 * counted action with an id, calls each PraiseCallback. enabled gates both paths, resumed only
 * page, and the user id is resolved on every log line. The singleton's start times, callbacks and
 * user info are shared by all callers.
 */
package statistics;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import click.guard.LogUtil2;

/**
 * The app's usage statistics: page enter and leave (with the time stayed), clicks, plays, praises,
 * comments, collects and shares of a content. Each event is logged for the current user, and the
 * counted actions (view, praise, comment, share) go to the registered callbacks, which the
 * points tasks use. The many method names are the callers' own; each is one of the kinds below.
 */
public final class StatisticsManager {

    /**
     * Action codes passed to PraiseCallback.onAction: view comes from entering a page with a
     * content id, the others from the praise, share and comment methods.
     */
    public static final String ACTION_VIEW = "20002";
    public static final String ACTION_PRAISE = "A0021";
    public static final String ACTION_SHARE = "A0022";
    public static final String ACTION_COMMENT = "A0023";

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    /**
     * Copy-on-write, so event iterates a snapshot and a callback may add or remove callbacks
     * inside onAction without a ConcurrentModificationException.
     */
    private final List<PraiseCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Start time from elapsedRealtime per "name:key", such as "trackPage:42". An entry is removed
     * on the matching leave, and a second enter before that overwrites the first.
     */
    private final Map<String, Long> pageStarts = new HashMap<>();
    private Application application;
    private UserIdProvider userIdProvider;
    /**
     * Fallback user id from setUserInfo, used only when the provider gives none; userSex is logged
     * only by onAppStart.
     */
    private String userId;
    private String userSex;
    private boolean enabled = true;
    /**
     * Both start true, so events count before either setter is called.
     */
    private boolean resumed = true;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Kept only to read the package name in onAppStart.
     */
    public void init(Application application) {
        this.application = application;
    }

    public void setUserIdProvider(UserIdProvider provider) {
        this.userIdProvider = provider;
    }

    public void setUserInfo(String userId, String sex) {
        this.userId = userId;
        this.userSex = sex;
    }

    /** Off: no event is counted until it is switched on again. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Off while the page that owns the statistics is paused: page times are not counted. */
    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void addCallback(PraiseCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(PraiseCallback callback) {
        callbacks.remove(callback);
    }

    public String getUserId() {
        // The provider wins when it returns a non-empty id; otherwise the stored id, otherwise an
        // empty string, so the result is never null. If the provider returns "" after
        // setUserInfo("7", ...), the result is "7".
        String id = userIdProvider != null ? userIdProvider.getUserId() : null;
        return TextUtils.isEmpty(id) ? (userId == null ? "" : userId) : id;
    }

    /** Logs the event, and tells the callbacks of a counted action on a content. */
    private void event(String name, String action, Object id, Object... details) {
        if (!enabled) {
            return;
        }
        // details are printed with Arrays.toString, so a title, url and channel come out as
        // [title, url, channelId, channelName].
        LogUtil2.info("statistics " + name + " user=" + getUserId() + " id=" + id + " " + java.util.Arrays.toString(details));
        // An action without an id is logged but never reaches the callbacks. The id is handed over
        // as text, so a Long 123 arrives as "123".
        if (action != null && id != null) {
            for (PraiseCallback callback : callbacks) {
                callback.onAction(action, String.valueOf(id));
            }
        }
    }

    /** Enter (start) or leave a page; leaving logs the time stayed. Entering a content counts a view. */
    private void page(String name, boolean start, Object key, Object id, Object... details) {
        // While paused, both enter and leave are dropped, so a start time stays in pageStarts
        // until a later leave with the same key.
        if (!enabled || !resumed) {
            return;
        }
        // The name is part of the key, so two trackers given the same id keep separate start
        // times.
        String k = name + ":" + key;
        if (start) {
            pageStarts.put(k, SystemClock.elapsedRealtime());
            // Only an enter with a content id counts a view; page-name trackers pass null and are
            // only logged.
            event(name, id == null ? null : ACTION_VIEW, id, details);
        } else {
            Long since = pageStarts.remove(k);
            // A leave with no recorded enter logs 0. Entering at 1000 ms and leaving at 4500 ms
            // gives stayMs=3500. A leave logs only this, not the details given.
            long stayed = since == null ? 0 : SystemClock.elapsedRealtime() - since;
            event(name, null, id, "stayMs=" + stayed);
        }
    }

    /**
     * Content page trackers pass the content id as both key and id, so each enter counts a view.
     * Title, url and channel are logged on enter only.
     */
    public void trackPage(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("trackPage", start, id, id, title, url, channelId, channelName);
    }

    public void trackPageState(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("trackPageState", start, id, id, title, url, channelId, channelName);
    }

    public void trackPageVisibility(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("trackPageVisibility", start, id, id, title, url, channelId, channelName);
    }

    public void trackPageVisit(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("trackPageVisit", start, id, id, title, url, channelId, channelName);
    }

    public void onPageVisible(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("onPageVisible", start, id, id, title, url, channelId, channelName);
    }

    public void onPageVisibleChanged(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("onPageVisibleChanged", start, id, id, title, url, channelId, channelName);
    }

    public void reportPageState(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("reportPageState", start, id, id, title, url, channelId, channelName);
    }

    public void reportLeaderPage(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("reportLeaderPage", start, id, id, title, url, channelId, channelName);
    }

    public void reportLiveDuration(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("reportLiveDuration", start, id, id, title, url, channelId, channelName);
    }

    public void reportPlayState(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("reportPlayState", start, id, id, title, url, channelId, channelName);
    }

    public void reportView(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("reportView", start, id, id, title, url, channelId, channelName);
    }

    public void trackVideoStart(boolean start, Object id, Object title, Object url, Object channelId, Object channelName) {
        page("trackVideoStart", start, id, id, title, url, channelId, channelName);
    }

    /**
     * progress is one more detail, logged on enter; a leave logs only the time stayed.
     */
    public void trackPageStay(boolean start, Object id, Object title, Object url, Object channelId, Object channelName, Object progress) {
        page("trackPageStay", start, id, id, title, url, channelId, channelName, progress);
    }

    public void trackPlayback(boolean start, Object id, Object title, Object url, Object channelId, Object channelName, Object progress) {
        page("trackPlayback", start, id, id, title, url, channelId, channelName, progress);
    }

    public void trackVideoEnd(boolean start, Object id, Object title, Object url, Object channelId, Object channelName, Object progress) {
        page("trackVideoEnd", start, id, id, title, url, channelId, channelName, progress);
    }

    /**
     * Page-name trackers use the name as the key and the only detail; with no id, no view is
     * counted.
     */
    public void trackPage(boolean start, Object pageName) {
        page("trackPage", start, pageName, null, pageName);
    }

    public void trackChannel(boolean start, Object pageName) {
        page("trackChannel", start, pageName, null, pageName);
    }

    public void trackChannelPage(boolean start, Object pageName) {
        page("trackChannelPage", start, pageName, null, pageName);
    }

    public void onPageVisibilityChanged(boolean start, Object pageName) {
        page("onPageVisibilityChanged", start, pageName, null, pageName);
    }

    public void recordPage(boolean start, Object pageName) {
        page("recordPage", start, pageName, null, pageName);
    }

    public void reportChannel(boolean start, Object pageName) {
        page("reportChannel", start, pageName, null, pageName);
    }

    public void reportChannelVisibility(boolean start, Object pageName) {
        page("reportChannelVisibility", start, pageName, null, pageName);
    }

    public void reportPageState(boolean start, Object pageName) {
        page("reportPageState", start, pageName, null, pageName);
    }

    public void reportPageVisible(boolean start, Object pageName) {
        page("reportPageVisible", start, pageName, null, pageName);
    }

    /**
     * Uses one fixed key, "service", with no details and no id.
     */
    public void reportServicePage(boolean start) {
        page("reportServicePage", start, "service", null);
    }

    /**
     * Clicks and plays are logged with their id but carry no action, so no callback is called.
     */
    public void reportNewsClick(Object id, Object title, Object channelId, Object channelName) {
        event("reportNewsClick", null, id, title, channelId, channelName);
    }

    public void trackNewsClick(Object id, Object title, Object channelId, Object channelName) {
        event("trackNewsClick", null, id, title, channelId, channelName);
    }

    public void recordNewsClick(Object id, Object title, Object channelId, Object channelName) {
        event("recordNewsClick", null, id, title, channelId, channelName);
    }

    public void reportContentClick(Object id, Object title, Object channelId, Object channelName) {
        event("reportContentClick", null, id, title, channelId, channelName);
    }

    public void track(Object id, Object title, Object channelId, Object channelName) {
        event("track", null, id, title, channelId, channelName);
    }

    public void trackPlay(Object id, Object title, Object channelId, Object channelName) {
        event("trackPlay", null, id, title, channelId, channelName);
    }

    public void recordPlay(Object id, Object title, Object channelId, Object channelName) {
        event("recordPlay", null, id, title, channelId, channelName);
    }

    public void onVideoPlay(Object id, Object title, Object channelId, Object channelName) {
        event("onVideoPlay", null, id, title, channelId, channelName);
    }

    /**
     * Same as the four-argument recordNewsClick, with the url added to the details.
     */
    public void recordNewsClick(Object id, Object title, Object url, Object channelId, Object channelName) {
        event("recordNewsClick", null, id, title, url, channelId, channelName);
    }

    /**
     * Praises count: each calls the callbacks with ACTION_PRAISE when id is not null.
     */
    public void trackPraise(Object id, Object title, Object url, Object channelId, Object channelName) {
        event("trackPraise", ACTION_PRAISE, id, title, url, channelId, channelName);
    }

    public void reportPraise(Object id, Object title, Object url, Object channelId, Object channelName) {
        event("reportPraise", ACTION_PRAISE, id, title, url, channelId, channelName);
    }

    public void onPraise(Object id, Object title, Object url, Object channelId, Object channelName) {
        event("onPraise", ACTION_PRAISE, id, title, url, channelId, channelName);
    }

    /**
     * collect is logged as the first detail; collects never reach the callbacks.
     */
    public void trackCollect(boolean collect, Object id, Object title, Object url, Object channelId, Object channelName) {
        event("trackCollect", null, id, collect, title, url, channelId, channelName);
    }

    public void reportCollect(boolean collect, Object id, Object title, Object url, Object channelId, Object channelName) {
        event("reportCollect", null, id, collect, title, url, channelId, channelName);
    }

    public void onCollect(boolean collect, Object id, Object title, Object url, Object channelId, Object channelName) {
        event("onCollect", null, id, collect, title, url, channelId, channelName);
    }

    /**
     * Comments count with ACTION_COMMENT; here the channel comes before title and url in the
     * logged details.
     */
    public void trackComment(Object id, Object channelId, Object channelName, Object title, Object url) {
        event("trackComment", ACTION_COMMENT, id, channelId, channelName, title, url);
    }

    public void onComment(Object id, Object channelId, Object channelName, Object title, Object url) {
        event("onComment", ACTION_COMMENT, id, channelId, channelName, title, url);
    }

    public void reportComment(Object id, Object channelId, Object channelName, Object title, Object url) {
        event("reportComment", ACTION_COMMENT, id, channelId, channelName, title, url);
    }

    /**
     * replyId is added as the last detail; nothing else changes.
     */
    public void trackComment(Object id, Object channelId, Object channelName, Object title, Object url, Object replyId) {
        event("trackComment", ACTION_COMMENT, id, channelId, channelName, title, url, replyId);
    }

    public void onComment(Object id, Object channelId, Object channelName, Object title, Object url, Object replyId) {
        event("onComment", ACTION_COMMENT, id, channelId, channelName, title, url, replyId);
    }

    /**
     * No id and no details: these log only the event name and the user.
     */
    public void trackComment() {
        event("trackComment", null, null);
    }

    public void recordComment() {
        event("recordComment", null, null);
    }

    public void trackChatComment() {
        event("trackChatComment", null, null);
    }

    /**
     * Shares count with ACTION_SHARE; platform leads the logged details.
     */
    public void recordShare(Object platform, Object id, Object title, Object url, Object channelId, Object channelName) {
        event("recordShare", ACTION_SHARE, id, platform, title, url, channelId, channelName);
    }

    /**
     * Copying a link is logged but not counted as a share.
     */
    public void recordCopyLink(Object id, Object title, Object url, Object channelId, Object channelName) {
        event("recordCopyLink", null, id, title, url, channelId, channelName);
    }

    /**
     * Channel, tab and search events carry no id, only the given name as detail.
     */
    public void trackChannel(Object name) {
        event("trackChannel", null, null, name);
    }

    public void reportChannelSelected(Object name) {
        event("reportChannelSelected", null, null, name);
    }

    public void onTabClick(Object name) {
        event("onTabClick", null, null, name);
    }

    public void trackSearch(Object name) {
        event("trackSearch", null, null, name);
    }

    public void onSearch(Object name) {
        event("onSearch", null, null, name);
    }

    /**
     * serviceId takes the id slot, so it is logged as id=... and serviceName as the detail.
     */
    public void reportService(Object serviceId, Object serviceName) {
        event("reportService", null, serviceId, serviceName);
    }

    /**
     * The push's id and title are logged; this is not a counted action.
     */
    public void onPushOpened(Object id, Object title) {
        event("onPushOpened", null, id, title);
    }

    /**
     * Logs the package name, or null if init was never called, and the sex from setUserInfo.
     */
    public void onAppStart() {
        event("onAppStart", null, null, application == null ? null : application.getPackageName(), userSex);
    }

}
