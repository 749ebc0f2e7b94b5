package ui;

import android.view.View;

import com.dravator.basic.core.widget.media.XYVerticalPlayer;

/**
 * Routes the vertical player's secondary taps to the screen's main handlers: the like icon praises
 * like the praise button, and the channel's home opens the source as a tap on the media does.
 */
public class ViewClickHelper {

    public static void onLikeIconClick(XYVerticalPlayer.ViewClickListener listener, View v) {
        listener.praiseClick(v);
    }

    public static void onChannelHomeClick(XYVerticalPlayer.ViewClickListener listener, View v) {
        listener.mediaClick(v);
    }
}
