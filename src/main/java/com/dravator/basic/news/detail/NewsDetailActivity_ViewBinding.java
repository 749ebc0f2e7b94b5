/*
 * Connects a NewsDetailActivity to its layout. The two-argument constructor writes each required
 * view into the activity's fields and gives four of them debounced click listeners, and unbind
 * undoes both. Because the activity's fields are written from here, they must stay non-private and
 * keep these exact names. Each clickable view is also held in a field of this object, since unbind
 * has to reach it again to remove the listener after the activity's fields are nulled.
 * Construction must follow setContentView, and unbind may run only once.
 */
package com.dravator.basic.news.detail;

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
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the article detail screen's views and routes the back, share, content and audio views to
 * onViewClicked. The bottom bar, bound by its number in the class, is bb_bottom, as in the media video detail.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * null after unbind, which is how a repeated unbind is detected.
     */
    public NewsDetailActivity target;

    /**
     * These keep the clickable views apart from the activity's fields. unbind nulls those fields
     * first and still needs these references to remove the listeners.
     */
    public View leftBtnView;
    public View rightBtnView;
    public View contentViewView;
    public View icAudioView;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the tree searched by id. The one-argument form passes the window's decor view.
     */
    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, across its lookup, its cast and its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type. A layout change therefore fails here at bind time
        // rather than later as a null.
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        // For clickable views the lookup and the cast are separate, so the raw View can also be
        // stored and given a listener. The message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onViewClicked'");
        // castView throws IllegalStateException if content_view is not a LinearLayout.
        target.contentView = Utils.castView(view, R.id.content_view, "field 'contentView'", LinearLayout.class);
        contentViewView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // has run the reset posted after the previous one, so a fast double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the one handler, which tells the views apart by id.
                target.onViewClicked(v);
            }
        });
        // Views without listeners need only the combined lookup and cast. Nothing of theirs is
        // kept here, because unbind just nulls the field.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ic_audio, "field 'icAudio' and method 'onViewClicked'");
        target.icAudio = Utils.castView(view, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
        icAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button takes the same path as content_view: lookup, cast, stored view, and a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", LRecyclerView.class);
        // rightBtn is the fourth and last clickable view. Its stored reference is cleared in
        // unbind like the other three.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'rlCommentLayout'", LinearLayout.class);
        target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
        target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    }

    /**
     * CallSuper makes any override still run this body, otherwise the activity's fields and the
     * listeners would stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, no more and no fewer. A view added to the
        // constructor needs its reset here too, and touching any of them after unbind gives a
        // NullPointerException.
        target.appbar_layout = null;
        target.contentView = null;
        target.emptyLayout = null;
        target.frameLayout = null;
        target.icAudio = null;
        target.left_btn = null;
        target.linkFrameLayout = null;
        target.lottieAnimationView = null;
        target.mBottomBar = null;
        target.mRefreshLayout = null;
        target.recyclerViewComment = null;
        target.rightBtn = null;
        target.rlCommentLayout = null;
        target.rlReward = null;
        target.rl_news_container = null;
        target.scrollView = null;
        target.tvNoComment = null;

        // The listeners hold the target, so they are removed from the views as well.
        leftBtnView.setOnClickListener(null);
        // Dropping the stored view as well leaves this binding holding no part of the view tree.
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        contentViewView.setOnClickListener(null);
        contentViewView = null;
        icAudioView.setOnClickListener(null);
        icAudioView = null;
    }
}
