/*
 * Connects NewsCommentDetailActivity to its layout. Each required view is found by id,
 * type-checked and stored in the activity's public fields. Four views (praise count, back button,
 * reply action and tv_comment) get debounced listeners that all call the activity's single click
 * method, which branches on the view id. Those four views are also held in this object's own
 * fields so unbind can detach their listeners. unbind may run only once and leaves the activity's
 * view fields null.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsCommentDetailActivity_ViewBinding implements Unbinder {
  public NewsCommentDetailActivity target;

  /**
   * The four click-bound views are kept here because unbind nulls the activity fields before it
   * removes the listeners.
   */
  public View leftButtonView;

  public View commentView;

  public View praiseView;

  public View commentActionView;

  @UiThread
  public NewsCommentDetailActivity_ViewBinding(NewsCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws during construction, naming the field or method in
   * the message.
   */
  @UiThread
  public NewsCommentDetailActivity_ViewBinding(final NewsCommentDetailActivity target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    View view;
    // The local view variable is reused for each clickable view, and each one is saved into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
    target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", TextView.class);
    commentActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvCommentIp = Utils.findRequiredViewAsType(source, R.id.tv_comment_ip, "field 'tvCommentIp'", TextView.class);
    // tv_comment has no activity field, only a click binding, so commentView is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentDetailActivity target = this.target;
    // A second unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.leftButton = null;
    target.tvCommentDate = null;
    target.rlComment = null;
    target.tvTitle = null;
    target.iv_comment_action = null;
    target.tvCommentIp = null;

    // Listeners are removed through the saved views, since the matching activity fields were
    // nulled just above.
    praiseView.setOnClickListener(null);
    praiseView = null;
    commentActionView.setOnClickListener(null);
    commentActionView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
