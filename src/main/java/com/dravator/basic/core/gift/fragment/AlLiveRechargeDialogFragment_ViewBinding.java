/*
 * Connects the recharge dialog fragment's annotated fields to views in its inflated layout, and
 * routes recharge button clicks through a debouncing listener to onViewClicked. The constructor
 * does every lookup at bind time, and unbind reverses them and can succeed only once.
 */
package com.dravator.basic.core.gift.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.core.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlLiveRechargeDialogFragment_ViewBinding implements Unbinder {
  public AlLiveRechargeDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View viewBtnRecharge;

  @UiThread
  public AlLiveRechargeDialogFragment_ViewBinding(final AlLiveRechargeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // error message names the field.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    viewBtnRecharge = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing one on
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlLiveRechargeDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGift = null;
    target.recyclerView = null;
    target.tvCoinCount = null;
    target.btnRecharge = null;
    target.rlGiftBottom = null;

    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
  }
}
