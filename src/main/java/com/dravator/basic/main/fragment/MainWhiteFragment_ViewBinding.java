/*
 * Extends the MainFragment binding to also bind title_bar_bg into carouselBg as a required view;
 * unbind clears that field, throwing if already cleared, then lets the superclass clear the rest.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class MainWhiteFragment_ViewBinding extends MainFragment_ViewBinding {
  public MainWhiteFragment target3;

  @UiThread
  public MainWhiteFragment_ViewBinding(MainWhiteFragment target3, View source) {
    super(target3, source);
    this.target3 = target3;

    target3.carouselBg = Utils.findRequiredView(source, R.id.title_bar_bg, "field 'carouselBg'");
  }

  @Override
  public void unbind() {
    MainWhiteFragment target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.carouselBg = null;

    super.unbind();
  }
}
