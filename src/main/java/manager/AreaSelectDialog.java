package manager;

import com.dravator.basic.core.netty.NettyActivity;

/**
 * Keeps the socket screen that is in front: NettyActivity registers itself when created and unregisters when
 * destroyed, and NettyService hands the socket's messages to the current one.
 */
public class AreaSelectDialog {
    private static AreaSelectDialog instance;

    private NettyActivity currentActivity;

    public static synchronized AreaSelectDialog getInstance() {
        if (instance == null) instance = new AreaSelectDialog();
        return instance;
    }

    public synchronized void register(NettyActivity activity) {
        currentActivity = activity;
    }

    public synchronized void unregister(NettyActivity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    public synchronized NettyActivity getCurrentActivity() {
        return currentActivity;
    }
}
