/*
 * Assigns SetPassActivity's view fields from views found by id in a source view. Taps on the
 * send-code view, both eye icons, the submit button and the close button all go to the activity's
 * single click method. Each clickable view is also kept in a field of this binder, so unbind can
 * detach its listener after the activity's fields are nulled. unbind may run once; a second call
 * throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  public SetPassActivity target;

  public View tvSendCodeView;

  public View passControlView;

  public View passControlAgainView;

  public View registerBtnView;

  public View rightBtnView;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    // Looks ids up across the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_send_code = null;
    target.etUserPwd = null;
    target.etCode = null;
    target.iv_pass_control = null;
    target.etUserPwdAgain = null;
    target.iv_pass_control_again = null;
    target.btn_regist = null;
    target.iv_old_pass_control = null;
    target.v_divider = null;
    target.rightBtn = null;

    // Detaching each listener releases the anonymous listener, which holds the activity, so the
    // views stop keeping the activity reachable.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    passControlView.setOnClickListener(null);
    passControlView = null;
    passControlAgainView.setOnClickListener(null);
    passControlAgainView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }

  @UiThread
  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field and method; castView
    // throws in the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'click'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener ignores repeat taps that arrive while an earlier click is pending,
    // then calls click with the tapped view, and click picks its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'etUserPwd'", ClearableEditText.class);
    // etCode takes the view with id et_user_pwd, while etUserPwd takes new_pwd.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'click'");
    target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
    passControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etUserPwdAgain = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'etUserPwdAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'click'");
    target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
    passControlAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'click'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv_old_pass_control = Utils.findRequiredViewAsType(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
    // v_divider is a plain View, so the lookup needs no cast.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
