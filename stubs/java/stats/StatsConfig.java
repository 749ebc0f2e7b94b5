// Stand-in for the stats (analytics) SDK's settings, not served by any registry: it only keeps the values that the
// app sets; this stand-in records and sends nothing.
package stats;

public class StatsConfig {

    public static String cachedUserId = "";
    public static String cachedToken = "";
    public static String accessToken = "";

    private static boolean debug;
    private static boolean logEnabled;
    private static String userId = "";

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void setLogEnabled(boolean value) {
        logEnabled = value;
    }

    public static void setUserId(String value) {
        userId = value;
    }
}
