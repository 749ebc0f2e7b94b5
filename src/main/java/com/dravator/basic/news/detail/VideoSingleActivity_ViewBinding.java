package com.dravator.basic.news.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

/**
 * Binds the single video screen's player.
 */
public class VideoSingleActivity_ViewBinding implements Unbinder {
    public VideoSingleActivity target;

    @UiThread
    public VideoSingleActivity_ViewBinding(VideoSingleActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSingleActivity_ViewBinding(final VideoSingleActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", XYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSingleActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }
}
