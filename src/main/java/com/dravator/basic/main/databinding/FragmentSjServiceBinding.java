/*
 * Looks up the seven child views of fragment_sj_service once, in the constructor, and keeps them
 * as public fields for the code that shows the page. Both inflate overloads end in bind, which
 * casts the root to LinearLayout, so a layout with another root type fails there with a
 * ClassCastException.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/** The views of R.layout.fragment_sj_service: the tool bar over the head background and the scrolling service groups. */
public final class FragmentSjServiceBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout llToolBar;
    public final TextView tvTitle;
    public final ImageView ivSearch;
    public final ImageView ivHeadBg;
    public final NestedScrollView nestScrollView;
    public final FrameLayout flContainerFragment;
    public final EmptyLayout emptyView;

    /**
     * Each lookup is by id under the root; findViewById returns null when an id is absent, so a
     * missing view shows up as a null field rather than as an error here.
     */
    private FragmentSjServiceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llToolBar = rootView.findViewById(R.id.ll_tool_bar);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
        this.nestScrollView = rootView.findViewById(R.id.nest_scroll_view);
        this.flContainerFragment = rootView.findViewById(R.id.fl_container_fragment);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSjServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attach set to false still gives the root layout params from that
     * parent; attaching happens afterwards through addView, which needs a non-null parent.
     */
    public static FragmentSjServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sj_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSjServiceBinding bind(View root) {
        return new FragmentSjServiceBinding((LinearLayout) root);
    }
}
