/*
 * Wraps the inflated layout in typed fields. Each inflate overload ends in bind, which casts the
 * root and looks the list up by id, so every entry point fills the same two fields.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.xinhua_activity_base_recycler_view: a list inside a pull-to-refresh layout. */
public final class ActivityBaseRecyclerViewBinding implements ViewBinding {

    /**
     * The root view itself, also returned by getRoot.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActivityBaseRecyclerViewBinding(SmartRefreshLayout root, RecyclerView recyclerView) {
        this.refreshLayout = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return refreshLayout;
    }

    public static ActivityBaseRecyclerViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityBaseRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view itself when asked, so the returned root is
        // always the layout's root, not the parent.
        View root = inflater.inflate(R.layout.xinhua_activity_base_recycler_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBaseRecyclerViewBinding bind(View root) {
        // The cast throws when the root is not a SmartRefreshLayout; recyclerView is null when the
        // layout lacks that id.
        return new ActivityBaseRecyclerViewBinding((SmartRefreshLayout) root, root.findViewById(R.id.recyclerView));
    }
}
