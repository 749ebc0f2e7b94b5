/*
 * Finds the substation page's views by id under a LinearLayout root when the binding is built, so
 * page code reaches the tabs, pager and empty state without lookups of its own. inflate creates
 * the layout and hands it to bind; bind alone wraps a root inflated elsewhere.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;

/** The views of R.layout.fragment_substation: the column background, the back and search buttons, the channel tabs and their pager. */
public final class FragmentSubstationBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView ivMainColumnBg;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final SlidingTabLayout slidingTab;
    public final ViewPager viewPager;
    public final EmptyLayout emptyLayout;

    /**
     * A missing id leaves its field null; nothing is checked here.
     */
    private FragmentSubstationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivMainColumnBg = rootView.findViewById(R.id.iv_main_column_bg);
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.slidingTab = rootView.findViewById(R.id.sliding_tab);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.emptyLayout = rootView.findViewById(R.id.empty_layout);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates with no parent, so the root gets no layout params from a
     * container and is not attached.
     */
    public static FragmentSubstationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubstationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_substation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast assumes the layout's root is a LinearLayout; any other root type fails here.
     */
    public static FragmentSubstationBinding bind(View root) {
        return new FragmentSubstationBinding((LinearLayout) root);
    }
}
