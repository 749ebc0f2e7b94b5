/*
 * Wraps R.layout.activity_substation_detail, exposing the app bar, the carousel, the grid list, a
 * divider, the sliding tab strip and the view pager as fields. The private constructor looks each
 * one up by id on the LinearLayout root. bind is its only caller, whether reached directly or
 * through inflate after the layout is inflated.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/** The views of R.layout.activity_substation_detail: the carousel and the channel grid in the app bar, the channel tabs and their pager. */
public final class ActivitySubstationDetailBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final CommonCarouselView carouselView;
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so only View methods such as setVisibility apply to it without a cast.
     */
    public final View vDivider;
    public final SlidingTabLayout slidingTab;
    public final ViewPager viewPager;

    /**
     * Lookups search the whole subtree, so views nested inside the app bar are found from the root
     * just as its direct children are.
     */
    private ActivitySubstationDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.findViewById(R.id.app_bar);
        this.carouselView = rootView.findViewById(R.id.carousel_view);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.vDivider = rootView.findViewById(R.id.v_divider);
        this.slidingTab = rootView.findViewById(R.id.sliding_tab);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySubstationDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, addView needs a non-null parent; with false, the parent only
     * shapes the root's layout params.
     */
    public static ActivitySubstationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_substation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubstationDetailBinding bind(View root) {
        return new ActivitySubstationDetailBinding((LinearLayout) root);
    }
}
