/*
 * Wires the hot-detail activity's views. Three ImageViews and an EmptyLayout are looked up in the
 * source tree and stored in the activity's fields. The back image also gets a debounced click
 * listener that forwards to myClick. unbind reverses this: it nulls the fields and detaches the
 * listener through the view kept in ivBackView.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiaXiuGuiYangHotDetailActivity_ViewBinding implements Unbinder {
  public JiaXiuGuiYangHotDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's ivBack field has already
   * been cleared.
   */
  public View ivBackView;

  @UiThread
  public JiaXiuGuiYangHotDetailActivity_ViewBinding(JiaXiuGuiYangHotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaXiuGuiYangHotDetailActivity_ViewBinding(final JiaXiuGuiYangHotDetailActivity target,
      View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    View view;
    // The view is fetched once and used both for the ivBack field and for the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the first one has
    // been handled, so rapid taps on back reach myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaXiuGuiYangHotDetailActivity target = this.target;
    // The guard makes unbind single-use; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivText = null;
    target.ivBack = null;
    target.emptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
