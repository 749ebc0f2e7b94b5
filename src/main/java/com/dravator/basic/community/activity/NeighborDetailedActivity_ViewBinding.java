/*
 * Binds NeighborDetailedActivity's views with ButterKnife: it finds each view in a source view,
 * assigns it to the activity's public fields, and sends taps on back, share and the bottom comment
 * to onViewClicked through debouncing listeners. unbind undoes all of this once, and a second call
 * throws.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NeighborDetailedActivity_ViewBinding implements Unbinder {
  public NeighborDetailedActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  public View ivBackView;

  public View titleShareView;

  public View bottomCommentView;

  @UiThread
  public NeighborDetailedActivity_ViewBinding(NeighborDetailedActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborDetailedActivity_ViewBinding(final NeighborDetailedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "field 'title_share' and method 'onViewClicked'");
    target.title_share = Utils.castView(view, R.id.title_share, "field 'title_share'", ImageView.class);
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.title_content_title = Utils.findRequiredViewAsType(source, R.id.title_content_title, "field 'title_content_title'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    // This view has no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_bottom_comment, "method 'onViewClicked'");
    bottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.title_share = null;
    target.recyclerView = null;
    target.title_content_title = null;
    target.empty_view = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    bottomCommentView.setOnClickListener(null);
    bottomCommentView = null;
  }
}
