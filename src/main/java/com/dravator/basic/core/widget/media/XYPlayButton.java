package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The play button of the players: shows the playing state as selected, so that a state-list drawable
 * (selector_audio_play) draws playing and paused apart.
 */
public class XYPlayButton extends AppCompatImageView {

    public XYPlayButton(Context context) {
        super(context);
    }

    public XYPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPlaying() {
        setSelected(true);
    }

    public void showPause() {
        setSelected(false);
    }
}
