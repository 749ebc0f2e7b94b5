/*
 * Butter Knife binding for SelectLocationActivity. The constructor finds the list and the search
 * box as required views in the given root and stores them in the activity's fields. It also
 * attaches a debounced click listener to the close icon that calls onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  public SelectLocationActivity target;

  public View viewIvClose;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.recChannel = Utils.findRequiredViewAsType(source, R.id.rec_channel, "field 'recChannel'", RecyclerView.class);
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.searchKey, "field 'searchKey'", EditText.class);
    // The close view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recChannel = null;
    target.searchKey = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
