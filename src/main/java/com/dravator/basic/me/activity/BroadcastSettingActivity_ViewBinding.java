/*
 * Butter Knife view binder for BroadcastSettingActivity. It looks up the back button, the title
 * and the range bar in the given root view, writes them into the activity's fields, and sends
 * back-button clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BroadcastSettingActivity_ViewBinding implements Unbinder {
  public BroadcastSettingActivity target;

  public View leftBtnView;

  @UiThread
  public BroadcastSettingActivity_ViewBinding(BroadcastSettingActivity target) {
    // With no root given, the activity's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastSettingActivity_ViewBinding(final BroadcastSettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id makes binding fail at once instead of leaving the field
    // null. The string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Kept so unbind can detach the click listener later.
    leftBtnView = view;
    // The debouncing listener ignores a click that arrives right after another one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastSettingActivity target = this.target;
    // Marks the binder as spent. A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rangeBar = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // callback.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
