/*
 * Wraps R.layout.fragment_leader_home, looking up the container, the top background, the top-news
 * list and the frame that holds the leader fragment once, in the private constructor reached
 * through bind.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.fragment_leader_home: the top background and the top-news list over the leader page. */
public final class FragmentLeaderHomeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ImageView ivBgTop;
    public final RecyclerView rvTopNews;
    public final FrameLayout flLeaderFragmentContainer;

    private FragmentLeaderHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById also matches the view it is called on, so if the root itself carries the id
        // container, this field is the root.
        this.container = rootView.findViewById(R.id.container);
        this.ivBgTop = rootView.findViewById(R.id.iv_bg_top);
        this.rvTopNews = rootView.findViewById(R.id.rv_top_news);
        this.flLeaderFragmentContainer = rootView.findViewById(R.id.fl_leader_fragment_container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLeaderHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but attach false lets the root take its layout params from that
     * parent; addView then joins it only when attachToParent is true, and needs a non-null parent.
     */
    public static FragmentLeaderHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_leader_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLeaderHomeBinding bind(View root) {
        return new FragmentLeaderHomeBinding((LinearLayout) root);
    }
}
