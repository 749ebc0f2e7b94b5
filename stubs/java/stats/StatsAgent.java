// Stand-in for the stats (analytics) SDK's agent, not served by any registry: it records nothing and sends nothing;
// every call is accepted and dropped.
package stats;

import android.app.Application;

public class StatsAgent {

    public static void init(Application application, String appKey, String userId) {
    }

    public static void setChannel(String channel) {
    }

    public static void trackPushOpen(boolean opened, int messageId, String title) {
    }
}
