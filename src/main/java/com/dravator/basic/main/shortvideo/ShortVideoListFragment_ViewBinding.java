/*
 * Butter Knife binding for ShortVideoListFragment. It fills five view fields and sends taps on the
 * share and back buttons to the fragment's onClick through debouncing listeners. The two clickable
 * views are kept as fields so that unbind can detach their listeners after clearing the view
 * fields.
 */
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

import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
  /**
   * This field is public so that the fullscreen binding can extend this class.
   */
  public ShortVideoListFragment target;

  /**
   * The view is kept only so that unbind can remove its click listener.
   */
  public View shareButton;

  public View backButton;

  @UiThread
  public ShortVideoListFragment_ViewBinding(ShortVideoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.viewPager2 = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.flTop = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareButton = view;
    // Debouncing listeners share a single guard. After a tap, a further tap on either button is
    // ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListFragment target = this.target;
    // A second call to unbind throws instead of clearing fields a second time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.viewPager2 = null;
    target.flTop = null;
    target.tvTitle = null;
    target.emptyLayout = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    shareButton.setOnClickListener(null);
    shareButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
