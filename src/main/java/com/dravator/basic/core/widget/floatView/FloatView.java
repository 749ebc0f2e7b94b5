package com.dravator.basic.core.widget.floatView;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.ListAudioPlayer;

/**
 * The floating audio bar that FloatWindowManager lays over the activity's content: it holds the
 * list audio player near the bottom, above the screen's bottom bar.
 */
public class FloatView extends FrameLayout {
    private ListAudioPlayer player;

    public FloatView(Context context) {
        super(context);
    }

    public void addPlayer(ListAudioPlayer player) {
        if (this.player != null) removeView(this.player);
        this.player = player;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Above a screen's bottom bar (an article's collect and share, the main screen's tabs), which stays reachable.
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.float_player_bottom);
        addView(player, params);
    }
}
