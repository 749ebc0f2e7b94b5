package manager;

import com.dravator.basic.core.netty.NettyActivity;

/**
 * Keeps the socket screen that is in front: NettyActivity registers itself when created and unregisters when
 * destroyed, and NettyService hands the socket's messages to the current one.
 */
public class NettyActivityManager {
    private static NettyActivityManager instance;

    private NettyActivity currentActivity;

    public static synchronized NettyActivityManager getInstance() {
        if (instance == null) instance = new NettyActivityManager();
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
