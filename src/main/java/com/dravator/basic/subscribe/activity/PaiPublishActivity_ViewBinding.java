/*
 * Binds the publish screen's views and clicks in the Butter Knife pattern. The constructor looks
 * each id up in the source view, casts it into the activity's public fields, and sends clicks on
 * the back button, the cover and the save button to onViewClicked through debouncing listeners.
 * Views that carry listeners are kept in this object's own fields so unbind can detach them.
 * unbind clears the activity fields and listeners and may be called only once.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaiPublishActivity_ViewBinding implements Unbinder {
  public PaiPublishActivity target;

  public View leftBtnView;

  public View ivPusCoverView;

  public View saveView;

  @UiThread
  public PaiPublishActivity_ViewBinding(PaiPublishActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiPublishActivity_ViewBinding(final PaiPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvPusTitle = Utils.findRequiredViewAsType(source, R.id.tv_pus_title, "field 'tvPusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pus_cover, "field 'ivPusCover' and method 'onViewClicked'");
    target.ivPusCover = Utils.castView(view, R.id.iv_pus_cover, "field 'ivPusCover'", ImageView.class);
    ivPusCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPusContent = Utils.findRequiredViewAsType(source, R.id.tv_pus_content, "field 'tvPusContent'", TextView.class);
    // tv_save has no field on the activity, only its click handler, so this object holds the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    PaiPublishActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvPusTitle = null;
    target.ivPusCover = null;
    target.tvPusContent = null;

    // Listeners are removed through the saved views, since tv_save is not reachable from the
    // activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    ivPusCoverView.setOnClickListener(null);
    ivPusCoverView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
