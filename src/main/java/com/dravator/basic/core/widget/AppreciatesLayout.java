/*
 * Rebuilds the row of avatars from a url list each time setUrls is called, loading each picture as
 * a circle.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import click.guard.ImageLoader;

/** The avatars of the users who rewarded a piece, in a row, each overlapping the one before. */
public class AppreciatesLayout extends LinearLayout {

    public AppreciatesLayout(Context context) {
        this(context, null);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUrls(List<String> urls) {
        // Old avatars go first, so a repeat call replaces the row rather than adding to it; null
        // leaves it empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Each later avatar moves left by a third of its size: at density 3 the size is 72 px
            // and the shift 24 px; later children draw on top.
            params.leftMargin = i == 0 ? 0 : -size / 3;
            addView(avatar, params);
            ImageLoader.loadImage(ImageLoader.STYLE_CIRCLE, getContext(), avatar, urls.get(i));
        }
    }
}
