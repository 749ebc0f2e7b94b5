/*
 * Wraps a seek bar held to progress 0 to 3 and uses the progress directly as the step index.
 * setThumbIndices clamps into that range, and the listener hears only changes that the user drags.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A slider over four steps (index 0 to 3), such as the text sizes, telling its listener of each step. */
public class RangeBar extends AppCompatSeekBar {

    public interface OnRangeBarChangeListener {
        void onIndexChange(RangeBar rangeBar, int thumbIndex);
    }

    private static final int STEPS = 4;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A max of 3 gives four positions, 0 through 3.
        setMax(STEPS - 1);
    }

    public void setThumbIndices(int index) {
        // Out-of-range indices are clamped; for example, 7 becomes 3 and -2 becomes 0.
        setProgress(Math.max(0, Math.min(index, STEPS - 1)));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by setThumbIndices arrive with fromUser false and are not reported,
                // so setting the index in code does not echo back to the listener.
                if (fromUser && listener != null) {
                    listener.onIndexChange(RangeBar.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
