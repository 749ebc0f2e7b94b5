/*
 * Binds the views of a URL page fragment to that fragment's fields and sends clicks on the left,
 * right and share buttons to its single click method. The constructor runs on the UI thread once
 * the layout exists. unbind clears every field the constructor set and removes the three click
 * listeners, and it may run only once per binding.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class UrlFragment_ViewBinding implements Unbinder {
  public UrlFragment target;

  /**
   * The three button views are kept only so that unbind can remove their click listeners after the
   * fragment's own fields are cleared.
   */
  public View leftBtnView;

  public View rightBtnView;

  public View shareBtnView;

  @UiThread
  public UrlFragment_ViewBinding(final UrlFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or has the wrong type,
    // and the quoted text names the field in that error.
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'pageContainer'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the same view instance is cast
    // into the field and then given the listener.
    View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops rapid repeated clicks. All three buttons call the same click
    // method with the clicked view, so the fragment must tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'appBarLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'click'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlFragment target = this.target;
    // The first call sets target to null, so a second call reaches this check and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageContainer = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.share_btn = null;
    target.right_layout = null;
    target.mLayout = null;

    // Removing the listeners matters because each anonymous listener captures the fragment and
    // would otherwise keep a reference to it after unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
