/*
 * ButterKnife binding that looks up the four views by id under a root view and assigns them to the
 * activity's package-visible fields. unbind clears them again.
 */
package net.dravator.gyqmp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.politics.gy.R;

import butterknife.internal.Utils;

import net.dravator.gyqmp.ui.widgets.PhotoFixedViewPager;

public class GyQmpPictureDetailActivity_ViewBinding implements Unbinder {
  private GyQmpPictureDetailActivity target;

  @UiThread
  public GyQmpPictureDetailActivity_ViewBinding(GyQmpPictureDetailActivity target) {
    // With no root given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GyQmpPictureDetailActivity_ViewBinding(GyQmpPictureDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPageNumLeft = Utils.findRequiredViewAsType(source, R.id.tvPageNumLeft, "field 'tvPageNumLeft'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'statusBar'");
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.prictureBrowseViewPager, "field 'photoViewPager'", PhotoFixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GyQmpPictureDetailActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPageNumLeft = null;
    target.statusBar = null;
    target.photoViewPager = null;
  }
}
