/*
 * Binds the fragment's views for Butter Knife. The constructor looks up each required view in
 * source, stores it on the target's fields and sends clicks on tv_comment and iv_cancel through
 * debouncing listeners to onViewClick. unbind reverses this and may run only once per binding.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RftVodDetailHaveCommentFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  public RftVodDetailHaveCommentFragment target;

  public View tvCommentView;

  public View ivCancelView;

  @UiThread
  public RftVodDetailHaveCommentFragment_ViewBinding(RftVodDetailHaveCommentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has the wrong type, and the
    // descriptor string names the field in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
    target.vodtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // The view is kept in a field so that unbind() can clear its listener later.
    tvCommentView = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClick'");
    target.tv_comment = Utils.castView(tvCommentView, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // The debouncing listener drops rapid repeated clicks, so one tap cannot toggle the comment
    // list twice.
    tvCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Bound as a plain View with no cast, because the fragment only changes its visibility.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.rlCommentList = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentList'", RelativeLayout.class);
    ivCancelView = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(ivCancelView, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RftVodDetailHaveCommentFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.back = null;
    target.ivShare = null;
    target.vodtitle = null;
    target.summary = null;
    target.emptyLayout = null;
    target.tv_comment = null;
    target.line1 = null;
    target.rlCommentList = null;
    target.ivCancel = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
