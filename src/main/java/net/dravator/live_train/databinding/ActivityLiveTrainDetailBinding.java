/*
 * Holds typed references to the views of the activity_live_train_detail layout, so callers reach
 * them as fields instead of repeating ID lookups. Control runs from inflate to bind. inflate
 * builds the view tree from the layout resource, may attach it to a parent, and hands the root to
 * bind. bind finds each required child by ID and passes them all to the private constructor. A
 * binding therefore exists only when every required view was found, and since all fields are final
 * it never changes after creation. If any required view is absent, binding stops with a
 * NullPointerException that names the resource ID.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.carousel.CarouselView2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.dravator.live_train.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot without
 * knowing this class.
 */
public final class ActivityLiveTrainDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind, and is marked
   * NonNull because bind never builds the binding with a null view.
   */
  @NonNull
  public final View bannerTop;

  @NonNull
  public final CarouselView2 carousel;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPutQuestions;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final RelativeLayout layoutTopLive;

  @NonNull
  public final LinearLayout llCommentHeart;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RelativeLayout llMagicIndicator;

  @NonNull
  public final RewardLayout llgiftcontent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final LinearLayout rlLiveStartTime;

  @NonNull
  public final RelativeLayout rlTextLive;

  @NonNull
  public final RelativeLayout rlVideoImg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FolderTextView tvDescription;

  @NonNull
  public final TextView tvLiveTimeBottom;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final XYVideoPlayer videoView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, which passes views already checked for null;
   * arguments map to fields strictly by position, and since many parameters share a type, a
   * swapped pair would still compile.
   */
  private ActivityLiveTrainDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bannerTop,
      @NonNull CarouselView2 carousel, @NonNull FrameLayout contentFrame,
      @NonNull EmptyLayout emptyView, @NonNull HeartLayout heartLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivHeart, @NonNull ImageView ivImg,
      @NonNull ImageView ivPutQuestions, @NonNull ImageView ivSignIn,
      @NonNull ImageView ivVideoShare, @NonNull RelativeLayout layoutTopLive,
      @NonNull LinearLayout llCommentHeart, @NonNull LinearLayout llDescription,
      @NonNull RelativeLayout llMagicIndicator, @NonNull RewardLayout llgiftcontent,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlHead,
      @NonNull LinearLayout rlLiveStartTime, @NonNull RelativeLayout rlTextLive,
      @NonNull RelativeLayout rlVideoImg, @NonNull TextView tvActivity, @NonNull TextView tvAd,
      @NonNull TextView tvAppointment, @NonNull TextView tvClose, @NonNull TextView tvContent,
      @NonNull FolderTextView tvDescription, @NonNull TextView tvLiveTimeBottom,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvVideoTitle,
      @NonNull XYVideoPlayer videoView, @NonNull View viewLine, @NonNull View viewLineTop,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.carousel = carousel;
    this.contentFrame = contentFrame;
    this.emptyView = emptyView;
    this.heartLayout = heartLayout;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivHeart = ivHeart;
    this.ivImg = ivImg;
    this.ivPutQuestions = ivPutQuestions;
    this.ivSignIn = ivSignIn;
    this.ivVideoShare = ivVideoShare;
    this.layoutTopLive = layoutTopLive;
    this.llCommentHeart = llCommentHeart;
    this.llDescription = llDescription;
    this.llMagicIndicator = llMagicIndicator;
    this.llgiftcontent = llgiftcontent;
    this.magicIndicator = magicIndicator;
    this.rlHead = rlHead;
    this.rlLiveStartTime = rlLiveStartTime;
    this.rlTextLive = rlTextLive;
    this.rlVideoImg = rlVideoImg;
    this.tvActivity = tvActivity;
    this.tvAd = tvAd;
    this.tvAppointment = tvAppointment;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvLiveTimeBottom = tvLiveTimeBottom;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
    this.viewLine = viewLine;
    this.viewLineTop = viewLineTop;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element have nothing to be resolved
   * against and are dropped; use the three-argument form when the root's size or margins matter.
   */
  @NonNull
  public static ActivityLiveTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes become parent-specific
   * LayoutParams; attach is always passed as false, and the view is added by hand below when
   * requested.
   */
  @NonNull
  public static ActivityLiveTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_train_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a layout lacking a required ID throws here
    // even though the root may already sit in parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere; rootView must be a RelativeLayout with every
   * required ID among its descendants.
   */
  @NonNull
  public static ActivityLiveTrainDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // Assigning id before each lookup is what makes that report correct, so any view added to this
    // list needs its id assignment placed ahead of its lookup.
    missingId: {
      id = R.id.banner_top;
      // The lookup's return type is taken from the variable, so a view carrying this ID but of
      // another class throws ClassCastException here instead of reaching the null check.
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if banner_top through iv_back are all found but iv_comment is absent, id equals
      // R.id.iv_comment when the block is left, the six views found so far are dropped, and the
      // exception names iv_comment.
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_put_questions;
      ImageView ivPutQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivPutQuestions == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.layout_top_live;
      RelativeLayout layoutTopLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopLive == null) {
        break missingId;
      }

      id = R.id.ll_comment_heart;
      LinearLayout llCommentHeart = ViewBindings.findChildViewById(rootView, id);
      if (llCommentHeart == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_magic_indicator;
      RelativeLayout llMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llMagicIndicator == null) {
        break missingId;
      }

      id = R.id.llgiftcontent;
      RewardLayout llgiftcontent = ViewBindings.findChildViewById(rootView, id);
      if (llgiftcontent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_live_start_time;
      LinearLayout rlLiveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveStartTime == null) {
        break missingId;
      }

      id = R.id.rl_text_live;
      RelativeLayout rlTextLive = ViewBindings.findChildViewById(rootView, id);
      if (rlTextLive == null) {
        break missingId;
      }

      id = R.id.rl_video_img;
      RelativeLayout rlVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FolderTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_live_time_bottom;
      TextView tvLiveTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast last, so a root of the wrong
      // class fails with ClassCastException only after all children were found.
      return new ActivityLiveTrainDetailBinding((RelativeLayout) rootView, bannerTop, carousel,
          contentFrame, emptyView, heartLayout, ivBack, ivComment, ivHeart, ivImg, ivPutQuestions,
          ivSignIn, ivVideoShare, layoutTopLive, llCommentHeart, llDescription, llMagicIndicator,
          llgiftcontent, magicIndicator, rlHead, rlLiveStartTime, rlTextLive, rlVideoImg, tvActivity,
          tvAd, tvAppointment, tvClose, tvContent, tvDescription, tvLiveTimeBottom, tvShare,
          tvTitle, tvVideoTitle, videoView, viewLine, viewLineTop, viewPager);
    }
    // getResourceName turns the integer ID back into a package:id/name string for the message; an
    // ID absent from the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
