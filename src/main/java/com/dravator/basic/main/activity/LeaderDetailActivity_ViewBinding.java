/*
 * Binds LeaderDetailActivity's views by id into its public fields and routes back-button clicks to
 * myClick, in the ButterKnife binding style. Building the binding does every lookup at once, and
 * unbind reverses it a single time, clearing the fields and detaching the click listener.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeaderDetailActivity_ViewBinding implements Unbinder {
    public LeaderDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View iv_backClickView;

    @UiThread
    public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws if the id is missing, with a message naming both the field and
        // the click method bound to this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        iv_backClickView = view;
        // The debouncing listener forwards to myClick and drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
        target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
        target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.ivBack = null;
        target.indicator = null;
        target.divider = null;
        target.viewPager = null;
        target.tvName = null;
        target.tvPost = null;
        target.tvSign = null;
        target.ivImg = null;
        target.clContainer = null;
        target.appbar = null;
        target.tvTitle = null;
        target.ivTitleBg = null;
        target.collapsingLayout = null;

        // Removing the listener drops the anonymous listener that holds the activity through
        // target.
        iv_backClickView.setOnClickListener(null);
        iv_backClickView = null;
    }
}
