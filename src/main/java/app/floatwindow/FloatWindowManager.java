/*
 * Shows the shared list audio player from AudioPlayerManager as a floating view over the current
 * activity's content area. attachActivity stores the activity and then calls showFloatWindow.
 * showFloatWindow first tears down any float view still showing, prepares the player in
 * createPlayer, wraps it in a new FloatView and adds that to the activity's android.R.id.content
 * container. removeFloatView undoes this and clears the references, and the player's close
 * callback calls it too. The activity, float view, container and showing flag are shared state,
 * and the methods that change them are synchronized on this manager.
 */
package app.floatwindow;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.floatView.FloatView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;

import click.guard.LogUtil2;

import audioplayer.AudioPlayerManager;
import audio.PlayerClickListener;

public class FloatWindowManager {
    public BaseActivity activity;
    public FloatView floatView;
    public FrameLayout container;
    /**
     * True from the start of a show until removeFloatView runs or building the float view throws.
     */
    public boolean showing = false;

    public final String tag = "FloatWindowManager";

    public FloatWindowManager() {

    }

    /**
     * Can be called with nothing showing, because each step checks for null; either way the view
     * fields end up null and showing ends up false.
     */
    public synchronized void removeFloatView() {
        showing = false;
        if(container != null &&floatView != null) {
            container.removeView(floatView);
        }
        if (floatView != null) floatView.removeAllViews(); // the shared player leaves for the next screen's float view
        floatView = null;
        container = null;
    }

    /**
     * Returns null when AudioPlayerManager has no list player, and showFloatWindow then stops
     * without showing anything. Otherwise it hides the player's bottom bar, makes the player full
     * width with wrapped height, and sets its click callbacks.
     */
    public final ListAudioPlayer createPlayer() {
        ListAudioPlayer player = AudioPlayerManager.getInstance().getListAudioPlayer();
        if(player == null) {
            return null;
        }
        player.setBottomBarVisible(false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        player.setLayoutParams(layoutParams);
        player.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClose() {
                // Closing from the player tears down the float view through the same synchronized
                // path as any other removal.
                removeFloatView();
            }

            @Override
            public void onPlayClick() {

            }

            @Override
            public void onPauseClick() {

            }

            @Override
            public void onPlayerClick() {
                // Tapping the player opens the audio list at the player's current list and play
                // position.
                AppNavigator.openAudioList(player.getPlayList(),player.getPlayPosition(),true);
            }
        });
        return player;
    }

    public FloatView getFloatView() {
        return floatView;
    }

    public synchronized void showFloatWindow(Context context) {
        if(context == null) {
            return;
        }
        removeFloatView(); // a show while one shows (the resume's and the read-aloud's) frees the player before createPlayer
        ListAudioPlayer player = createPlayer();
        if(player == null) {
            return;
        }
        try {
            showing = true;
            floatView = new FloatView(context);
            floatView.addPlayer(player);
            player.startProgressTimer();
            // Needs activity to have been set by attachActivity first. An exception here or in
            // addView is printed and logged, and showing is set back to false.
            container = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
            container.addView(floatView);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            showing = false;
            LogUtil2.debug(tag,ex.toString());
        }
    }

    public synchronized void attachActivity(BaseActivity activity) {
        if(activity == null) {
            return;
        }
        this.activity = activity;
        // The float view is built with the application context but is attached inside this
        // activity's content view.
        showFloatWindow(activity.getApplicationContext());
    }
}
