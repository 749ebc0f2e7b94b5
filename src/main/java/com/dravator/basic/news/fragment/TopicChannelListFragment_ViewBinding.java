/*
 * Connects a TopicChannelListFragment to the list and empty views of its layout: construction
 * fills the fragment's two fields from the inflated view, and a single unbind later sets them back
 * to null.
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
 * Binds the list and empty view of the topic channel list.
 */
public class TopicChannelListFragment_ViewBinding implements Unbinder {
    public TopicChannelListFragment target;

    @UiThread
    public TopicChannelListFragment_ViewBinding(final TopicChannelListFragment target, View source) {
        this.target = target;

        // This layout uses the ids recycler_view and empty_view. A view that is missing or of the
        // wrong type throws, and the error carries the quoted field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChannelListFragment target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target before it clears the fields, so after unbind it holds no
        // fragment.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
