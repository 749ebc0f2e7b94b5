/*
 * Binds the withdrawal-success screen: the title, a right-side text button whose clicks go to
 * onViewClicked, and five text views for the pay type, the account and the counts. Every lookup is
 * required and throws when its id is missing from the layout. unbind may run only once; it removes
 * the button's listener and releases the view kept here.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;
import android.widget.TextView;

/**
 * Binds the views of DrawSuccessActivity and routes its clicks to onViewClicked.
 */
public class DrawSuccessActivity_ViewBinding implements Unbinder {
  public DrawSuccessActivity target;

  /**
   * Kept so that unbind can remove the listener without going through the activity.
   */
  public View view_right_tv;

  @UiThread
  public DrawSuccessActivity_ViewBinding(final DrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The button is both stored in rightButton and given the click listener, so one lookup serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_tv, "field 'rightButton'", TextView.class);
    view_right_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvTxCount = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tvTxCount'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawSuccessActivity target = this.target;
    // target was set to null by the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_right_tv.setOnClickListener(null);
    view_right_tv = null;
  }
}
