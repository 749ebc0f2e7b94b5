/*
 * Binds the account overview screen: the title bar, the coin and cash totals, and eleven clickable
 * views that all send their clicks to the activity's one onViewClicked, which gets the clicked
 * view. Views that the activity reads or changes get a field there. Views that are only tapped are
 * kept just in this class, for unbind. Every lookup is required, so a layout missing any of these
 * ids fails as soon as the binding is built. unbind may run only once and removes every listener
 * set here.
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
import androidx.constraintlayout.widget.Group;

/**
 * Binds the views of MyAccountActivity and routes its clicks to onViewClicked.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind sees that and throws.
   */
  public MyAccountActivity target;

  /**
   * Each view_ field matches one listener set in the constructor, so that unbind can remove it.
   */
  public View view_left_btn;

  public View view_tv_gold_count;

  public View view_tv_arrow_gold_draw;

  public View view_right_tv;

  public View view_tv_arrow_cash_draw;

  public View view_tv_cash_expend;

  /**
   * The layer_ views have no activity field; only their clicks are used.
   */
  public View view_layer_draw_gold;

  public View view_layer_draw_cash;

  public View view_layer_gold_income;

  public View view_layer_cash_income;

  public View view_card_charge;

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception when the id is missing, naming both the field
    // and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view_left_btn = view;
    // Debounced: after one click on any debounced view, the others are ignored until the main
    // thread has run once more, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // right_tv is both stored and clickable, so the activity can change its text and still receive
    // its taps.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    view_right_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coin total is clickable as well as displayed.
    view = Utils.findRequiredView(source, R.id.tv_gold_count, "field 'tvGoldCount' and method 'onViewClicked'");
    target.tvGoldCount = Utils.castView(view, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    view_tv_gold_count = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four totals are display only; no listener is set on them.
    target.tvGoldDraw = Utils.findRequiredViewAsType(source, R.id.tv_gold_draw, "field 'tvGoldDraw'", TextView.class);
    target.tvGoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_income, "field 'tvGoldIncome'", TextView.class);
    target.tvCashDraw = Utils.findRequiredViewAsType(source, R.id.tv_cash_draw, "field 'tvCashDraw'", TextView.class);
    target.tvCashIncome = Utils.findRequiredViewAsType(source, R.id.tv_cash_income, "field 'tvCashIncome'", TextView.class);
    // A ConstraintLayout Group, which sets the visibility of all the views it references at once.
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    // From here on, views are bound only for their clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.tv_arrow_gold_draw, "method 'onViewClicked'");
    view_tv_arrow_gold_draw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrow_cash_draw, "method 'onViewClicked'");
    view_tv_arrow_cash_draw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_expend, "method 'onViewClicked'");
    view_tv_cash_expend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_draw_gold, "method 'onViewClicked'");
    view_layer_draw_gold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_draw_cash, "method 'onViewClicked'");
    view_layer_draw_cash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_gold_income, "method 'onViewClicked'");
    view_layer_gold_income = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_cash_income, "method 'onViewClicked'");
    view_layer_cash_income = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // card_charge is handled the same way as the rows above: click only, no field.
    view = Utils.findRequiredView(source, R.id.card_charge, "method 'onViewClicked'");
    view_card_charge = view;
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
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the listeners and the views kept in this class are released below; the activity's own
    // fields are not touched.
    this.target = null;

    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
    view_tv_gold_count.setOnClickListener(null);
    view_tv_gold_count = null;
    view_tv_arrow_gold_draw.setOnClickListener(null);
    view_tv_arrow_gold_draw = null;
    view_right_tv.setOnClickListener(null);
    view_right_tv = null;
    view_tv_arrow_cash_draw.setOnClickListener(null);
    view_tv_arrow_cash_draw = null;
    view_tv_cash_expend.setOnClickListener(null);
    view_tv_cash_expend = null;
    view_layer_draw_gold.setOnClickListener(null);
    view_layer_draw_gold = null;
    view_layer_draw_cash.setOnClickListener(null);
    view_layer_draw_cash = null;
    view_layer_gold_income.setOnClickListener(null);
    view_layer_gold_income = null;
    view_layer_cash_income.setOnClickListener(null);
    view_layer_cash_income = null;
    view_card_charge.setOnClickListener(null);
    view_card_charge = null;
  }
}
