/*
 * Butter Knife binding for SelectedNewsPaperActivity. It finds the grid and the close button as
 * required views and writes them into the activity's fields, and unbind clears them again. No
 * listeners are set here; the activity wires the close button itself in initData.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class SelectedNewsPaperActivity_ViewBinding implements Unbinder {
  public SelectedNewsPaperActivity target;

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target, View source) {
    this.target = target;

    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedNewsPaperActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_read = null;
    target.btnClose = null;
  }
}
