/*
 * Wraps R.layout.activity_elder_edition_main, looking up the two images, the enter text, the
 * refresh layout and the list once, when the binding is built. Callers get an instance only
 * through inflate or bind. Both routes end in bind, which casts the root to LinearLayout, so the
 * layout's root element must be a LinearLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.activity_elder_edition_main: the search bar and the button back to the standard edition over the refreshable list. */
public final class ActivityElderEditionMainBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivJyqhBg;
    public final ImageView ivSearchBar;
    public final TextView btEnter;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActivityElderEditionMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivJyqhBg = rootView.findViewById(R.id.iv_jyqh_bg);
        this.ivSearchBar = rootView.findViewById(R.id.iv_search_bar);
        this.btEnter = rootView.findViewById(R.id.bt_enter);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for, so the root's
     * layout_ attributes are not applied until it is added to a parent.
     */
    public static ActivityElderEditionMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityElderEditionMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elder_edition_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Given a view that is not a LinearLayout, such as a child instead of the root, the cast
     * throws ClassCastException.
     */
    public static ActivityElderEditionMainBinding bind(View root) {
        return new ActivityElderEditionMainBinding((LinearLayout) root);
    }
}
