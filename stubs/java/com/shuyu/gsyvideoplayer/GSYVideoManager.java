// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), not served by Maven Central:
// the app-wide player manager; pause/resume/release act on the player that currently listens.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    /** The app's own manager, a subclass, takes the place of the shared instance when it is made. */
    protected GSYVideoManager() {
        synchronized (GSYVideoManager.class) {
            if (getClass() != GSYVideoManager.class) videoManager = this;
        }
    }

    /** Leaves the full-screen player of context's activity; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        GSYMediaPlayerListener l = instance().lastListener();
        if (l != null && instance().listener() != l) {
            l.onBackFullscreen();
            return true;
        }
        return false;
    }

    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoResume();
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoResume(seek);
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onCompletion();
        instance().releaseMediaPlayer();
    }
}
