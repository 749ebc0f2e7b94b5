/*
 * Binds PushDetailActivity's three text views and its back button from a root view. The
 * constructor assigns the text views and attaches a debounced click listener that calls onClick.
 * unbind clears the fields and detaches that listener, and a second unbind throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PushDetailActivity_ViewBinding implements Unbinder {
  public PushDetailActivity activity;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  public View backButtonView;

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PushDetailActivity_ViewBinding(final PushDetailActivity target, View source) {
    this.activity = target;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    View view;
    // The back button has no field on the activity; it is looked up only to attach the handler.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushDetailActivity activity = this.activity;
    if (activity == null) {
      // The activity reference doubles as the bound flag, so a null value means the bindings were
      // already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tv_title = null;
    activity.tv_time = null;
    activity.tv_detail = null;

    // Removing the listener releases the anonymous class that holds the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
