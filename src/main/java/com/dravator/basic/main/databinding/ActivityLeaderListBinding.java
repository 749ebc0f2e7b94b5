/*
 * Wraps R.layout.activity_leader_list, whose root is a FrameLayout, and looks up its one child
 * field by id when bound.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.activity_leader_list: the holder of the leader list fragment. */
public final class ActivityLeaderListBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final FrameLayout flRoot;

    private ActivityLeaderListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById also matches the view it is called on, so if fl_root is the root's own id,
        // this field and rootView are the same object.
        this.flRoot = rootView.findViewById(R.id.fl_root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLeaderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLeaderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leader_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts to FrameLayout, so a root of any other type throws ClassCastException.
     */
    public static ActivityLeaderListBinding bind(View root) {
        return new ActivityLeaderListBinding((FrameLayout) root);
    }
}
