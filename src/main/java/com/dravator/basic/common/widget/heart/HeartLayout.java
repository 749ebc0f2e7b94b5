package com.dravator.basic.common.widget.heart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The praise area of a live screen: each praise floats a heart up from the bottom and fades it. */
public class HeartLayout extends FrameLayout {

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(0xFFE53935);
        heart.setTextSize(24);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(1500)
                .withEndAction(() -> removeView(heart)).start();
    }
}
