/*
 * Looks up the views of a MeStyleHZFragment inside its root view, writes twelve of them into
 * fragment fields, and routes taps on twelve views to the fragment's onViewClicked. Four clickable
 * views are also fragment fields, and eight are bound only for their clicks. Every clickable view
 * is kept in a view_ field so unbind can detach its listener. unbind nulls each fragment field it
 * set and each listener, after which the binding throws if unbound again.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the views of MeStyleHZFragment and routes its clicks to onViewClicked.
 */
public class MeStyleHZFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a later unbind checks for that null.
   */
  public MeStyleHZFragment target;

  /**
   * These references are kept for unbind to detach the listeners, including the eight views that
   * the fragment holds no field for.
   */
  public View view_iv_user_logo;

  public View view_tvMyVerifyGo;

  public View view_tv_modify;

  public View view_tv_apply;

  public View view_tv_setting;

  public View view_tv_servicer;

  public View view_ll_card;

  public View view_ll_blank;

  public View view_ll_wallet;

  public View view_ll_balance;

  public View view_tv_balance_go;

  public View view_tv_username;

  /**
   * Lookups run in a fixed order, and any id missing from source, or any view of the wrong class,
   * throws here instead of when the fragment first uses the field.
   */
  @UiThread
  public MeStyleHZFragment_ViewBinding(final MeStyleHZFragment target, View source) {
    this.target = target;

    // One local is shared by every clickable lookup, and it is copied into its view_ field before
    // being reused.
    View view;
    // The three lists and the llMore container are only stored; filling them is left to the
    // fragment.
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    // The stored-and-clickable pattern is to find the view, cast it into the fragment field, keep
    // it for unbind, then attach a debouncing listener that forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    view_iv_user_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler captures the constructor's final parameter, so it keeps calling the fragment
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view_tv_username = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // The id names on these two lines are camelCase in R.id, unlike their neighbours, so the
    // layout must use exactly these names.
    target.tvMyVerifyState = Utils.findRequiredViewAsType(source, R.id.tvMyVerifyState, "field 'tvMyVerifyState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo' and method 'onViewClicked'");
    target.tvMyVerifyGo = Utils.castView(view, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo'", TextView.class);
    view_tvMyVerifyGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_go, "field 'tvBalanceGo' and method 'onViewClicked'");
    target.tvBalanceGo = Utils.castView(view, R.id.tv_balance_go, "field 'tvBalanceGo'", TextView.class);
    view_tv_balance_go = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view is bound for its click alone, so the description names only the
    // method and the fragment gets no field.
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    view_tv_modify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    view_tv_apply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view_tv_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_servicer, "method 'onViewClicked'");
    view_tv_servicer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    view_ll_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
    view_ll_blank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    view_ll_wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    view_ll_balance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call and clears target before any other step. The fragment's view fields
   * are set to null here, so the fragment must not use them after unbind until it is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeStyleHZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the twelve fields the constructor wrote. They are cleared so the fragment stops
    // holding on to views of the released layout.
    target.rvCommon = null;
    target.rvCard = null;
    target.llMore = null;
    target.rvMore = null;
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.tvCardNum = null;
    target.tvMyVerifyState = null;
    target.tvMyVerifyGo = null;
    target.tvBalanceNum = null;
    target.tvBankNum = null;
    target.tvBalanceGo = null;
    // Each listener is detached before its reference is dropped, breaking the view's link to a
    // handler that holds the fragment.
    view_iv_user_logo.setOnClickListener(null);
    view_iv_user_logo = null;
    view_tvMyVerifyGo.setOnClickListener(null);
    view_tvMyVerifyGo = null;
    view_tv_modify.setOnClickListener(null);
    view_tv_modify = null;
    view_tv_apply.setOnClickListener(null);
    view_tv_apply = null;
    view_tv_setting.setOnClickListener(null);
    view_tv_setting = null;
    view_tv_servicer.setOnClickListener(null);
    view_tv_servicer = null;
    view_ll_card.setOnClickListener(null);
    view_ll_card = null;
    view_ll_blank.setOnClickListener(null);
    view_ll_blank = null;
    view_ll_wallet.setOnClickListener(null);
    view_ll_wallet = null;
    view_ll_balance.setOnClickListener(null);
    view_ll_balance = null;
    view_tv_balance_go.setOnClickListener(null);
    view_tv_balance_go = null;
    view_tv_username.setOnClickListener(null);
    view_tv_username = null;
  }
}
