/*
 * Assigns ServicePoliticActivity's close icon, indicator and pager fields from views found by id,
 * and clears them in unbind; it attaches no listeners, because the activity sets its own close
 * handler.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServicePoliticActivity_ViewBinding implements Unbinder {
  public ServicePoliticActivity target;

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target) {
    // Looks ids up in the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePoliticActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }
}
