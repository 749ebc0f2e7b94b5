/*
 * Connects a LiveActivity to the views of its layout. The constructor looks up each view by
 * resource id, casts it to the expected type and stores it in a field of the activity. For
 * thirteen clickable views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, and keeps those thirteen views in its own fields. unbind is the
 * counterpart and should be called once when the activity's views go away: it clears every view
 * field on the activity, removes the listeners and drops the activity reference. A second call to
 * unbind throws IllegalStateException.
 */
package com.dravator.basic.news.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder, so the owner can release every binding through the single unbind method
 * without knowing the individual fields.
 */
public class LiveActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind sets it to null, and a null value is the marker
     * that unbind checks to detect an earlier call.
     */
    public LiveActivity target;

    /**
     * Views that received a click listener are kept here as well as in the activity, because
     * unbind nulls the activity fields first and still needs these views to remove listeners. The
     * views with ids back and iv_share have no activity field at all, so these are their only
     * references.
     */
    public View leftBtnView;
    public View rightBtnView;
    public View ivVideoShareView;
    public View tvShareView;
    public View ivHeartView;
    public View ivGiftView;
    public View ivBusinessView;
    public View tvCommentView;
    public View tvAppointmentView;
    public View tvActivityView;
    public View ivReportTypeView;
    public View backView;
    public View ivShareView;

    /**
     * Searches the whole window by using the decor view as root, so it must run after the
     * activity's content view is set; otherwise the required lookups cannot find their ids.
     */
    @UiThread
    public LiveActivity_ViewBinding(LiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs on the UI thread because it reads and modifies views. Each Utils call takes a
     * description naming the field and/or method, which appears only in the exception thrown when
     * an id is missing under source or the view has the wrong type.
     */
    @UiThread
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        // Scratch variable reused for every clickable view: the view is found once, cast into the
        // activity field, saved in this object's matching field, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so
        // a rapid double tap reaches onViewClicked once. All thirteen listeners call the same
        // onViewClicked and pass the clicked view, which is the only way that method can tell the
        // sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures the final target parameter, so the activity
                // stays reachable through this listener until unbind removes it.
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        // The field named toolbar is filled with the AppBarLayout at appbar_layout, not with a
        // Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'toolbar'", AppBarLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // The field back is filled from the id iv_back and gets no listener. The clickable view
        // with the id back, bound further down, is a different view.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_share, "field 'iv_video_share' and method 'onViewClicked'");
        target.iv_video_share = Utils.castView(view, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
        ivVideoShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
        target.rlTextLive = Utils.findRequiredViewAsType(source, R.id.rl_text_live, "field 'rlTextLive'", RelativeLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_live_start_time, "field 'rlStartTime'", LinearLayout.class);
        target.rlVideoImg = Utils.findRequiredViewAsType(source, R.id.rl_video_img, "field 'rlVideoImg'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.tvLiveTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_live_time_bottom, "field 'tvLiveTimeBottom'", TextView.class);
        // tvLiveContent takes the view with id tv_content. If more than one view under source
        // shares that id, the lookup returns whichever one the view tree search reaches first.
        target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvLiveContent'", TextView.class);
        target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top_live, "field 'layout_top'", RelativeLayout.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", ExpandableTextView.class);
        // mLine, bannerTop and viewDividerScene are looked up without a type cast, so any kind of
        // view at those ids is accepted.
        target.mLine = Utils.findRequiredView(source, R.id.view_line_top, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
        target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
        ivHeartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onViewClicked'");
        target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        ivGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.ivBusiness, "field 'ivBusiness' and method 'onViewClicked'");
        target.ivBusiness = Utils.castView(view, R.id.ivBusiness, "field 'ivBusiness'", ImageView.class);
        ivBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'mTvAppointment' and method 'onViewClicked'");
        target.mTvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'mTvAppointment'", TextView.class);
        tvAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        target.clMagicRootView = Utils.findRequiredViewAsType(source, R.id.cl_magic_indicator, "field 'clMagicRootView'", ConstraintLayout.class);
        target.ll_comment_heart = Utils.findRequiredViewAsType(source, R.id.ll_comment_heart, "field 'll_comment_heart'", LinearLayout.class);
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClicked'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        target.bannerTop = Utils.findRequiredView(source, R.id.banner_top, "field 'bannerTop'");
        target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.carouselView2 = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carouselView2'", CarouselView2.class);
        target.recyclerScene = Utils.findRequiredViewAsType(source, R.id.recycler_scene, "field 'recyclerScene'", RecyclerView.class);
        target.viewDividerScene = Utils.findRequiredView(source, R.id.view_divider_scene, "field 'viewDividerScene'");
        view = Utils.findRequiredView(source, R.id.iv_report_type, "field 'ivReportType' and method 'onViewClicked'");
        target.ivReportType = Utils.castView(view, R.id.iv_report_type, "field 'ivReportType'", ImageView.class);
        ivReportTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
        // back and iv_share only get a listener: their description names just the method, and no
        // activity field is filled for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveActivity target = this.target;
        // A null target is the only guard against unbinding twice; a second call throws here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference means this binding object no longer keeps the activity alive.
        this.target = null;

        // Nulls each view field of the activity so it does not hold its old view tree. Activity
        // code that runs after unbind must expect these fields to be null.
        target.videoPlayer = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.toolbar = null;
        target.ivImg = null;
        target.back = null;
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
        target.tvLiveTitle = null;
        target.contentFrame = null;
        target.rl_head = null;
        target.layout_top = null;
        target.mTvDescription = null;
        target.mLine = null;
        target.iv_heart = null;
        target.iv_gift = null;
        target.ivBusiness = null;
        target.tv_comment = null;
        target.lottieAnimationView = null;
        target.mTvAppointment = null;
        target.clMagicRootView = null;
        target.ll_comment_heart = null;
        target.heartLayout = null;
        target.tv_activity = null;
        target.bannerTop = null;
        target.tvAd = null;
        target.tvClose = null;
        target.llDescription = null;
        target.tvTitle = null;
        target.carouselView2 = null;
        target.recyclerScene = null;
        target.viewDividerScene = null;
        target.ivReportType = null;
        target.tvWatchNum = null;

        // Listeners are removed through the saved views, because the activity fields above are
        // already null. Each removal also drops the anonymous listener that holds target, and then
        // the saved view reference is released.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        ivVideoShareView.setOnClickListener(null);
        ivVideoShareView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        ivHeartView.setOnClickListener(null);
        ivHeartView = null;
        ivGiftView.setOnClickListener(null);
        ivGiftView = null;
        ivBusinessView.setOnClickListener(null);
        ivBusinessView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvAppointmentView.setOnClickListener(null);
        tvAppointmentView = null;
        tvActivityView.setOnClickListener(null);
        tvActivityView = null;
        ivReportTypeView.setOnClickListener(null);
        ivReportTypeView = null;
        backView.setOnClickListener(null);
        backView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
