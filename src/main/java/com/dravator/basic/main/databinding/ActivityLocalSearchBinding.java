/*
 * Wraps R.layout.activity_local_search: the search box, its clear icon, the search button, the
 * refreshable result list and the empty layout are looked up by id once, in the private
 * constructor. Code gets an instance through inflate, which inflates and then calls bind, or
 * through bind on a root that is already inflated. Both paths cast that root to LinearLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.activity_local_search: the search box and button over the refreshable result list. */
public final class ActivityLocalSearchBinding implements ViewBinding {

    /**
     * Every field is final and set only in the constructor, so a binding never sees views added or
     * replaced later under the same ids.
     */
    private final LinearLayout rootView;
    public final EditText etSearch;
    public final ImageView ivClearSearchText;
    public final TextView tvSearch;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyLayout;

    private ActivityLocalSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.etSearch = rootView.findViewById(R.id.et_search);
        this.ivClearSearchText = rootView.findViewById(R.id.iv_clear_search_text);
        this.tvSearch = rootView.findViewById(R.id.tv_search);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyLayout = rootView.findViewById(R.id.empty_layout);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLocalSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and added by addView only when asked, so a null
     * parent works only with attachToParent false.
     */
    public static ActivityLocalSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLocalSearchBinding bind(View root) {
        return new ActivityLocalSearchBinding((LinearLayout) root);
    }
}
