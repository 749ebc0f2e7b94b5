/*
 * Binds BurstSubmitActivity's views: the constructor looks up each id in the given root, stores
 * the view in the activity's matching field, and attaches a debouncing click listener that
 * forwards to onViewClick for the nine clickable ids. References to those clickable views are kept
 * here so that unbind can detach their listeners. unbind also nulls every bound activity field and
 * clears target, and a second call to it throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BurstSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  public BurstSubmitActivity target;

  public View leftBtnView;

  public View clearTitleView;

  public View clearPhoneView;

  public View tvLocationView;

  public View sendView;

  /**
   * Kept only so unbind can remove the listener. This view and the next three (play, video and
   * image buttons) have no matching field in the activity.
   */
  public View delVideoView;

  public View playVideoView;

  public View btnVideoView;

  public View btnImgView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  @UiThread
  public BurstSubmitActivity_ViewBinding(BurstSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstSubmitActivity_ViewBinding(final BurstSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // missing bound view fails here at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClick'");
    // castView throws if the found view is not an ImageButton, naming the field in the message.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before forwarding. Every clickable
    // view goes to the same onViewClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_title, "field 'clearTitle' and method 'onViewClick'");
    target.clearTitle = Utils.castView(view, R.id.clear_title, "field 'clearTitle'", ImageView.class);
    clearTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onViewClick'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // right_tv is bound to tvSend, the field the activity uses as its send button.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'tvSend' and method 'onViewClick'");
    target.tvSend = Utils.castView(view, R.id.right_tv, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideoImg'", ImageView.class);
    // These four views only need a listener, so they are found but not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_del_video, "method 'onViewClick'");
    delVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_video, "method 'onViewClick'");
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onViewClick'");
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onViewClick'");
    btnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * May run only once: target is cleared first, so a second call throws IllegalStateException.
   * Subclasses overriding it must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    BurstSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds its views, so any later use of these fields in the
    // activity throws NullPointerException.
    target.leftBtn = null;
    target.titleTv = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.etContent = null;
    target.tvLength = null;
    target.recyclerView = null;
    target.etPhone = null;
    target.clearPhone = null;
    target.tvLocation = null;
    target.tvSend = null;
    target.mVideoLayout = null;
    target.mVideoImg = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    clearTitleView.setOnClickListener(null);
    clearTitleView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    delVideoView.setOnClickListener(null);
    delVideoView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnImgView.setOnClickListener(null);
    btnImgView = null;
  }
}
