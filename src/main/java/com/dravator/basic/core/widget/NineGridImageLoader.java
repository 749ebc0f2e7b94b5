/*
 * Adapts NineGridView image loading to ImageLoader, picking the load mode from the animated flag
 * fixed at construction.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import click.guard.ImageLoader;

public class NineGridImageLoader implements NineGridView.GridImageLoader {
    public boolean animated;

    public NineGridImageLoader(boolean animated) {
        super();
        this.animated = animated;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        // Mode 2 is used when animated and mode 0 otherwise; the url is passed through unchanged.
        if (animated) {
            ImageLoader.loadImage(2, context, imageView, url);
        } else {
            ImageLoader.loadImage(0, context, imageView, url);
        }
    }

    @Override
    public Bitmap loadPlaceholder(String url) {
        return null;
    }
}
