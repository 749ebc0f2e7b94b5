// Stand-in for the page-tracking (user-behaviour analytics) SDK's agent, not served by any registry: it records
// nothing and sends nothing; every call is accepted and dropped.
package tracking;

public class TrackAgent {

    public static void pageView(Object pageInfo) {
    }

    public static void pageViewWithFlag(boolean sendFlag, Object pageInfo) {
    }

    public static void pageAction(Object pageInfo) {
    }

    public static void start() {
    }

    public static void stop() {
    }

    public static void pageDuration(Object pageInfo, double intimacy, double seconds) {
    }

    public static void pageLeave(Object pageInfo) {
    }

    public static void pageSwitch(Object from, Object to) {
    }

    public static void event(String event, int value, String label, Object extra) {
    }

    public static void customEvent(boolean sendFlag, int type, String content) {
    }

    public static void screen(String screenName) {
    }

    public static void setUser(String id, String name, String phone, Object sex) {
    }
}
