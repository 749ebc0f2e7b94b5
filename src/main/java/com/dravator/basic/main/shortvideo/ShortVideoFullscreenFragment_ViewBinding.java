/*
 * Butter Knife binding for ShortVideoFullscreenFragment. The constructor first lets the
 * list-fragment binding fill its views and click handlers, then looks up five more required views.
 * unbind clears these five and then calls the parent's unbind, which releases the rest.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class ShortVideoFullscreenFragment_ViewBinding extends ShortVideoListFragment_ViewBinding {

  /**
   * This field is separate from the parent's target, so clearing it leaves the parent's own state
   * intact for its unbind.
   */
  public ShortVideoFullscreenFragment target;

  @UiThread
  public ShortVideoFullscreenFragment_ViewBinding(ShortVideoFullscreenFragment target, View source) {
    // The parent binding runs first, so the inherited list views are already set when the extra
    // views are looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.motionLayout = Utils.findRequiredViewAsType(source,
        R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source,
        R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source,
        R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source,
        R.id.ll_child_channel_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_child_channel, "field 'rvChildChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoFullscreenFragment target = this.target;
    // A second call to unbind throws instead of clearing fields a second time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.motionLayout = null;
    target.tvNavigation = null;
    target.ivNavigation = null;
    target.llNavigation = null;
    target.rvChildChannel = null;

    // The parent's unbind is called last. Its own target is still set, so its cleared-state check
    // passes.
    super.unbind();
  }
}
