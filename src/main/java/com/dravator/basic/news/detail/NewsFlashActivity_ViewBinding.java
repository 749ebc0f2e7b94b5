/*
 * Assigns each required view of the news flash layout to the matching NewsFlashActivity field in
 * the constructor and sets it back to null in unbind. No listeners are attached, so unbind only
 * has fields to clear. Construction must follow setContentView, and a missing or mistyped view
 * stops it with an IllegalStateException naming the field.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the news flash screen's app bar, header, list and empty view; the activity sets its own click listeners.
 */
public class NewsFlashActivity_ViewBinding implements Unbinder {
    public NewsFlashActivity target;

    @UiThread
    public NewsFlashActivity_ViewBinding(NewsFlashActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the tree searched by id, and the one-argument form supplies the decor view.
     */
    @UiThread
    public NewsFlashActivity_ViewBinding(final NewsFlashActivity target, View source) {
        this.target = target;

        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        // The lower-case id recyclerview fills the field recyclerView, so a rename in either place
        // must be matched in the other.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty, "field 'emptyView'", EmptyLayout.class);
        // The id iv_close fills ibCloseNormal; ids and field names do not always correspond.
        target.ibCloseNormal = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ibCloseNormal'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFlashActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the eight fields the constructor set. Every view added to the constructor
        // needs a matching reset here.
        target.app_bar = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.toolbar = null;
        target.mIvBg = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.ibCloseNormal = null;
    }
}
