/*
 * Wires the video detail screen of VideoDetailActivity: twenty-seven view fields are looked up by
 * id and cast to their widget types. Three of them, the follow button, the share icon and the back
 * button, also get a debounced listener that forwards to target.onViewClicked. Those three views
 * are kept in this object as well, because unbind first nulls every activity field and then still
 * needs the views to detach their listeners. Binding needs the layout in place, and unbind is to
 * run once, after which the activity holds no view references.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.DetailAvertView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the video detail screen's player, media, comment and related views, and routes the back,
 * share and follow views to onViewClicked.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views and the clicks; the listeners capture the final
     * constructor parameter, not this field, so nulling this field alone would not free the
     * activity.
     */
    public VideoDetailActivity target;

    /**
     * Own references to the clickable views, kept apart from the activity's fields, which unbind
     * clears before it reaches the listeners.
     */
    public View leftBtnView;
    public View ivAudioDetailShareView;
    public View followBtnView;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the activity field, stored
        // here, and given its listener.
        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
        // Every lookup is required: if the layout lacks an id, or the view is not of the named
        // class, binding stops with an IllegalStateException whose message carries the field
        // description string.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", XYVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
        target.iv_subscribe_logo = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
        target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
        target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);
        // The description names both the field and onViewClicked, so a missing follow_btn reports
        // that both the field and the click handler lost their view.
        view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
        target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
        followBtnView = view;
        // DebouncingOnClickListener drops a further click that comes before the main thread
        // re-enables clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the one handler, which tells the views apart by id.
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOriginalTag = Utils.findRequiredViewAsType(source, R.id.tv_original_tag, "field 'tvOriginalTag'", TextView.class);
        target.rlReportersContainer = Utils.findRequiredViewAsType(source, R.id.rlReportersContainer, "field 'rlReportersContainer'", RelativeLayout.class);
        target.rvReporters = Utils.findRequiredViewAsType(source, R.id.rv_reporters, "field 'rvReporters'", RecyclerView.class);
        target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.mRewardRecycler, "field 'mRewardRecycler'", RecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
        target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerviewAbout, "field 'recyclerviewAbout'", LRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.mBottomBar, "field 'mBottomBar'", BottomBar.class);
        target.viewAdvert = Utils.findRequiredViewAsType(source, R.id.viewAdvert, "field 'viewAdvert'", DetailAvertView.class);
        target.noComment = Utils.findRequiredViewAsType(source, R.id.noComment, "field 'noComment'", TextView.class);
        target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.llCommentContainer, "field 'llCommentContainer'", LinearLayout.class);
        // tvRelatedContent is cast to LinearLayout, so the view with that id must be a
        // LinearLayout or a subclass of it.
        target.tvRelatedContent = Utils.findRequiredViewAsType(source, R.id.tvRelatedContent, "field 'tvRelatedContent'", LinearLayout.class);
        // The share icon's description string names iv_audio_detail_share, so a layout without it
        // fails here at binding rather than at the first share tap.
        view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
        target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
        ivAudioDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Lottie view is bound after all listeners are set; the order of lookups does not
        // change the result, since each one reads the already inflated tree.
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The twenty-seven fields are nulled in the order they were bound, through the local copy,
        // because this.target is already null.
        target.scrollView = null;
        target.emptyView = null;
        target.videoPlayer = null;
        target.tvTitle = null;
        target.ll_subscribe_info = null;
        target.iv_subscribe_logo = null;
        target.tv_subscribe_name = null;
        target.tv_subscribe_sign = null;
        target.follow_btn = null;
        target.tvTime = null;
        target.tvOriginalTag = null;
        target.rlReportersContainer = null;
        target.rvReporters = null;
        target.mRewardRecycler = null;
        target.tvDesc = null;
        target.tvAuthor = null;
        target.recyclerviewAbout = null;
        target.mRefreshLayout = null;
        target.recyclerViewComment = null;
        target.mBottomBar = null;
        target.viewAdvert = null;
        target.noComment = null;
        target.llCommentContainer = null;
        target.tvRelatedContent = null;
        target.iv_audio_detail_share = null;
        target.left_btn = null;
        target.lottieAnimationView = null;

        // The listeners hold the target, so they are removed from the views as well.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        ivAudioDetailShareView.setOnClickListener(null);
        ivAudioDetailShareView = null;
        // The follow button is detached last, though it was bound first; the order among these
        // three does not matter, as each view is independent.
        followBtnView.setOnClickListener(null);
        followBtnView = null;
    }
}
