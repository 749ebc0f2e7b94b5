/*
 * Fills MyPaiListActivity's six view fields from its layout and sends clicks on four views (the
 * media container, back button, search button and change icon) to its onClick. The change icon has
 * no field on the activity, so mediaChangeView holds the only reference to it here. unbind nulls
 * the six fields, then removes the four listeners, and throws if called a second time.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyPaiListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes any later unbind call throw.
   */
  public MyPaiListActivity target;

  public View llPaiMediaContainerView;

  public View leftBtnView;

  public View rightBtnView;

  /**
   * The only reference to the change icon, kept so unbind can detach its listener.
   */
  public View mediaChangeView;

  @UiThread
  public MyPaiListActivity_ViewBinding(MyPaiListActivity target) {
    // Searches the activity's whole window tree, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiListActivity_ViewBinding(final MyPaiListActivity target, View source) {
    this.target = target;

    View view;
    // The container is a click target as well as a field, and its clicks reach onClick like the
    // buttons.
    view = Utils.findRequiredView(source, R.id.ll_my_pai_list, "field 'llPaiMediaContainer' and method 'onClick'");
    target.llPaiMediaContainer = Utils.castView(view, R.id.ll_my_pai_list, "field 'llPaiMediaContainer'", RelativeLayout.class);
    llPaiMediaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMediaName = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tvMediaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    // Bound as a plain View with no cast; the activity uses it only as the popup's drop-down
    // anchor.
    target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    // Looked up for its click only, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_media_change, "method 'onClick'");
    mediaChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    MyPaiListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llPaiMediaContainer = null;
    target.tvMediaName = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTextView = null;
    target.divider = null;

    // Listeners are removed through this binding's own references, because the activity fields
    // were nulled just above.
    llPaiMediaContainerView.setOnClickListener(null);
    llPaiMediaContainerView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    mediaChangeView.setOnClickListener(null);
    mediaChangeView = null;
  }
}
