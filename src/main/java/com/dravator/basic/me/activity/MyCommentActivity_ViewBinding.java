/*
 * Looks up MyCommentActivity's header views from a root view and assigns them to its fields. It
 * sends debounced clicks on the left button to onViewClicked. unbind clears those fields and the
 * listener, and throws if it has already run once.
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

public class MyCommentActivity_ViewBinding implements Unbinder {
  public MyCommentActivity target;

  /**
   * Holds the left button view so unbind can remove its listener after target.leftBtn is nulled.
   */
  public View leftBtnView;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // The decor view root means the lookup covers the activity's whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, so the same instance can be cast into leftBtn and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv and rightTv are required too; lookup fails if either id is missing or has the wrong
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;

    // The listener is dropped so the button stops calling into the released activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
