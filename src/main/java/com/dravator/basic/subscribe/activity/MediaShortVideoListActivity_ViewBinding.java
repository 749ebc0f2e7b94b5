/*
 * Binds MediaShortVideoListActivity's pager, refresh layout, top frame and empty layout into its
 * fields, and sends clicks on the share and back views to its onClick. The one-argument
 * constructor searches the activity's decor view, while the two-argument one takes any root that
 * holds these ids. Every lookup is required, so a layout missing one of the ids stops construction
 * with an exception instead of leaving a null field. unbind undoes all of it and may run only
 * once, after construction.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the pager, the load-more layout, the top bar and the empty page of
 * MediaShortVideoListActivity, and routes the menu and back clicks to onClick.
 */
public class MediaShortVideoListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  public MediaShortVideoListActivity target;

  /**
   * Kept so unbind can remove this view's listener after the activity's fields are cleared.
   */
  public View viewShare;

  /**
   * Same role as viewShare, for the back view.
   */
  public View viewBack;

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(final MediaShortVideoListActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    viewShare = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled on the main thread, so a double tap reaches onClick once.
    viewShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaShortVideoListActivity target = this.target;
    // A second call finds target already null and throws, so each binding unbinds exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.refreshLayout = null;
    target.flTop = null;
    target.empty_view = null;

    // Each anonymous listener captures target, so removing it stops the views from reaching the
    // activity after unbind.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
