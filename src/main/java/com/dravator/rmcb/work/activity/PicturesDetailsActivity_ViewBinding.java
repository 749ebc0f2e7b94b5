/*
 * Each required view is looked up from the source view, cast and stored on the activity, and the
 * back button's clicks go to onViewClicked through a debouncing listener; unbind undoes each of
 * these steps.
 */
package com.dravator.rmcb.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.rmcb.R;

/**
 * Binds the views of PicturesDetailsActivity into its fields and routes the clicks to onViewClicked;
 * unbind clears them and may run only once.
 */
public class PicturesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  public PicturesDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been nulled.
   */
  public View ivBackView;

  @UiThread
  public PicturesDetailsActivity_ViewBinding(PicturesDetailsActivity target) {
    // The window's decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesDetailsActivity_ViewBinding(final PicturesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found, so a layout
    // without iv_back fails here, at construction.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so rapid taps on back do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup and cast for the views without listeners; a view of the wrong type throws here
    // as well.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.tvShortTitle = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
    target.rightPhotoBtn = Utils.findRequiredViewAsType(source, R.id.right_photo_btn, "field 'rightPhotoBtn'", ImageButton.class);
    target.tvImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_imageDesc, "field 'tvImageDesc'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.mInfoLayout, "field 'mInfoLayout'", LinearLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleLayout = null;
    target.tvShortTitle = null;
    target.rightPhotoBtn = null;
    target.tvImageDesc = null;
    target.mInfoLayout = null;
    target.mPager = null;

    // Detaching the listener stops the released activity from still being reached through the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
