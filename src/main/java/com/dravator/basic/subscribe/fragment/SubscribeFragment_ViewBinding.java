/*
 * Binds the fragment's news frame from a root view the caller passes, so that view must already
 * hold R.id.news_frameLayout; the held target is the only state shared by binding and unbinding.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

/**
 * Binds the views of SubscribeFragment into its fields;
 * unbind clears them and may run only once.
 */
public class SubscribeFragment_ViewBinding implements Unbinder {
  public SubscribeFragment target;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout, naming
    // this field in its message.
    target.news_frameLayout = Utils.findRequiredViewAsType(source, R.id.news_frameLayout, "field 'news_frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_frameLayout = null;
  }
}
