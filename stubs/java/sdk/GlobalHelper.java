// Stand-in for the citizen-mayor (gyqmp) partner SDK's global state, not served by any registry:
// the id of the user synced through UpdateHelper.
package sdk;

public class GlobalHelper {

    private static final GlobalHelper INSTANCE = new GlobalHelper();

    private String userId;

    public static GlobalHelper getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }
}
