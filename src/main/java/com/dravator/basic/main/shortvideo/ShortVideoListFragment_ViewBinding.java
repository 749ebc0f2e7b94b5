package com.dravator.basic.main.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import g.c;

import ha.f_2;

/**
 * Binds the list fragment's views and routes both the share and back buttons to target.onClick.
 */
public class ShortVideoListFragment_ViewBinding implements Unbinder {
  public ShortVideoListFragment target;

  public View shareButton;

  public View backButton;

  @UiThread
  public ShortVideoListFragment_ViewBinding(ShortVideoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = g.f_2.f(source,
        R.id.refresh_layout, "field 'refreshLayout'", f_2.class);
    target.viewPager2 = g.f_2.f(source,
        R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.flTop = g.f_2.f(source,
        R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.tvTitle = g.f_2.f(source,
        R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyLayout = g.f_2.f(source,
        R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    // The views are kept in fields so that unbind can detach their listeners.
    view = g.f_2.e(source, R.id.iv_share, "method 'onClick'");
    shareButton = view;
    // The anonymous listener captures target, so it holds the fragment until unbind removes it.
    view.setOnClickListener(new c() {
      @Override
      public void b(View clicked) {
        target.onClick(clicked);
      }
    });
    view = g.f_2.e(source, R.id.ic_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.viewPager2 = null;
    target.flTop = null;
    target.tvTitle = null;
    target.emptyLayout = null;

    // Detaching the listeners drops the views' references to the fragment.
    shareButton.setOnClickListener(null);
    shareButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
