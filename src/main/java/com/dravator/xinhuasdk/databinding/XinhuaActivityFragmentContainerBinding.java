/*
 * Gives typed access to a layout whose root is the fragment container: inflate passes the new view
 * to bind, which casts it to a FrameLayout, so the container and the root are one object.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

/** The views of R.layout.xinhua_activity_fragment_container: one fragment container, fl_content. */
public final class XinhuaActivityFragmentContainerBinding implements ViewBinding {

    public final FrameLayout flContent;

    private XinhuaActivityFragmentContainerBinding(FrameLayout root) {
        // The container is the root itself; no lookup by id is needed.
        this.flContent = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return flContent;
    }

    public static XinhuaActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static XinhuaActivityFragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the root is returned rather than the parent.
        View root = inflater.inflate(R.layout.xinhua_activity_fragment_container, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static XinhuaActivityFragmentContainerBinding bind(View root) {
        // Throws if the root is not a FrameLayout.
        return new XinhuaActivityFragmentContainerBinding((FrameLayout) root);
    }
}
