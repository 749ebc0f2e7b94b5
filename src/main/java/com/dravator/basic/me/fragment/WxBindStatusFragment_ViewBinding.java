/*
 * Connects WxBindStatusFragment's two label fields to views found in an inflated layout and routes
 * taps on both to its onViewClicked, then undoes all of this in unbind. The constructor needs the
 * fragment and the inflated root, and unbind may be called only once per binding.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxBindStatusFragment_ViewBinding implements Unbinder {
  public WxBindStatusFragment target;

  public View payWxFromStatusView;

  public View payBindTvView;

  @UiThread
  public WxBindStatusFragment_ViewBinding(final WxBindStatusFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.pay_wx_from_status, "field 'pay_wx_from_status' and method 'onViewClicked'");
    target.pay_wx_from_status = Utils.castView(view, R.id.pay_wx_from_status, "field 'pay_wx_from_status'", TextView.class);
    payWxFromStatusView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    payBindTvView = view;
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
    WxBindStatusFragment target = this.target;
    // A second unbind fails fast instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_wx_from_status = null;
    target.pay_bind_tv = null;

    // Listeners are removed so the views no longer hold the fragment through these anonymous
    // classes.
    payWxFromStatusView.setOnClickListener(null);
    payWxFromStatusView = null;
    payBindTvView.setOnClickListener(null);
    payBindTvView = null;
  }
}
