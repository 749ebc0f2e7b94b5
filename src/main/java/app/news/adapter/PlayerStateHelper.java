/*
 * Holds two static start and stop hooks that take a listener and media id; neither body acts on
 * its arguments.
 */
package app.news.adapter;

public final class PlayerStateHelper {

    public static void notifyPlayStart(VerticalVideoAdapter.VideoPlayerListener listener, int mediaId) {
        // 空实现
    }

    public static void notifyPlayStop(VerticalVideoAdapter.VideoPlayerListener listener, int mediaId) {
        // 空实现
    }
}
