/*
 * Binds the short-video detail layout, whose root view is itself the fragment container, so the
 * binding holds one FrameLayout and getRoot returns that same view. inflate builds the view and
 * passes it to bind, which casts the root; if asked, the view is attached to the parent by hand
 * after inflating.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

/** The views of R.layout.activity_short_video_detail: the container of the short video list. */
public final class ActivityShortVideoDetailBinding implements ViewBinding {

    public final FrameLayout fragmentContainer;

    private ActivityShortVideoDetailBinding(FrameLayout root) {
        this.fragmentContainer = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return fragmentContainer;
    }

    public static ActivityShortVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShortVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the layout's own root and
        // not the parent. It is added to the parent below only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_short_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShortVideoDetailBinding bind(View root) {
        // The cast throws ClassCastException if the given view is not a FrameLayout.
        return new ActivityShortVideoDetailBinding((FrameLayout) root);
    }
}
