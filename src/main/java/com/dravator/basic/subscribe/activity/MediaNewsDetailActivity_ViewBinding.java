/*
 * Connects MediaNewsDetailActivity's fields to the views of its layout and sends taps on four of
 * them to onViewClicked: the left and right buttons, the audio button and the reward text. Each
 * lookup finds the view by id under source and checks its class, throwing if the view is missing
 * or of another class. The four clickable views are also held here so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.subscribe.R;

/**
 * Binds the views of MediaNewsDetailActivity into its fields and routes the clicks to onViewClicked;
 * unbind clears them and may run only once.
 */
public class MediaNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  public MediaNewsDetailActivity target;

  /**
   * This and the three View fields below keep the click sources so unbind can detach them.
   */
  public View leftBtnView;

  public View rightBtnView;

  public View icAudioView;

  public View tvRewardView;

  /**
   * Roots every lookup at the window's decor view, so the content view must be set before this
   * runs.
   */
  @UiThread
  public MediaNewsDetailActivity_ViewBinding(MediaNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaNewsDetailActivity_ViewBinding(final MediaNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout throws here, naming the field in the message, instead of
    // leaving the field null.
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
    target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
    target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);
    // Found as a plain View and then cast, because it is both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // A quick repeat tap is dropped before onViewClicked, which receives the tapped view and tells
    // the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_audio, "field 'icAudio' and method 'onViewClicked'");
    target.icAudio = Utils.castView(view, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
    icAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is bound without a listener; its own taps do not pass through this class.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
    target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reward container is only stored; its tv_reward child is the view that gets the click
    // listener.
    target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomerScrollView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'rlCommentLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    // The refresh layout is only stored and gets no listener.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the twenty activity fields first, then removes the four listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar_layout = null;
    target.frameLayout = null;
    target.rl_news_container = null;
    target.lottieAnimationView = null;
    target.linkFrameLayout = null;
    target.appreciates_layout = null;
    target.appreciates_tv = null;
    target.left_btn = null;
    target.rightBtn = null;
    target.icAudio = null;
    target.mBottomBar = null;
    target.base_appreciates_layout = null;
    target.tv_reward = null;
    target.rl_reward = null;
    target.scrollView = null;
    target.tvNoComment = null;
    target.recyclerViewComment = null;
    target.rlCommentLayout = null;
    target.emptyLayout = null;
    target.mRefreshLayout = null;

    // Removing each listener drops its reference to the activity, which it holds through the final
    // target parameter.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    icAudioView.setOnClickListener(null);
    icAudioView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
  }
}
