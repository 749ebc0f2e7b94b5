/*
 * Finds WxPromptFragment's four views in an inflated layout and assigns them to its fields, wiring
 * taps only on the bind button to onViewClicked; unbind reverses this and may run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxPromptFragment_ViewBinding implements Unbinder {
  public WxPromptFragment target;

  public View payBindTvView;

  @UiThread
  public WxPromptFragment_ViewBinding(final WxPromptFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    payBindTvView = view;
    // Debounced, so rapid repeated taps are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other three views are looked up and cast in one step and get no listener here; the
    // fragment attaches its own to the failure text and the save button.
    target.code_img = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'code_img'", ImageView.class);
    target.wx_save_btn = Utils.findRequiredViewAsType(source, R.id.wx_save_btn, "field 'wx_save_btn'", ImageView.class);
    target.er_failure = Utils.findRequiredViewAsType(source, R.id.er_failure, "field 'er_failure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPromptFragment target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_bind_tv = null;
    target.code_img = null;
    target.wx_save_btn = null;
    target.er_failure = null;

    // Only the bind button had a listener set here, so only it is cleared.
    payBindTvView.setOnClickListener(null);
    payBindTvView = null;
  }
}
