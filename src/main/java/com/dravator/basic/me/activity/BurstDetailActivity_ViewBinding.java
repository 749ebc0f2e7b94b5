/*
 * Butter Knife view binder for BurstDetailActivity. It looks up the back button and the title in
 * the root view, and routes back-button clicks, with the clicked view, to onViewClicked. unbind
 * clears the fields and the listener and fails if called twice.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BurstDetailActivity_ViewBinding implements Unbinder {
  public BurstDetailActivity target;

  public View leftBtnView;

  @UiThread
  public BurstDetailActivity_ViewBinding(BurstDetailActivity target) {
    // The decor view serves as the root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstDetailActivity_ViewBinding(final BurstDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's id check can match it to the back button.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;

    // Detaching the listener breaks the view's reference to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
