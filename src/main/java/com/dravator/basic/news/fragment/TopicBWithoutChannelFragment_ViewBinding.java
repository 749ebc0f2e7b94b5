/*
 * Ties a TopicBWithoutChannelFragment to its layout: the constructor finds the list and empty
 * views in the inflated source view and writes them into the fragment's fields, and unbind clears
 * those fields again, so each constructor call is paired with one unbind.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the list and empty view of the B-style topic without channels.
 */
public class TopicBWithoutChannelFragment_ViewBinding implements Unbinder {
    public TopicBWithoutChannelFragment target;

    @UiThread
    public TopicBWithoutChannelFragment_ViewBinding(final TopicBWithoutChannelFragment target, View source) {
        this.target = target;

        // The lookup uses the ids recyclerView and emptyView. A view that is absent, or of another
        // class, makes the lookup throw, and the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicBWithoutChannelFragment target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
