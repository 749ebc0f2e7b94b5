/*
 * Binds the views of a media video detail screen onto the public fields of
 * MediaVideoDetailActivity and sends clicks on five of them to its single onViewClicked handler.
 * The two-argument constructor looks up each id under a root view and casts it to the field's
 * type. It keeps the five clickable views in fields of its own so that unbind can detach their
 * listeners after the activity's fields are cleared. unbind nulls every field it set and may run
 * only once, because a second call finds target already null and throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public MediaVideoDetailActivity target;

  /**
   * Held here rather than read back from target.left_btn, because unbind nulls the activity's
   * fields before it removes the click listeners.
   */
  public View leftBtnView;

  public View subscribeLogoView;

  public View followBtnView;

  public View rewardView;

  public View audioDetailShareView;

  @UiThread
  public MediaVideoDetailActivity_ViewBinding(MediaVideoDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity view tree; the content view must already be set or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaVideoDetailActivity_ViewBinding(final MediaVideoDetailActivity target, View source) {
    this.target = target;

    // One local reused for each view that needs both a field and a click listener, so it can be
    // stored in the matching keeper field.
    View view;
    // findRequiredView throws if the id is absent from the tree; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, so a layout change to the view's
    // class fails here rather than later.
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, so the activity must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one step and throws on a missing id or wrong class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedContent'", RelativeLayout.class);
    target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", RelativeLayout.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", LRecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    // Second of the five click-wired views; it follows the same find, cast, keep and listen steps
    // as the back button above.
    view = Utils.findRequiredView(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo' and method 'onViewClicked'");
    target.iv_subscribe_logo = Utils.castView(view, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
    subscribeLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
    target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
    target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
    // The field name does not follow the id, so a search for iv_v in the layout leads to
    // mIvVipLogo.
    target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvVipLogo'", ImageView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
    target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
    target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
    target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
    target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
    audioDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the lines below can still reach the
    // activity.
    MediaVideoDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later unbind call hits the null check and throws.
    this.target = null;

    target.left_btn = null;
    target.scrollView = null;
    target.recyclerviewAbout = null;
    target.emptyView = null;
    target.rlRelatedContent = null;
    target.rlSpecialLayout = null;
    target.recyclerViewTopic = null;
    target.videoPlayer = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvAuthor = null;
    target.lottieAnimationView = null;
    target.iv_subscribe_logo = null;
    target.tv_subscribe_name = null;
    target.tv_subscribe_sign = null;
    target.follow_btn = null;
    target.ll_subscribe_info = null;
    target.mIvVipLogo = null;
    target.mBottomBar = null;
    target.tvNoComment = null;
    target.recyclerViewComment = null;
    target.mRefreshLayout = null;
    target.llCommentContainer = null;
    target.rl_reward = null;
    target.tv_reward = null;
    target.base_appreciates_layout = null;
    target.appreciates_layout = null;
    target.appreciates_tv = null;
    target.iv_audio_detail_share = null;

    // Listeners are removed through this binding's own references, since the matching activity
    // fields were nulled just above; each keeper is then dropped as well.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    subscribeLogoView.setOnClickListener(null);
    subscribeLogoView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    audioDetailShareView.setOnClickListener(null);
    audioDetailShareView = null;
  }
}
