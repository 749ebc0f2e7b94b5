/*
 * Binds three views of a MyPrizeActivity (toolbar, left_btn and title_tv) from a root view and
 * later clears them. The constructor looks each view up by id and assigns it to the activity's
 * matching field; ButterKnife's required-view lookup fails when an id is missing or has the wrong
 * type. unbind nulls those fields and the stored activity, so a second call on the same binding
 * throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.Utils;

public class MyPrizeActivity_ViewBinding implements Unbinder {
  public MyPrizeActivity activity;

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeActivity_ViewBinding(MyPrizeActivity activity, View source) {
    this.activity = activity;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    activity.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeActivity activity = this.activity;
    // A null activity means unbind already ran, which is why a repeat call fails instead of
    // silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.toolbar = null;
    activity.left_btn = null;
    activity.title_tv = null;
  }
}
