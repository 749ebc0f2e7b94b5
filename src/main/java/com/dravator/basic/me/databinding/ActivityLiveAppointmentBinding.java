/*
 * Binds the layout's root LinearLayout to its tab strip and page view, a SlidingTabLayout and a
 * ViewPager. Nothing here links the tabs to the pages; the binding only finds them. bind looks
 * both up once and throws if either is missing.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.me.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * View binding of R.layout.activity_live_appointment: its root and the views that the screen uses.
 */
public final class ActivityLiveAppointmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Reached only through bind, so both views are known to exist.
     */
    private ActivityLiveAppointmentBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout's root; the parent, when
        // given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_live_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveAppointmentBinding bind(@NonNull View rootView) {
        // A root of any class other than LinearLayout throws ClassCastException; tab_layout is
        // looked up before view_pager.
        return new ActivityLiveAppointmentBinding((LinearLayout) rootView, find(rootView, R.id.tab_layout), find(rootView, R.id.view_pager));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
