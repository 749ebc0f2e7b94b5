/*
 * Finds RftSearchFragment's LRecyclerView and EmptyLayout by id and stores them in its fields.
 * unbind nulls both fields and can run only once.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the programme list and empty view of the radio/TV search.
 */
public class RftSearchFragment_ViewBinding implements Unbinder {
    public RftSearchFragment target;

    @UiThread
    public RftSearchFragment_ViewBinding(final RftSearchFragment target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not of the named class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RftSearchFragment target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
