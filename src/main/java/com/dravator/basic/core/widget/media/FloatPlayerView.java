package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The small floating window player that a detail page or list hands its video to when it leaves:
 * it goes on playing the same url from the position the page had reached.
 */
public class FloatPlayerView extends FrameLayout {
    public final XYVideoPlayer videoPlayer;
    public String contentId;
    public int contentType;

    public FloatPlayerView(Context context) {
        super(context);
        videoPlayer = new XYVideoPlayer(context);
        addView(videoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoInfo(String url, String contentId, int contentType, String title, long position) {
        setVideoInfo(url, contentId, contentType, title, position, false);
    }

    /** A live stream starts at its live edge, a recording at position. */
    public void setVideoInfo(String url, String contentId, int contentType, String title, long position, boolean isLive) {
        this.contentId = contentId;
        this.contentType = contentType;
        videoPlayer.setLive(isLive);
        videoPlayer.setUp(url, !isLive, title);
        if (!isLive) videoPlayer.setSeekOnStart(position);
        videoPlayer.startPlayLogic();
    }
}
