/*
 * Looks up MyEntryActivity's header, list and empty-state views from a root view and assigns them
 * to its fields. It sends debounced left-button clicks to onViewClicked. unbind nulls every field,
 * removes the listener and throws if it has already run.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyEntryActivity_ViewBinding implements Unbinder {
  public MyEntryActivity target;

  /**
   * Holds the left button view so its listener can be removed after target.leftBtn is cleared.
   */
  public View leftBtnView;

  @UiThread
  public MyEntryActivity_ViewBinding(MyEntryActivity target) {
    // The decor view root lets the lookup reach every view in the inflated activity_my_collect
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntryActivity_ViewBinding(final MyEntryActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, then cast into leftBtn and given the debounced click
    // listener.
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
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The list must be an LRecyclerView and the empty view an EmptyLayout, or the typed lookup
    // fails and names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntryActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.emptyView = null;

    // The listener is detached so the button stops calling into the released activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
