/*
 * Routes notification-bar broadcasts to an AudioControl listener. Each action it accepts is one of
 * the constants with this receiver's hashCode() appended, so it only answers intents built for
 * this instance. Unmatched intents and null intents are ignored.
 */
package com.dravator.basic.core.widget.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.AudioControl;

/**
 * 用于接收通知栏发出的广播
 */
public class AudioReceiver extends BroadcastReceiver {
    public static final String PLAY_PAUSE_ACTION = "ACTION_PLAY_PAUSE";
    public static final String DETAIL_ACTION = "ACTION_DETAIL";
    public static final String NEXT_ACTION = "ACTION_NEXT";
    public static final String PREV_ACTION = "ACTION_PREV";
    public static final String CLOSE_ACTION = "ACTION_CLOSE";

    /**
     * Public and replaceable after construction, so each branch re-checks it and a null listener
     * turns a matched action into a no-op.
     */
    public AudioControl listener;

    public AudioReceiver(AudioControl listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // If hashCode() is 12345, play/pause matches only "ACTION_PLAY_PAUSE12345", so whoever
            // sends these broadcasts must build its actions with the same suffix.
            if (action.equals(PLAY_PAUSE_ACTION + hashCode())) {
                if (listener != null)
                    listener.playOrPause();
            } else if (action.equals(DETAIL_ACTION + hashCode())) {
                if (listener != null)
                    listener.showDetail();
            } else if (action.equals(NEXT_ACTION + hashCode())) {
                if (listener != null)
                    listener.next();
            } else if (action.equals(PREV_ACTION + hashCode())) {
                if (listener != null)
                    listener.previous();
            } else if (action.equals(CLOSE_ACTION + hashCode())) {
                if (listener != null)
                    listener.close();
            }
        }
    }
}
