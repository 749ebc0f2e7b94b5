/*
 * Connects SettingActivity to its layout. The constructor looks up each bound view by id and
 * assigns it to the activity's fields, and it gives five of those views click listeners that
 * forward to onViewClicked. unbind reverses this: it clears the activity's fields and detaches the
 * click listeners it kept references to. It can run only once per binding.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.me.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SettingActivity target;

  /**
   * The five clickable views are kept in these fields only so that unbind can detach their
   * listeners.
   */
  public View viewLeftBtn;

  public View viewLogout;

  public View viewCleanCache;

  public View viewAboutUs;

  public View viewBroadcastSetting;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the activity's window decor view, so every bound id must already be in the
    // content view by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field or method for that error message.
    target.rl_recommend_switch = Utils.findRequiredViewAsType(source, R.id.rl_recommend_switch, "field 'rl_recommend_switch'", RelativeLayout.class);
    target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
    target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
    target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
    target.btn_recommend_switch = Utils.findRequiredViewAsType(source, R.id.btn_recommend_switch, "field 'btn_recommend_switch'", MyToggleButton.class);
    target.btn_small_video_switch = Utils.findRequiredViewAsType(source, R.id.btn_small_video_switch, "field 'btn_small_video_switch'", MyToggleButton.class);
    target.rl_small_video_switch = Utils.findRequiredViewAsType(source, R.id.rl_small_video_switch, "field 'rl_small_video_switch'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // Debounced so a quick burst of taps reaches onViewClicked once rather than repeatedly. Every
    // click target here routes to that single method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache, about and broadcast rows are click-only: no field on the activity holds them.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcast_setting, "method 'onViewClicked'");
    viewBroadcastSetting = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, any later use of them from the activity meets null.
    target.rl_recommend_switch = null;
    target.btn_push_switch = null;
    target.btn_wifi_switch = null;
    target.btn_night_switch = null;
    target.btn_recommend_switch = null;
    target.btn_small_video_switch = null;
    target.rl_small_video_switch = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.tvCleanCache = null;
    target.btn_logout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewBroadcastSetting.setOnClickListener(null);
    viewBroadcastSetting = null;
  }
}
