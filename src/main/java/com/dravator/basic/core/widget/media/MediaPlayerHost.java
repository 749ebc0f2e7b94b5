/*
 * Turns the system call-state callbacks into two playback events for one listener; the interrupted
 * flag makes them alternate, so a ringing call that is then answered raises only one interruption.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Watches the phone's call state for a player: a ringing or active call interrupts playback, the
 * return to idle restores it.
 */
public class MediaPlayerHost {
    public interface MediaPlayerHostListener {
        default void onPlaybackInterrupted() {
        }

        default void onPlaybackRestored() {
        }

        default void onHeightChanged(int height) {
        }
    }

    private final TelephonyManager telephonyManager;
    private MediaPlayerHostListener hostListener;
    /**
     * True between an interruption sent and its restore.
     */
    private boolean interrupted;

    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // With no listener the state is not tracked, so interrupted keeps its last value.
            if (hostListener == null) return;
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (interrupted) {
                    interrupted = false;
                    hostListener.onPlaybackRestored();
                }
            } else if (!interrupted) {
                interrupted = true;
                hostListener.onPlaybackInterrupted();
            }
        }
    };

    public MediaPlayerHost(Context context) {
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setHostListener(MediaPlayerHostListener listener) {
        hostListener = listener;
        if (telephonyManager != null) {
            // Setting null stops the call-state callbacks and a non-null listener starts them;
            // without a telephony service nothing is watched.
            telephonyManager.listen(phoneStateListener, listener != null ? PhoneStateListener.LISTEN_CALL_STATE : PhoneStateListener.LISTEN_NONE);
        }
    }
}
