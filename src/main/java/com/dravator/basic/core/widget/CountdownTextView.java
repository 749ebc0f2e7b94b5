/*
 * Runs at most one CountDownTimer at a time, sized from DateUtils2.secondsUntil on the target
 * time. Each tick goes to the listener in whole seconds, together with the total taken at start.
 * Setters return the view so calls chain, e.g. setTargetTime(t).setCountdownListener(l).start().
 * start reads the target time once when called, while the listener is read at every tick.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import advert.DateUtils2;

/**
 * A text view that counts down each second to a start time (yyyy-MM-dd HH:mm:ss) and tells its
 * listener the remaining and total seconds; the listener sets the text. The count stops when the
 * view leaves the window or a new count starts.
 */
public class CountdownTextView extends AppCompatTextView {

    public interface CountdownListener {
        void onTick(long seconds, long totalSeconds);

        void onFinish();
    }

    public interface OnCountdownListener extends CountdownListener {
    }

    private String targetTime;
    private CountdownListener listener;
    /**
     * The running timer, or null when none runs.
     */
    private CountDownTimer timer;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView setTargetTime(String time) {
        targetTime = time;
        return this;
    }

    public CountdownTextView setStartTime(String time) {
        return setTargetTime(time);
    }

    public CountdownTextView setCountdownListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }

    public CountdownTextView setOnCountdownListener(OnCountdownListener listener) {
        return setCountdownListener(listener);
    }

    public void start() {
        // Cancels any earlier count, so two timers never tick into the same listener.
        cancel();
        final long total = DateUtils2.secondsUntil(targetTime);
        // A target at or before now (0 or fewer seconds) calls onFinish at once and starts no
        // timer.
        if (total <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(total * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    // Rounds up to whole seconds, e.g. 4300 ms left gives 5 and 1 ms gives 1, so
                    // onTick never reports 0 and onFinish marks the end.
                    listener.onTick((millisUntilFinished + 999) / 1000, total);
                }
            }

            @Override
            public void onFinish() {
                // Cleared first, so a later cancel finds nothing to stop.
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
