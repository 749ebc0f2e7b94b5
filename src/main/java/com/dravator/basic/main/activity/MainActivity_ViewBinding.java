/*
 * Binds MainActivity's view pager, tab indicator and image views into its fields, then nulls them
 * on unbind. Lookups start from the window's decor view unless another root is given. Each id is
 * required, so a layout that lacks one fails when binding runs.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", NoScrollViewPager.class);
    target.magicIndicatorMain = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicatorMain'", MagicIndicator.class);
    target.viewAcr = Utils.findRequiredViewAsType(source, R.id.view_acr, "field 'viewAcr'", ImageView.class);
    target.viewAcrEerDuoSi = Utils.findRequiredViewAsType(source, R.id.view_acr_eerduosi, "field 'viewAcrEerDuoSi'", ImageView.class);
    // Only a plain View is required here, so a view of any type with this id is accepted, unlike
    // the typed lookups above.
    target.viewAcrShadow = Utils.findRequiredView(source, R.id.view_acr_shadow, "field 'viewAcrShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMain = null;
    target.magicIndicatorMain = null;
    target.viewAcr = null;
    target.viewAcrEerDuoSi = null;
    target.viewAcrShadow = null;
  }
}
