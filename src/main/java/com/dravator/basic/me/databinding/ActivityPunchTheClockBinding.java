/*
 * Binds the layout's root LinearLayout to a tip text, a Material TabLayout and a ViewPager2. The
 * binding only finds these views; pairing the tabs with the pages is not done here. bind resolves
 * each child once by id, and any missing view aborts it with an exception, so the fields are never
 * null.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.activity_punch_the_clock: its root and the views that the screen uses.
 */
public final class ActivityPunchTheClockBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind is the only caller and has already checked all three views.
     */
    private ActivityPunchTheClockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPunchTheClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPunchTheClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout root itself, and the parent only
        // contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_punch_the_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPunchTheClockBinding bind(@NonNull View rootView) {
        // Lookups run in the order tv_tip, tab_layout, view_pager, so the first absent one is the
        // one reported.
        return new ActivityPunchTheClockBinding((LinearLayout) rootView, find(rootView, R.id.tv_tip), find(rootView, R.id.tab_layout), find(rootView, R.id.view_pager));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        // getResourceName turns the int id into its resource name for the message.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
