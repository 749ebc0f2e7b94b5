/*
 * Connects SearchMainFragment's five view fields to the views found by id in a given root view,
 * and clears them again on unbind. The lookups use findRequiredViewAsType, which fails when an id
 * is missing or has the wrong type.
 */
package com.dravator.basic.main.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchMainFragment_ViewBinding implements Unbinder {
  public SearchMainFragment target;

  @UiThread
  public SearchMainFragment_ViewBinding(SearchMainFragment target, View source) {
    this.target = target;

    target.magicIndicatorSearch = Utils.findRequiredViewAsType(source, R.id.magic_indicator_search, "field 'magicIndicatorSearch'", MagicIndicator.class);
    target.addChannelIv = Utils.findRequiredViewAsType(source, R.id.add_channel_iv, "field 'addChannelIv'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are nulled makes any later unbind take the exception path
    // above.
    this.target = null;

    target.magicIndicatorSearch = null;
    target.addChannelIv = null;
    target.tvFilter = null;
    target.viewPager = null;
    target.emptyView = null;
  }
}
