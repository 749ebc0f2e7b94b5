/*
 * Binds NewsDetailFragment's float button and page container from the inflated view, and clears
 * them again.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  public NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or of another type, so the layout must
    // contain both ids.
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'mFloatView'",ImageView.class);
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'pageContainer'",RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // unbind works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatView = null;
    target.pageContainer = null;
  }
}
