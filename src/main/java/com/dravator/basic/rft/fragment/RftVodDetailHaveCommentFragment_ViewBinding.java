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

import g.c;
import g.f_2;

/**
 * Fills the target's view fields and sends clicks on tv_comment and iv_cancel to onViewClick.
 */
public class RftVodDetailHaveCommentFragment_ViewBinding implements Unbinder {
  public RftVodDetailHaveCommentFragment target;

  public View tvCommentView;

  public View ivCancelView;

  @UiThread
  public RftVodDetailHaveCommentFragment_ViewBinding(RftVodDetailHaveCommentFragment target,
      View source) {
    this.target = target;

    target.videoPlayer = f_2.f(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    target.back = f_2.f(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.ivShare = f_2.f(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
    target.vodtitle = f_2.f(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
    target.summary = f_2.f(source, R.id.tv_summary, "field 'summary'", TextView.class);
    target.emptyLayout = f_2.f(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // The view is kept in a field so that a() can clear its listener later.
    tvCommentView = f_2.e(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClick'");
    target.tv_comment = f_2.c(tvCommentView, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView.setOnClickListener(new c() {
      @Override
      public void b(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // line1 is bound as a plain View, with no cast.
    target.line1 = f_2.e(source, R.id.line1, "field 'line1'");
    target.rlCommentList = f_2.f(source, R.id.rl_comment_list, "field 'rlCommentList'", RelativeLayout.class);
    ivCancelView = f_2.e(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = f_2.c(ivCancelView, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView.setOnClickListener(new c() {
      @Override
      public void b(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    RftVodDetailHaveCommentFragment target = this.target;
    // Bindings can be cleared only once. A second call throws IllegalStateException.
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

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
