/*
 * Binds four views of NewsRecommendListActivity: the back button, a MagicIndicator tab strip, a
 * ViewPager and an empty-state layout. None has a click handler, so unbind only nulls the fields
 * and throws if it is called twice.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsRecommendListActivity_ViewBinding implements Unbinder {
  public NewsRecommendListActivity target;

  @UiThread
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target) {
    // Searches the activity's whole window tree, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared; a second call finds
    // null and throws.
    NewsRecommendListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBtn = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.empty_view = null;
  }
}
