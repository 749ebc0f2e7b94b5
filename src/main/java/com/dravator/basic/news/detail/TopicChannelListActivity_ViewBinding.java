package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

/**
 * Binds the back button and title of the topic channel list screen.
 */
public class TopicChannelListActivity_ViewBinding implements Unbinder {
    public TopicChannelListActivity target;

    @UiThread
    public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicChannelListActivity_ViewBinding(final TopicChannelListActivity target, View source) {
        this.target = target;

        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChannelListActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
    }
}
