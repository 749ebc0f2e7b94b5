// Stand-in for the citizen-mayor (gyqmp) partner SDK's entry, not served by any registry: keeps
// the user synced to it for GlobalHelper. Its licence check always refuses, so init never reports a
// licence (no GyQmpLicenseEvent is posted) and the SDK's event list stays unrequested.
package sdk;

import android.content.Context;

public class UpdateHelper {

    public interface Logger {
        void log(String msg);
    }

    public interface ExitCallback {
        void onExit();
    }

    private static final UpdateHelper INSTANCE = new UpdateHelper();

    private boolean baseUrlInvalid;
    private Logger logger;
    private ExitCallback exitCallback;

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    /** Asks the SDK's licence server for a licence; the stand-in is always refused. */
    public void init(Context context) {
        if (logger != null) logger.log("licence refused");
    }

    public void setBaseUrlInvalid(boolean baseUrlInvalid) {
        this.baseUrlInvalid = baseUrlInvalid;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setExitCallback(ExitCallback exitCallback) {
        this.exitCallback = exitCallback;
    }

    public void syncUser(Context context, String name, String headImage, String userId, String phone) {
        GlobalHelper.getInstance().setUserId(userId);
    }

    public void logout() {
        GlobalHelper.getInstance().setUserId(null);
    }
}
