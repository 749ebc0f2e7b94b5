package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch of the settings screens, telling its listener of each change. */
public class MyToggleButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton view, boolean isChecked);
    }

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The track colour while the switch is on; off, it stays grey. */
    public void setColorBackLayerOn(int color) {
        setTrackTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{color, 0xFFCCCCCC}));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }
}
