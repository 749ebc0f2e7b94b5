/*
 * Fills eight view fields of NonPublicFragment from the inflated view and nulls them again on
 * unbind. The constructor does all the lookups at once. Each lookup is required, so a missing id
 * or a view of the wrong type makes binding fail rather than leave the field null. unbind takes
 * ownership of the target reference, clears it first and then nulls every field. Until unbind
 * runs, the binding keeps the fragment and its views reachable.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class NonPublicFragment_ViewBinding implements Unbinder {
  public NonPublicFragment target;

  @UiThread
  public NonPublicFragment_ViewBinding(NonPublicFragment target, View source) {
    this.target = target;

    // Each field is bound by id to the exact class named in the call.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'",EmptyLayout.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'",ImageButton.class);
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'",FrameLayout.class);
    target.ic_other_close = Utils.findRequiredViewAsType(source, R.id.ic_other_close, "field 'ic_other_close'",ImageView.class);
    target.other_app_logo = Utils.findRequiredViewAsType(source, R.id.other_app_logo, "field 'other_app_logo'",ImageView.class);
    target.other_app_name = Utils.findRequiredViewAsType(source, R.id.other_app_name, "field 'other_app_name'",TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",TextView.class);
    target.flActionBar = Utils.findRequiredViewAsType(source, R.id.fl_action_bar, "field 'flActionBar'",FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPublicFragment target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.left_btn = null;
    target.base_layout = null;
    target.ic_other_close = null;
    target.other_app_logo = null;
    target.other_app_name = null;
    target.tvContent = null;
    target.flActionBar = null;
  }
}
