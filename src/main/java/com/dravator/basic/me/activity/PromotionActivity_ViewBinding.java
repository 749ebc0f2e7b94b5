/*
 * Binds PromotionActivity's views and handlers from a root view and removes them again on unbind.
 * The constructor assigns five view fields, attaches a long-click listener to the QR image and
 * debounced click listeners to the back and invite views. It keeps those three views in its own
 * fields so that unbind can detach their listeners after clearing the activity fields.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionActivity_ViewBinding implements Unbinder {
  public PromotionActivity activity;

  /**
   * These three views are held only so that unbind can remove the listeners set on them.
   */
  public View qrCodeView;

  public View backButtonView;

  public View inviteButtonView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.activity = target;
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    View view;
    // The QR view is both a field and a listener target, so it is found once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewLongClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    qrCodeView = view;
    // The activity's return value becomes the listener's result, so its false leaves the long
    // press unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onViewLongClicked(v);
      }
    });
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButtonView = view;
    // ButterKnife's debouncing listener ignores a further click on any debounced view until its
    // posted re-enable runs on the main thread, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_now, "method 'onViewClicked'");
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of touching views
    // that were already released.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tvInviteCode = null;
    activity.ivQrCode = null;
    activity.tvEarnPoints = null;
    activity.tvInviteNum = null;
    activity.contentView = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // still hold the activity.
    qrCodeView.setOnLongClickListener(null);
    qrCodeView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
