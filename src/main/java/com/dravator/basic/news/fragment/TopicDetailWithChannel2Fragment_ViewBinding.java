/*
 * Fills nine view fields of a TopicDetailWithChannel2Fragment from its inflated layout and sets
 * them all back to null in unbind. The fields are the scroll view and refresh layout, the topic
 * header with its image and expandable description, the carousel banner, the child channel row,
 * the content container and the empty view. The constructor needs the fragment's view to exist
 * already, and unbind may run only once per binding.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the topic header, banner, child channel row and content container of the channelled topic.
 */
public class TopicDetailWithChannel2Fragment_ViewBinding implements Unbinder {
    public TopicDetailWithChannel2Fragment target;

    @UiThread
    public TopicDetailWithChannel2Fragment_ViewBinding(final TopicDetailWithChannel2Fragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the stated
        // class, so the layout has to hold all nine views. The quoted text names the field in that
        // error.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonCarouselView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.topicIv = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'topicIv'", ImageView.class);
        target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'endTVDesc'", EndTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.topic_header, "field 'headerView'", ConstraintLayout.class);
        target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.rv_child_channel, "field 'rvChildChannel'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailWithChannel2Fragment target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to one list has to be
        // added to the other too, or the fragment keeps a reference to a view it no longer shows.
        target.container = null;
        target.mRefreshLayout = null;
        target.banner = null;
        target.emptyView = null;
        target.topicIv = null;
        target.endTVDesc = null;
        target.scrollView = null;
        target.headerView = null;
        target.rvChildChannel = null;
    }
}
