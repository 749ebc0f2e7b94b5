/*
 * Connects a PoliticDetailActivity's layout to its fields. The constructor looks up each view by
 * id, casts it to the field's type and stores it. The praise icon and the back button get a
 * debouncing listener that calls onViewClicked. ivPraiseView and leftBtnView keep those two views
 * so that unbind can detach their listeners. Every lookup requires its id, so a missing view
 * throws during construction.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.module_politics.R;

/**
 * Binds the views of PoliticDetailActivity into its fields and routes the clicks to onViewClicked;
 * unbind clears them and may run only once.
 */
public class PoliticDetailActivity_ViewBinding implements Unbinder {
  public PoliticDetailActivity target;

  public View ivPraiseView;

  public View leftBtnView;

  @UiThread
  public PoliticDetailActivity_ViewBinding(PoliticDetailActivity target) {
    // Searches the whole decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticDetailActivity_ViewBinding(final PoliticDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // The error text names both the field and the method, so a failed lookup shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    ivPraiseView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_praise_text = Utils.findRequiredViewAsType(source, R.id.tv_praise_text, "field 'tv_praise_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.ivPraise = null;
    target.tv_praise_text = null;
    target.leftBtn = null;

    // The listeners capture target, so removing them along with the views lets the activity be
    // released.
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
