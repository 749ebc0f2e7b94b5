/*
 * A text view with two looks, chosen through setFollowed.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/** A follow button: "关注" in the accent colour, or "已关注" in grey once followed. */
public class FollowButton extends AppCompatTextView {

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Starts in the unfollowed look, so the button shows the follow text before any state
        // arrives.
        showUnfollowed();
    }

    /**
     * Each call replaces both the text and the colour, so repeating the same value changes nothing
     * visible.
     */
    public void setFollowed(boolean followed) {
        if (followed) {
            showFollowed();
        } else {
            showUnfollowed();
        }
    }

    public void showFollowed() {
        setText(R.string.core_followed);
        setTextColor(getResources().getColor(R.color.color_99));
    }

    public void showUnfollowed() {
        setText(R.string.focusing);
        setTextColor(getResources().getColor(R.color.color_theme_red));
    }
}
