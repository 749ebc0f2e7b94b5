/*
 * Adds one text field to the standard player; each constructor passes its arguments straight to
 * the parent.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The standard player that the app's video players build on (BaseVideoPlayer extends it).
 */
public class BaseAdvertVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * The cover's duration text; null until setCoverDurationTxt is called, and public, so it can
     * also be read or written directly.
     */
    public String coverDurationTxt;

    public BaseAdvertVideoPlayer(Context context) {
        super(context);
    }

    public BaseAdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseAdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoverDurationTxt(String coverDurationTxt) {
        this.coverDurationTxt = coverDurationTxt;
    }
}
