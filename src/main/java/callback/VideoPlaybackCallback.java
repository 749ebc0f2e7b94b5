package callback;

/**
 * What a player hears from NetworkStateCallback: 0 available, 1 lost, 2 WIFI, 3 mobile data.
 */
public interface VideoPlaybackCallback {
    default void onNetworkStateChanged(int netState) {
    }
}
