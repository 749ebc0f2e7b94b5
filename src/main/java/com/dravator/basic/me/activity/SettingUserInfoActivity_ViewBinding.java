/*
 * Looks up the four views of the user-info settings screen in the given source view, stores them
 * in the activity's fields, and sends a click on any of them to the activity's one onViewClicked
 * handler, which gets the clicked view. The constructor must run after the layout is in place,
 * because every lookup is required. unbind undoes the binding once: it clears the activity's
 * fields, removes the listeners and drops the views kept here.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Binds the views of SettingUserInfoActivity and routes its clicks to onViewClicked.
 */
public class SettingUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  public SettingUserInfoActivity target;

  /**
   * Kept apart from target.rightBtn so that unbind can still reach the view and remove its
   * listener after the activity's field has been cleared.
   */
  public View view_right_btn;

  public View view_iv_avatar;

  public View view_et_nick_name;

  public View view_btn_finish;

  @UiThread
  public SettingUserInfoActivity_ViewBinding(final SettingUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout has no right_btn, and the
    // message names this field and method, so a missing id fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view_right_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    view_iv_avatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname EditText also gets a click listener, so tapping the text field reaches
    // onViewClicked the same way the buttons do.
    view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'nicknameEt' and method 'onViewClicked'");
    target.nicknameEt = Utils.castView(view, R.id.et_nick_name, "field 'nicknameEt'", EditText.class);
    view_et_nick_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
    view_btn_finish = view;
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
    SettingUserInfoActivity target = this.target;
    // A repeated unbind throws here instead of passing silently, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.avatarIv = null;
    target.nicknameEt = null;
    target.finishBtn = null;
    view_right_btn.setOnClickListener(null);
    view_right_btn = null;
    view_iv_avatar.setOnClickListener(null);
    view_iv_avatar = null;
    view_et_nick_name.setOnClickListener(null);
    view_et_nick_name = null;
    view_btn_finish.setOnClickListener(null);
    view_btn_finish = null;
  }
}
