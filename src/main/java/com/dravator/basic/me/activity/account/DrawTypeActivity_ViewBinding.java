/*
 * Binds the withdrawal-type screen. The back button and the Alipay and WeChat rows send their
 * clicks to onViewClicked, while the title and the two count views are only stored. The rows have
 * no field in the activity, so the clicked view passed to onViewClicked is its only handle on
 * them. unbind may run only once, and it removes the three listeners.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Binds the views of DrawTypeActivity and routes its clicks to onViewClicked.
 */
public class DrawTypeActivity_ViewBinding implements Unbinder {
  public DrawTypeActivity target;

  /**
   * Kept only for unbind, because the activity has no field for this row.
   */
  public View view_ll_draw_alipay;

  public View view_ll_draw_wechat;

  public View view_left_btn;

  @UiThread
  public DrawTypeActivity_ViewBinding(final DrawTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCountAlipay = Utils.findRequiredViewAsType(source, R.id.tv_count_alipay, "field 'tvCountAlipay'", TextView.class);
    target.tvCountWechat = Utils.findRequiredViewAsType(source, R.id.tv_count_wechat, "field 'tvCountWechat'", TextView.class);
    // Looked up only for its click, so the required-view message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_draw_alipay, "method 'onViewClicked'");
    view_ll_draw_alipay = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run once after this one, so a double tap cannot pick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_wechat, "method 'onViewClicked'");
    view_ll_draw_wechat = view;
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
    DrawTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    view_ll_draw_alipay.setOnClickListener(null);
    view_ll_draw_alipay = null;
    view_ll_draw_wechat.setOnClickListener(null);
    view_ll_draw_wechat = null;
    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
  }
}
