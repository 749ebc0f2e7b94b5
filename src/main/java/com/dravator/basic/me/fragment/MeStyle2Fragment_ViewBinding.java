/*
 * Looks up the views of a MeStyle2Fragment inside its root view, stores most of them in the
 * fragment's fields, and sends taps on twelve views to the fragment's single onViewClicked method.
 * The constructor does all the work at bind time on the UI thread. Each clickable view is also
 * kept in a view_ field of this object so that unbind can detach its listener later. The binding
 * holds the fragment in target until unbind clears it, and unbind can run once per binding because
 * a second call throws. Every handler passes the tapped view along, so onViewClicked must tell the
 * views apart by that view.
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
 * Binds the views of MeStyle2Fragment and routes its clicks to onViewClicked.
 */
public class MeStyle2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor, and unbind treats null here as the sign
   * that bindings were already cleared.
   */
  public MeStyle2Fragment target;

  /**
   * Clickable views are kept here for unbind to remove their listeners. Most hold the same object
   * written into a fragment field, but rl_collect, rl_read_history and system_settings have no
   * fragment field.
   */
  public View view_iv_user_logo;

  public View view_barrier_ll_collect;

  public View view_ll_comment;

  public View view_ll_subscribe;

  public View view_iv_modify_info;

  public View view_iv_back;

  public View view_iv_change_media_id;

  public View view_tv_score_detail;

  public View view_rl_collect;

  public View view_rl_read_history;

  public View view_system_settings;

  public View view_tv_username;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if the id is absent from source, so a
   * layout missing any of these ids fails here at bind time, and the quoted description appears in
   * the error.
   */
  @UiThread
  public MeStyle2Fragment_ViewBinding(final MeStyle2Fragment target, View source) {
    this.target = target;

    // The same local is reused for every clickable lookup, and each result is copied into its own
    // view_ field before the next lookup overwrites it.
    View view;
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", View.class);
    target.tvIntegralPrompt = Utils.findRequiredViewAsType(source, R.id.tv_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
    // The requested class must match the view's runtime class, otherwise the lookup throws instead
    // of returning a wrongly typed view.
    target.llScore = Utils.findRequiredViewAsType(source, R.id.barrier_ll_score, "field 'llScore'", LinearLayout.class);
    // Pattern for a view that is both stored and clickable: find it once, cast it into the
    // fragment field, remember it for unbind, then attach the listener. The description names both
    // field and method so that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", TextView.class);
    view_ll_subscribe = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap's
    // re-enable post has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not this.target, so the handler would still
        // reach the fragment after unbind nulls the field; unbind removes the listener to stop
        // that.
        target.onViewClicked(p0);
      }
    });
    // barrier_ll_collect goes into llCollect, and rl_collect further down is a different view that
    // is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.barrier_ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.barrier_ll_collect, "field 'llCollect'", TextView.class);
    view_barrier_ll_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", TextView.class);
    view_ll_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = Utils.castView(view, R.id.iv_modify_info, "field 'ivPersonal'", ImageView.class);
    view_iv_modify_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
    target.ivChangeMedia = Utils.castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
    view_iv_change_media_id = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    view_iv_user_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so unbind has nothing to detach for them.
    target.ivUserLogoWarning = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view_tv_username = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
    target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    view_tv_score_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.recyclerOtherFunction = Utils.findRequiredViewAsType(source, R.id.recycler_other_function, "field 'recyclerOtherFunction'", RecyclerView.class);
    // These three ids have no fragment field, so the description names only the method and the
    // view is looked up just to take clicks.
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
    view_rl_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_history, "method 'onViewClicked'");
    view_rl_read_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_settings, "method 'onViewClicked'");
    view_system_settings = view;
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
    MeStyle2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener cuts the view's link to a handler that holds the fragment, and nulling
    // the field then drops this binding's hold on the view.
    view_iv_user_logo.setOnClickListener(null);
    view_iv_user_logo = null;
    view_barrier_ll_collect.setOnClickListener(null);
    view_barrier_ll_collect = null;
    view_ll_comment.setOnClickListener(null);
    view_ll_comment = null;
    view_ll_subscribe.setOnClickListener(null);
    view_ll_subscribe = null;
    view_iv_modify_info.setOnClickListener(null);
    view_iv_modify_info = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_change_media_id.setOnClickListener(null);
    view_iv_change_media_id = null;
    view_tv_score_detail.setOnClickListener(null);
    view_tv_score_detail = null;
    view_rl_collect.setOnClickListener(null);
    view_rl_collect = null;
    view_rl_read_history.setOnClickListener(null);
    view_rl_read_history = null;
    view_system_settings.setOnClickListener(null);
    view_system_settings = null;
    view_tv_username.setOnClickListener(null);
    view_tv_username = null;
  }
}
