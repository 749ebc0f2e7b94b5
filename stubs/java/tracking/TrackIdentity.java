// Stand-in for the page-tracking (user-behaviour analytics) SDK's user identity, not served by any registry: it only
// keeps the id that the app sets; nothing is sent.
package tracking;

public class TrackIdentity {

    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
