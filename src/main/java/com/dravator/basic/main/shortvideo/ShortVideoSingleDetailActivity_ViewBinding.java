/*
 * Butter Knife binding for ShortVideoSingleDetailActivity. It looks up the one required player
 * view and clears it on unbind.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class ShortVideoSingleDetailActivity_ViewBinding implements Unbinder {

  public ShortVideoSingleDetailActivity target;

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target) {
    // The window's decor view serves as the root, so the player is found only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target,
      View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source,
        R.id.video_view, "field 'videoPlayer'", XYVerticalPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSingleDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the field again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoPlayer = null;
  }
}
