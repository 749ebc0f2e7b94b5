/*
 * Wires BindOrModifyPhoneActivity to its layout with ButterKnife. The constructor finds each
 * required view by id, stores it in the activity's matching field, and attaches debounced click
 * listeners to the close, send-code and submit views, all forwarding to onViewClicked. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind clears both the
 * activity fields and these references, and it may run only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindOrModifyPhoneActivity_ViewBinding implements Unbinder {
  public BindOrModifyPhoneActivity target;

  public View viewRightBtn;

  public View viewSendCode;

  public View viewRegist;

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(BindOrModifyPhoneActivity target) {
    // Looks up views from the window's decor view, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(final BindOrModifyPhoneActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each listed view must exist.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_passport = Utils.findRequiredViewAsType(source, R.id.tv_passport, "field 'tv_passport'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOrModifyPhoneActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.etUserPhone = null;
    target.tvSendCode = null;
    target.etUserCode = null;
    target.btnRegist = null;
    target.tv_passport = null;
    target.tvTitle = null;
    target.llPhone = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
  }
}
