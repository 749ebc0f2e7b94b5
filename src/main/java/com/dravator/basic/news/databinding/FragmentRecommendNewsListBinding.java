/*
 * Keeps direct references to the views of the recommended-news list layout, so callers look each
 * one up only once. Both inflate overloads inflate that layout and pass its root to bind, which
 * wraps the root in a new binding.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.news.R;

/** The views of R.layout.fragment_recommend_news_list: the recommended list, and the empty state over it. */
public final class FragmentRecommendNewsListBinding implements ViewBinding {

    public final RelativeLayout baseRoot;
    public final RecommendSmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView nestedScrollView;
    public final EmptyLayout emptyView;

    private FragmentRecommendNewsListBinding(RelativeLayout root) {
        this.baseRoot = root;
        // findViewById gives null for an id that this layout lacks. The field then stays null,
        // because nothing here checks it.
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return baseRoot;
    }

    public static FragmentRecommendNewsListBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentRecommendNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and only adds the root afterwards when asked. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_recommend_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecommendNewsListBinding bind(View root) {
        // The cast throws ClassCastException unless the view is a RelativeLayout, so only this
        // layout's root fits.
        return new FragmentRecommendNewsListBinding((RelativeLayout) root);
    }
}
