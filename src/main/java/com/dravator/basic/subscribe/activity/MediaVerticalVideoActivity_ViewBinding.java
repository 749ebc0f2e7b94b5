/*
 * Binds the player and empty layout to the activity's fields by resource id, and fails if either
 * view is missing. The one-argument constructor searches the window's decor view. unbind clears
 * both fields.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.subscribe.R;

public class MediaVerticalVideoActivity_ViewBinding implements Unbinder {
  public MediaVerticalVideoActivity target;

  @UiThread
  public MediaVerticalVideoActivity_ViewBinding(MediaVerticalVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaVerticalVideoActivity_ViewBinding(MediaVerticalVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVerticalPlayer.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaVerticalVideoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.empty_view = null;
  }
}
