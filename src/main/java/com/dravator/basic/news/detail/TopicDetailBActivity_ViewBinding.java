/*
 * Fills eleven view fields of TopicDetailBActivity from its layout and empties them again on
 * unbind, and none of these views gets a click listener. The one-argument constructor hands the
 * window's decor view to the two-argument one, which does every lookup, so each id below must be
 * in the inflated layout before binding. unbind is meant to run once, and after it the activity's
 * view fields are null.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the B-style topic screen's title bar, header, carousel and content frame.
 */
public class TopicDetailBActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written; unbind sets it to null, which marks the binding as
     * spent.
     */
    public TopicDetailBActivity target;

    @UiThread
    public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailBActivity_ViewBinding(final TopicDetailBActivity target, View source) {
        this.target = target;

        // Found without a cast, since the field is a plain View; a missing id throws
        // IllegalStateException naming the field from the description string.
        target.vTitleBarBg = Utils.findRequiredView(source, R.id.v_title_bar_bg, "field 'vTitleBarBg'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Cast to EndTextView, so the view under tv_content must be that class or a subclass of
        // it, or castView throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EndTextView.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CommonCarouselView.class);
        target.contentDividerView = Utils.findRequiredView(source, R.id.content_divider_view, "field 'contentDividerView'");
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailBActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared through the local copy of the target, in the same order the constructor filled
        // them.
        target.vTitleBarBg = null;
        target.titleBar = null;
        target.appBarLayout = null;
        target.emptyView = null;
        target.ivTop = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvContent = null;
        target.carouselView = null;
        target.contentDividerView = null;
        target.flContent = null;
    }
}
