/*
 * Copies the fragment's recyclerView and emptyView out of its inflated view into its fields when
 * constructed. unbind nulls those fields and drops the stored fragment.
 */
package com.dravator.module_politics.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.module_politics.R;

/**
 * Binds the views of PoliticSearchFragment into its fields;
 * unbind clears them and may run only once.
 */
public class PoliticSearchFragment_ViewBinding implements Unbinder {
  public PoliticSearchFragment target;

  @UiThread
  public PoliticSearchFragment_ViewBinding(final PoliticSearchFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType fails and names
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticSearchFragment target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
