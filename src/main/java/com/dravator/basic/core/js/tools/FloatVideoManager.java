package com.dravator.basic.core.js.tools;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video over a web page, at the place and size that the page gives, until the page
 * closes it or another video takes its place.
 */
public class FloatVideoManager {

    private static final FloatVideoManager INSTANCE = new FloatVideoManager();

    private VideoView videoView;

    public static FloatVideoManager getInstance() {
        return INSTANCE;
    }

    /** Shows url playing in a w x h box at (x, y) inside the web view, in pixels. */
    public void show(ViewGroup webView, String url, int x, int y, int w, int h) {
        close();
        if (webView == null || url == null || url.isEmpty()) {
            return;
        }
        VideoView view = new VideoView(webView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        view.setMediaController(new MediaController(webView.getContext()));
        view.setVideoURI(Uri.parse(url));
        webView.addView(view, params);
        view.start();
        videoView = view;
    }

    /** Stops the video and takes it off the page; nothing happens when none plays. */
    public void close() {
        VideoView view = videoView;
        videoView = null;
        if (view == null) {
            return;
        }
        view.stopPlayback();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
