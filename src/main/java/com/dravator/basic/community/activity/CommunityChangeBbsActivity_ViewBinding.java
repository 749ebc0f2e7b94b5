/*
 * Binds the confirm TextView of CommunityChangeBbsActivity and releases it again. The one-argument
 * constructor looks the view up from the window's decor view; unbind clears the target reference
 * before nulling the field, so a second unbind throws IllegalStateException.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.community.R;

import butterknife.internal.Utils;

public class CommunityChangeBbsActivity_ViewBinding implements Unbinder {
  public CommunityChangeBbsActivity target;

  @UiThread
  public CommunityChangeBbsActivity_ViewBinding(CommunityChangeBbsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityChangeBbsActivity_ViewBinding(CommunityChangeBbsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tv_sure view or that view is not a TextView.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityChangeBbsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
  }
}
