/*
 * Butter Knife view binder for BurstListActivity. It finds the back button, the title and the
 * right-hand text view in the root view, and sends debounced back-button clicks, with the view, to
 * onViewClicked. unbind nulls all three fields and detaches the listener, and may run only once.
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

public class BurstListActivity_ViewBinding implements Unbinder {
  public BurstListActivity target;

  public View leftBtnView;

  @UiThread
  public BurstListActivity_ViewBinding(BurstListActivity target) {
    // Without an explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstListActivity_ViewBinding(final BurstListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view id makes binding fail at once, with this description in the
    // error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The right text view is bound as required too, so the layout must contain that id.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;

    // Clearing the listener releases the click callback's reference to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
