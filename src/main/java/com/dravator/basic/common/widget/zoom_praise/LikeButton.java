/*
 * Lays out an icon over a count label in a vertical column. A liked flag picks which of two
 * drawables the icon shows. setLiked and the drawable setters change this state, and each redraws
 * through updateIcon. A tap runs toggle, which flips the flag, plays a short zoom and then reports
 * the new state.
 */
package com.dravator.basic.common.widget.zoom_praise;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.common.R;

/**
 * A praise button: an icon over its count. A tap turns the liked state over, zooms the icon and
 * tells the listener.
 */
public class LikeButton extends LinearLayout {

    public interface OnLikeListener {
        void liked(LikeButton button);

        void unLiked(LikeButton button);
    }

    private final ImageView icon;
    private final TextView text;
    private int likeDrawableRes = R.drawable.ic_praise_red_30;
    private int unlikeDrawableRes = R.drawable.ic_unpraise_white_30;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // The icon is 30 dp square, converted to pixels for the current screen.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        addView(icon, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateIcon();
        // A later setOnClickListener on this view replaces the toggle, and taps then no longer
        // flip the state.
        super.setOnClickListener(v -> toggle());
    }

    private void toggle() {
        // The flag flips before the listener runs, so liked below already holds the new state.
        setLiked(!liked);
        // The icon jumps to 60% of its size and grows back to full size over 250 ms.
        icon.setScaleX(0.6f);
        icon.setScaleY(0.6f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /**
     * setLiked changes the icon without the zoom or the listener, so it can restore a saved state
     * quietly.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        updateIcon();
    }

    public void setLikeDrawableRes(int likeDrawableRes) {
        this.likeDrawableRes = likeDrawableRes;
        updateIcon();
    }

    public void setUnlikeDrawableRes(int unlikeDrawableRes) {
        this.unlikeDrawableRes = unlikeDrawableRes;
        updateIcon();
    }

    public void setText(CharSequence count) {
        text.setText(count);
    }

    private void updateIcon() {
        // The drawable follows the current flag, so a drawable setter only changes what is shown
        // when it matches the present state.
        icon.setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }
}
