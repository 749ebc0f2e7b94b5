/*
 * Connects ModifyInfoActivity's profile views to its fields and sends clicks from eight views to
 * the one onViewClicked method, which tells them apart by the view passed in. The constructor
 * looks each view up in the source view and fails if a required one is missing; five clickable
 * rows are bound for clicks only and get no field. unbind must be called once: it clears the
 * target, nulls every view field on it and removes each listener, and a second call throws.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the views of ModifyInfoActivity and routes its clicks to onViewClicked.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which is how unbind detects a
   * second call.
   */
  public ModifyInfoActivity target;

  /**
   * Each view_ field keeps a clicked view so unbind can remove its listener, including rows that
   * have no field on the target.
   */
  public View view_left_btn;

  public View view_rl_head;

  public View view_rl_nick;

  public View view_rl_sex;

  public View view_rl_bind;

  public View view_rl_modify_pwd;

  public View view_btn_logout;

  public View view_tvBindingStreet;

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the error raised when the id is missing, naming both the
    // field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton before assigning, so a layout with
    // another view type under left_btn fails here.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view_left_btn = view;
    // Every listener here is debounced, so a fast second tap on any of these views does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound straight to their typed fields.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.my_head = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'my_head'", ImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    view_btn_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd, "field 'modify_pwd'", TextView.class);
    target.tvModifyPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd_title, "field 'tvModifyPwdTitle'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.llBindingStreet = Utils.findRequiredViewAsType(source, R.id.ll_binding_street, "field 'llBindingStreet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBindingStreet, "field 'tvBindingStreet' and method 'onViewClicked'");
    target.tvBindingStreet = Utils.castView(view, R.id.tvBindingStreet, "field 'tvBindingStreet'", TextView.class);
    view_tvBindingStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five rows are bound only as tap targets; the activity sees them through the view
    // passed to onViewClicked, not through a field.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    view_rl_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    view_rl_nick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view_rl_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
    view_rl_bind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onViewClicked'");
    view_rl_modify_pwd = view;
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
    ModifyInfoActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the views, so the views can be
    // collected even if the activity object outlives its layout.
    target.leftBtn = null;
    target.titleTv = null;
    target.my_head = null;
    target.userNick = null;
    target.tv_sex = null;
    target.tv_bind = null;
    target.btn_logout = null;
    target.modify_pwd = null;
    target.tvModifyPwdTitle = null;
    target.tvWarning = null;
    target.llBindingStreet = null;
    target.tvBindingStreet = null;
    // Each listener captures the target, so removing them breaks the link from the views back to
    // the activity.
    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
    view_rl_head.setOnClickListener(null);
    view_rl_head = null;
    view_rl_nick.setOnClickListener(null);
    view_rl_nick = null;
    view_rl_sex.setOnClickListener(null);
    view_rl_sex = null;
    view_rl_bind.setOnClickListener(null);
    view_rl_bind = null;
    view_rl_modify_pwd.setOnClickListener(null);
    view_rl_modify_pwd = null;
    view_btn_logout.setOnClickListener(null);
    view_btn_logout = null;
    view_tvBindingStreet.setOnClickListener(null);
    view_tvBindingStreet = null;
  }
}
