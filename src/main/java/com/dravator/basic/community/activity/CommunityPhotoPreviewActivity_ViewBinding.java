/*
 * Binds CommunityPhotoPreviewActivity's four view fields and routes clicks on back_img and
 * phone_del to its onViewClicked. Views are looked up from the given source view, or from the
 * window's decor view when only the activity is passed. The two clickable views are kept in fields
 * so unbind can detach their listeners; unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.community.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityPhotoPreviewActivity_ViewBinding implements Unbinder {
  public CommunityPhotoPreviewActivity target;

  public View backImgView;

  public View phoneDelView;

  @UiThread
  public CommunityPhotoPreviewActivity_ViewBinding(CommunityPhotoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPhotoPreviewActivity_ViewBinding(final CommunityPhotoPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on back or delete
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone_view and phone_num have no click handler, so they are only looked up and type-checked.
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", ViewPager.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_del, "field 'phone_del' and method 'onViewClicked'");
    target.phone_del = Utils.castView(view, R.id.phone_del, "field 'phone_del'", TextView.class);
    phoneDelView = view;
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
    CommunityPhotoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.phone_view = null;
    target.phone_num = null;
    target.phone_del = null;

    // Listeners are removed before the view references are dropped, so the detached views no
    // longer call into the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    phoneDelView.setOnClickListener(null);
    phoneDelView = null;
  }
}
