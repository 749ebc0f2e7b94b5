/*
 * Wraps one short-video item view from layout_channel_video_item and finds its cover, like icon
 * and like count once, so callers can fill them without repeated lookups.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.layout_channel_video_item: a short video's cover and its like count. */
public final class LayoutChannelVideoItemBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ImageView coverIv;
    public final ImageView likeIv;
    public final TextView likeNumTv;

    private LayoutChannelVideoItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.coverIv = rootView.findViewById(R.id.cover_iv);
        this.likeIv = rootView.findViewById(R.id.like_iv);
        this.likeNumTv = rootView.findViewById(R.id.like_num_tv);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the page bindings there is no one-argument inflate: callers pass a parent, whose
     * layout params the root picks up, and addView runs only when attachToParent is true.
     */
    public static LayoutChannelVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_channel_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChannelVideoItemBinding bind(View root) {
        return new LayoutChannelVideoItemBinding((FrameLayout) root);
    }
}
