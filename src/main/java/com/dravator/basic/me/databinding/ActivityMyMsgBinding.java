/*
 * Binds a root LinearLayout holding a SmartRefreshLayout and a RecyclerView. Unlike the other
 * layouts bound here, the ids are camelCase (refreshLayout, recyclerView), and bind uses them as
 * written. Each child is looked up once; a missing one throws, so both fields are set whenever a
 * binding exists.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of R.layout.activity_my_msg: its root and the views that the screen uses.
 */
public final class ActivityMyMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityMyMsgBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout parameters; attaching is done by hand below so the
        // returned root stays this layout's own.
        View root = inflater.inflate(R.layout.activity_my_msg, parent, false);
        // Passing true with a null parent ends in NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMsgBinding bind(@NonNull View rootView) {
        return new ActivityMyMsgBinding((LinearLayout) rootView, find(rootView, R.id.refreshLayout), find(rootView, R.id.recyclerView));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // A missing view is raised as a NullPointerException naming the id, never returned as
            // null.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
