/*
 * Holding the button starts a recording, lifting the finger sends it, and a cancelled touch
 * discards it. start and stop share one MediaRecorder and one output file, which are replaced on
 * every press.
 */
package com.dravator.basic.rft.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dravator.basic.rft.R;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message while its button is held down; on release a recording of at least a
 * second goes to the listener as an AAC file in the cache folder.
 */
public class VoiceRecordDialog extends Dialog {
    /**
     * Minimum hold for a send: a release after 800 ms gives 800 < 1000, and the file is deleted.
     */
    private static final long MIN_LENGTH_MS = 1000;

    public interface RecordListener {
        void onVoiceRecorded(File file);
    }

    private RecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public VoiceRecordDialog(Context context) {
        super(context);
        setContentView(R.layout.rft_dialog_voice_record);
        TextView button = findViewById(R.id.tv_record);
        // Returning true consumes every event, including ACTION_DOWN, so ACTION_UP and
        // ACTION_CANCEL reach this listener.
        button.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                button.setText(R.string.media_release_to_send);
                start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                button.setText(R.string.media_hold_to_talk);
                // Only ACTION_UP may send; ACTION_CANCEL, when the touch is taken away, always
                // discards.
                stop(event.getAction() == MotionEvent.ACTION_UP);
            }
            return true;
        });
    }

    public void setOnRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    private void start() {
        // Named with the current milliseconds, so each press writes a new file.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    private void stop(boolean send) {
        // A release without a started recorder does nothing.
        if (recorder == null) return;
        boolean complete = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example on a release right after start. The recording is then treated as incomplete.
            recorder.stop();
        } catch (RuntimeException e) {
            complete = false;
        }
        recorder.release();
        recorder = null;
        // Sends only when the touch was an ACTION_UP, the recorder stopped cleanly, the hold
        // lasted at least 1000 ms, and a listener is set. The dialog closes only after a send.
        if (send && complete && SystemClock.elapsedRealtime() - startedAt >= MIN_LENGTH_MS && listener != null) {
            listener.onVoiceRecorded(file);
            dismiss();
        } else {
            // Every other outcome deletes the file, including a missing listener.
            file.delete();
        }
    }
}
