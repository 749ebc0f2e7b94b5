/*
 * startMarquee posts a task that measures the text against the visible width. Text that fits is
 * held for PAUSE_MS before it finishes. Longer text has its scrollX animated from 0 to the
 * overflow at a fixed speed, with half a pause before and after. Both paths end through one shared
 * finish Runnable, and startMarquee and stopMarquee both clear anything pending, so only one run
 * is active.
 */
package com.dravator.basic.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that scrolls its text once from start to end when startMarquee is called.
 * Text that fits is held for a pause instead. The listener hears the start and the finish.
 */
public class MarqueeTextView extends AppCompatTextView {

    /** Each method does nothing unless overridden. */
    public interface MarqueeListener {
        default void onMarqueeStart() {
        }

        default void onMarqueeFinished() {
        }

        default void onMarqueeRepeat() {
        }
    }

    /**
     * Hold time for text that fits; a scroll waits half of it before and half after.
     */
    private static final long PAUSE_MS = 2000;
    /**
     * Scroll speed in dp per second, turned into pixels by the density.
     */
    private static final float PIXELS_PER_SECOND_DP = 40f;

    private MarqueeListener listener;
    private ValueAnimator animator;
    private Runnable pendingStart;
    /**
     * One shared instance, so that removeCallbacks can find it whichever path posted it.
     */
    private final Runnable finish = () -> {
        if (listener != null) {
            listener.onMarqueeFinished();
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeListener(MarqueeListener listener) {
        this.listener = listener;
    }

    public void startMarquee() {
        // Clears any earlier run so that its finish cannot fire during this one.
        stopMarquee();
        // Runs later through post; if the width is still 0 by then, visible is 0 or less and the
        // text is only held and finished.
        pendingStart = () -> {
            scrollTo(0, 0);
            if (listener != null) {
                listener.onMarqueeStart();
            }
            int visible = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            // Overflow in pixels, e.g. text 500px wide with 300 visible gives 200.
            int distance = (int) Math.ceil(getPaint().measureText(String.valueOf(getText()))) - visible;
            if (visible <= 0 || distance <= 0) {
                postDelayed(finish, PAUSE_MS);
                return;
            }
            // E.g. at density 2 the speed is 80 px/s, so 200px scroll over 2500 ms after a 1000 ms
            // delay, and finish comes 1000 ms after that.
            float speed = PIXELS_PER_SECOND_DP * getResources().getDisplayMetrics().density;
            animator = ValueAnimator.ofInt(0, distance);
            animator.setInterpolator(new LinearInterpolator());
            animator.setStartDelay(PAUSE_MS / 2);
            animator.setDuration((long) (distance * 1000 / speed));
            animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
            animator.addListener(new AnimatorListenerAdapter() {
                // ValueAnimator.cancel calls onAnimationCancel before onAnimationEnd, so this flag
                // keeps a stopped scroll from reporting finish; each run gets a fresh adapter with
                // the flag false.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        postDelayed(finish, PAUSE_MS / 2);
                    }
                }
            });
            animator.start();
        };
        post(pendingStart);
    }

    public void stopMarquee() {
        removeCallbacks(finish);
        removeCallbacks(pendingStart);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }
}
