/*
 * Binds views of a LiveTrainDetailActivity to its fields and wires eleven click targets, each
 * forwarding to target.onViewClicked with the clicked view. The constructor finds every id under
 * source: required lookups throw if the view is absent, optional ones leave the field null, and
 * three fields are filled by plain findViewById. Views that get a listener are also kept in this
 * object's own fields so unbind can detach them. unbind may run only once: it nulls every bound
 * field on the target and then removes the listeners.
 */
package net.dravator.live_train.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.carousel.CarouselView2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.dravator.live_train.R;

public class LiveTrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  public LiveTrainDetailActivity target;

  /**
   * One field per view with a click listener, eleven in all; back, iv_put_questions and iv_sign_in
   * are held only here, since no target field is assigned for them.
   */
  public View viewLeftBtn, viewRightBtn, viewIvVideoShare, viewTvShare, viewIvHeart, viewIvComment, viewTvAppointment, viewTvActivity, viewBack, viewIvPutQuestions, viewIvSignIn;

  @UiThread
  public LiveTrainDetailActivity_ViewBinding(LiveTrainDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTrainDetailActivity_ViewBinding(final LiveTrainDetailActivity target, View source) {
    this.target = target;

    // Optional: if the layout has no video_view, the field is left null instead of failing; the
    // description string names the field in the error raised on a type mismatch.
    target.videoPlayer = Utils.findOptionalViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    View view;
    // Required because a listener is attached: a missing left_btn throws here and none of the
    // bindings after it run.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    // The same view, checked and cast to ImageButton; a different view type throws with the field
    // name in the message.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener filters repeated clicks before calling doClick; every listener here
    // passes only the clicked view, so onViewClicked must tell the buttons apart from the view
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of optional lookups only assigns fields; any absent view leaves its field null, so
    // the activity has to check before using it.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'toolbar'", AppBarLayout.class);
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Share icon and share text are separate click targets, and both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_video_share, "method 'onViewClicked'");
    target.iv_video_share = Utils.castView(view, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
    viewIvVideoShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVideoTitle = Utils.findOptionalViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.rlTextLive = Utils.findOptionalViewAsType(source, R.id.rl_text_live, "field 'rlTextLive'", RelativeLayout.class);
    target.magicIndicator = Utils.findOptionalViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlStartTime = Utils.findOptionalViewAsType(source, R.id.rl_live_start_time, "field 'rlStartTime'", LinearLayout.class);
    target.rlVideoImg = Utils.findOptionalViewAsType(source, R.id.rl_video_img, "field 'rlVideoImg'", RelativeLayout.class);
    target.emptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.tvLiveTimeBottom = Utils.findOptionalViewAsType(source, R.id.tv_live_time_bottom, "field 'tvLiveTimeBottom'", TextView.class);
    target.tvLiveContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvLiveContent'", TextView.class);
    // Plain findViewById: an absent id gives null, and there is no type check with the field name
    // in its message as Utils provides.
    target.line = source.findViewById(R.id.view_line);
    target.contentFrame = Utils.findOptionalViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    target.rl_head = Utils.findOptionalViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.layout_top = Utils.findOptionalViewAsType(source, R.id.layout_top_live, "field 'layout_top'", RelativeLayout.class);
    target.mTvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mLine = source.findViewById(R.id.view_line_top);
    // Heart and comment icons are required because both get listeners, so each throws if missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_heart, "method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    viewIvHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The appointment text is required too; it is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'onViewClicked'");
    target.mTvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'mTvAppointment'", TextView.class);
    viewTvAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMagicRootView = Utils.findOptionalViewAsType(source, R.id.ll_magic_indicator, "field 'llMagicRootView'", RelativeLayout.class);
    target.ll_comment_heart = Utils.findOptionalViewAsType(source, R.id.ll_comment_heart, "field 'll_comment_heart'", LinearLayout.class);
    target.heartLayout = Utils.findOptionalViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onViewClicked'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    viewTvActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another plain findViewById, with the same null-if-absent result and no named type check.
    target.bannerTop = source.findViewById(R.id.banner_top);
    target.tvAd = Utils.findOptionalViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvClose = Utils.findOptionalViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llDescription = Utils.findOptionalViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The carousel is optional, so layouts without it still bind and carouselView2 stays null.
    target.carouselView2 = Utils.findOptionalViewAsType(source, R.id.carousel, "field 'carouselView2'", CarouselView2.class);
    // Listener-only binding: the view is required and stored in viewBack, but no target field is
    // assigned; the next two ids follow the same pattern.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_put_questions, "method 'onViewClicked'");
    viewIvPutQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onViewClicked'");
    viewIvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's fields are reset.
    LiveTrainDetailActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the target is nulled, including optional ones that
    // may already be null.
    target.videoPlayer = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.toolbar = null;
    target.ivImg = null;
    target.back = null;
    target.title = null;
    target.iv_video_share = null;
    target.tvShare = null;
    target.tvVideoTitle = null;
    target.rlTextLive = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rlStartTime = null;
    target.rlVideoImg = null;
    target.emptyLayout = null;
    target.tvLiveTimeBottom = null;
    target.tvLiveContent = null;
    target.line = null;
    target.contentFrame = null;
    target.rl_head = null;
    target.layout_top = null;
    target.mTvDescription = null;
    target.mLine = null;
    target.iv_heart = null;
    target.iv_comment = null;
    target.mTvAppointment = null;
    target.llMagicRootView = null;
    target.ll_comment_heart = null;
    target.heartLayout = null;
    target.tv_activity = null;
    target.bannerTop = null;
    target.tvAd = null;
    target.tvClose = null;
    target.llDescription = null;
    target.tvTitle = null;
    target.carouselView2 = null;

    // Each of these was set in the constructor after a required lookup, so none is null on the
    // first unbind; removing the listener drops the anonymous class that captured target.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewIvVideoShare.setOnClickListener(null);
    viewIvVideoShare = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewIvHeart.setOnClickListener(null);
    viewIvHeart = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewTvAppointment.setOnClickListener(null);
    viewTvAppointment = null;
    viewTvActivity.setOnClickListener(null);
    viewTvActivity = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvPutQuestions.setOnClickListener(null);
    viewIvPutQuestions = null;
    viewIvSignIn.setOnClickListener(null);
    viewIvSignIn = null;
  }
}
