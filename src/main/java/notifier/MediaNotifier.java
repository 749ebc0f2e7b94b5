/*
 * Shows one media notification under a fixed id and routes its buttons back through a broadcast
 * receiver that is registered on the first show and unregistered by cancel or release. Each
 * button's broadcast action is the receiver action name with the receiver's hash code appended.
 * The intent filter and every PendingIntent build that same string, so the two must stay in step.
 * update and updateState rebuild the whole notification through show. cancel must run before the
 * object is dropped, or the receiver stays registered on the application context.
 */
package notifier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dravator.basic.core.widget.notification.AudioReceiver;

import audio.AudioControl;

/**
 * The notification bar of the playing audio: title, play/pause, previous, next and close. Its
 * buttons send the AudioReceiver's actions, which hand them on to the control.
 */
public class MediaNotifier {
    private static final String CHANNEL_ID = "media_playback";
    /**
     * A fixed id, so each show replaces the previous notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0x3a11;

    private final Context context;
    private final AudioReceiver receiver;
    private final NotificationManager manager;
    private boolean registered;

    public MediaNotifier(Context context, AudioControl control) {
        // The application context outlives any screen, so neither the receiver registration nor
        // the notification holds an activity.
        this.context = context.getApplicationContext();
        this.receiver = new AudioReceiver(control);
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void show(boolean playing, boolean hasPrevious, boolean hasNext, String title, String coverUrl) {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions()) filter.addAction(action + receiver.hashCode());
            // From API 33 the not-exported flag keeps broadcasts from other apps from reaching the
            // receiver.
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else context.registerReceiver(receiver, filter);
            registered = true;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating it on every show is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Media", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(title)
                .setOngoing(playing)
                .setContentIntent(pending(AudioReceiver.DETAIL_ACTION));
        if (hasPrevious) builder.addAction(android.R.drawable.ic_media_previous, "Previous", pending(AudioReceiver.PREV_ACTION));
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "Pause" : "Play", pending(AudioReceiver.PLAY_PAUSE_ACTION));
        if (hasNext) builder.addAction(android.R.drawable.ic_media_next, "Next", pending(AudioReceiver.NEXT_ACTION));
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Close", pending(AudioReceiver.CLOSE_ACTION));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void update(boolean playing, boolean hasPrevious, boolean hasNext, String title, String coverUrl) {
        show(playing, hasPrevious, hasNext, title, coverUrl);
    }

    public void updateState(boolean playing, boolean hasPrevious, boolean hasNext, String title, String coverUrl) {
        show(playing, hasPrevious, hasNext, title, coverUrl);
    }

    public void release() {
        cancel();
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
        // The flag stops unregisterReceiver from running twice, which would throw; the next show
        // registers the receiver again.
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private String[] actions() {
        return new String[]{AudioReceiver.PLAY_PAUSE_ACTION, AudioReceiver.DETAIL_ACTION, AudioReceiver.NEXT_ACTION,
                AudioReceiver.PREV_ACTION, AudioReceiver.CLOSE_ACTION};
    }

    private PendingIntent pending(String action) {
        Intent intent = new Intent(action + receiver.hashCode()).setPackage(context.getPackageName());
        // The request code is the bare action's hash, so each button keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes that intent in place on later shows, and FLAG_IMMUTABLE is
        // required from API 31.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
