package net.dravator.gyqmp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The video page of the picture browser: the standard player, started from its cover. */
public class CarouselVideoPlayer extends StandardGSYVideoPlayer {

    public CarouselVideoPlayer(Context context) {
        super(context);
    }

    public CarouselVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
