/*
 * Binds the search screen's views and clicks in the Butter Knife pattern. The constructor fills
 * the activity's search field, back icon, history list and results container from the source view,
 * and sends clicks on the back icon and the history-clear icon to onViewClicked through debouncing
 * listeners. Both clickable views are also kept here so unbind can detach them. unbind nulls the
 * activity fields and listeners and throws if called a second time.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaiSearchSearchActivity_ViewBinding implements Unbinder {
  public PaiSearchSearchActivity target;

  public View ivBackView;

  public View historyClearView;

  @UiThread
  public PaiSearchSearchActivity_ViewBinding(PaiSearchSearchActivity target) {
    // Binds against the decor view, which needs the content view set first so that every required
    // id can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiSearchSearchActivity_ViewBinding(final PaiSearchSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'searchEditText'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_service_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_service_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LRecyclerView.class);
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'flBodySearch'", FrameLayout.class);
    // The clear icon has no activity field; it is reached only through historyClearView.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
    historyClearView = view;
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
    PaiSearchSearchActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.ivBack = null;
    target.recyclerview = null;
    target.flBodySearch = null;

    // Detaching the listeners stops debounced clicks from reaching an activity whose fields are
    // now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
  }
}
