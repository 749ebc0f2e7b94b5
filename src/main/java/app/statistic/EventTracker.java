package app.statistic;

import java.util.HashMap;
import java.util.Map;

import statistics.StatisticsManager;

/**
 * Page-stay counting for the pager tabs: each page is bound to its StatisticItem by the page's
 * hashCode; when a page becomes the visible one, the page before it is counted as left and the
 * new one as entered (StatisticsManager).
 */
public final class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private final Map<Integer, StatisticItem> pages = new HashMap<>();
    private Integer current;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int pageKey, StatisticItem item) {
        pages.put(pageKey, item);
    }

    public void bind(int pageKey, StatisticItem item) {
        register(pageKey, item);
    }

    public void bindFragment(int pageKey, StatisticItem item) {
        register(pageKey, item);
    }

    public void addPage(int pageKey, StatisticItem item) {
        register(pageKey, item);
    }

    /** The page of this key is now the one shown. */
    public synchronized void activate(int pageKey) {
        if (current != null && current == pageKey) {
            return;
        }
        leaveCurrent();
        StatisticItem item = pages.get(pageKey);
        if (item != null) {
            current = pageKey;
            StatisticsManager.getInstance().trackChannel(true, item.getPageName());
        }
    }

    public void onPageVisit(int pageKey) {
        activate(pageKey);
    }

    /** Counts the page shown now as left. */
    public synchronized void sync() {
        leaveCurrent();
    }

    private void leaveCurrent() {
        if (current != null) {
            StatisticItem item = pages.get(current);
            if (item != null) {
                StatisticsManager.getInstance().trackChannel(false, item.getPageName());
            }
            current = null;
        }
    }
}
