/*
 * Binds ten view fields of a ChildChannelFragment to views looked up by id under a source view,
 * and later clears them. The constructor fills every field from the layout. Each lookup requires
 * the view to exist with the expected type. unbind drops the stored target first and then nulls
 * every field, so the fragment no longer holds those views. A second unbind fails because the
 * target is already gone.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChildChannelFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings were already
   * cleared.
   */
  public ChildChannelFragment target;

  @UiThread
  public ChildChannelFragment_ViewBinding(ChildChannelFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type. The quoted field name only appears in that error message.
    target.flMagicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.fl_magic_indicator_container, "field 'flMagicIndicatorContainer'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollableViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_child_channel_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.recycler_view_child_channel, "field 'rvChildChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildChannelFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second call hits the guard even though the
    // local copy is still used below.
    this.target = null;

    target.flMagicIndicatorContainer = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llContent = null;
    target.emptyLayout = null;
    target.motionLayout = null;
    target.tvNavigation = null;
    target.ivNavigation = null;
    target.llNavigation = null;
    target.rvChildChannel = null;
  }
}
