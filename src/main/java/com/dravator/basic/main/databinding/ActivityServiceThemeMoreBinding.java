/*
 * Wraps R.layout.activity_service_theme_more, whose root is a RelativeLayout, exposing the title
 * background, back button, title, the two recycler views and the empty view. The private
 * constructor fills each field with one id lookup. Instances come only from bind, either called
 * directly or called by an inflate overload after it inflates the layout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/** The views of R.layout.activity_service_theme_more: the service groups beside their services. */
public final class ActivityServiceThemeMoreBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final ImageView ivTitleBg;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewProgram;
    public final EmptyLayout emptyView;

    private ActivityServiceThemeMoreBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.ivTitleBg = rootView.findViewById(R.id.iv_title_bg);
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        // recycler_view and recycler_view_program are distinct ids, so recyclerView and
        // recyclerViewProgram are two separate lists; a missing id leaves its field null.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.recyclerViewProgram = rootView.findViewById(R.id.recycler_view_program);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout params are left for whoever later adds it to a
     * container.
     */
    public static ActivityServiceThemeMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServiceThemeMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_service_theme_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout makes this cast throw ClassCastException.
     */
    public static ActivityServiceThemeMoreBinding bind(View root) {
        return new ActivityServiceThemeMoreBinding((RelativeLayout) root);
    }
}
