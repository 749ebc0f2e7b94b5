package advert;

import org.greenrobot.eventbus.EventBus;

/**
 * The unread count of followed media shown as a badge on the subscribe tab and the bottom bar.
 * "" shows no badge.
 */
public class UnreadCounter {

    private static String unreadCount = "";

    public static String getUnreadCount() {
        return unreadCount;
    }

    /** The follow list was read: the count is cleared and the badges are told so. */
    public static void reset() {
        unreadCount = "";
        EventBus.getDefault().post(new UnreadEvent(unreadCount));
    }

    /** Posted on EventBus when the unread count changes. */
    public static class UnreadEvent {
        private final String count;

        public UnreadEvent(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }
    }
}
