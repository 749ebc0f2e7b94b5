/*
 * Connects ExaminationListActivity's views to its fields: the constructor looks up the title, back
 * and header views in the source view, failing if any is missing, and sends debounced back clicks
 * to the target's click method. unbind must run once; it drops the target and the back listener,
 * and a second call throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;
import android.widget.TextView;

/**
 * Binds the views of ExaminationListActivity and routes its clicks to click.
 */
public class ExaminationListActivity_ViewBinding implements Unbinder {
  public ExaminationListActivity target;

  public View view_iv_back;

  @UiThread
  public ExaminationListActivity_ViewBinding(final ExaminationListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", View.class);
    view_iv_back = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener captures the target, so removing it stops the back view from holding on to the
    // old activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
