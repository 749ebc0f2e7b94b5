/*
 * Wraps an inflated fragment_service_other_link view, whose root must be a FrameLayout, and
 * exposes it through getRoot; inflate builds the view, while bind only wraps a view inflated
 * elsewhere.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.fragment_service_other_link: the page root. */
public final class FragmentServiceOtherLinkBinding implements ViewBinding {

    private final FrameLayout rootView;

    private FragmentServiceOtherLinkBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentServiceOtherLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand when attachToParent is true, so
     * parent must then be non-null; either way the result goes through bind.
     */
    public static FragmentServiceOtherLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_service_other_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentServiceOtherLinkBinding bind(View root) {
        return new FragmentServiceOtherLinkBinding((FrameLayout) root);
    }
}
