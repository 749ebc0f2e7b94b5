/*
 * Binds ShieldFragment's list and buttons from the root view the fragment passes in, since only
 * the two-argument constructor exists here. Four views get debounced listeners that call
 * onViewClicked. Two of them, close and refresh, have no field on the fragment and are reachable
 * only through this object. unbind nulls the three fragment fields and then detaches all four
 * listeners.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the shield dialog's label list and buttons, and routes the close, shield, refresh and confirm
 * views to onViewClicked.
 */
public class ShieldFragment_ViewBinding implements Unbinder {
    public ShieldFragment target;

    /**
     * All four clickable views are kept here; for iv_close and tv_refresh these are the only
     * references, and unbind needs them to remove their listeners.
     */
    public View ivCloseView;
    public View tvShieldView;
    public View tvRefreshView;
    public View tvConfirmView;

    /**
     * There is no decor-view constructor, so the caller must supply the inflated root that holds
     * these ids.
     */
    @UiThread
    public ShieldFragment_ViewBinding(final ShieldFragment target, View source) {
        this.target = target;

        View view;
        // The list id is lower-case recyclerview; a layout without it, or with a view there that
        // is not an LRecyclerView, throws IllegalStateException.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_shield, "field 'tvShield' and method 'onViewClicked'");
        target.tvShield = Utils.castView(view, R.id.tv_shield, "field 'tvShield'", TextView.class);
        tvShieldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the one handler, which tells the views apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up only for its click, with a description that names just the method, so a
        // missing iv_close reports the handler rather than a field.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        tvRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShieldFragment target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only three fields are cleared, as close and refresh never got fields on the fragment.
        target.recyclerView = null;
        target.tvShield = null;
        target.tvConfirm = null;

        // The listeners hold the target, so they are removed from the views as well.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvShieldView.setOnClickListener(null);
        tvShieldView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
