/*
 * Binds SelectChannelActivity's channel list into its field and sends toolbar clicks to
 * onViewClicked(). On unbind it clears the field, removes the toolbar listener and drops its saved
 * view, and a second unbind throws.
 */
package com.dravator.basic.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectChannelActivity_ViewBinding implements Unbinder {
  public SelectChannelActivity target;

  public View toolbarView;

  @UiThread
  public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
    this.target = target;

    View view;
    target.recChannel = Utils.findRequiredViewAsType(source, R.id.rec_channel, "field 'recChannel'", LRecyclerView.class);
    // The toolbar is bound only for its click, so no field is set and no type is checked; the view
    // is saved in toolbarView for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recChannel = null;

    // The listener is removed through the saved reference, since the activity has no field holding
    // the toolbar.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
