/*
 * Binds rmcb_item_choose_channel, whose LinearLayout root contains a TextView and two ImageViews,
 * and exposes them as final fields. bind finds the views by id in order and builds the instance
 * only when all three exist. Both inflate overloads delegate to it after inflating the layout.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_item_choose_channel (as the viewbinding library generates it): its views by id.
 */
public final class RmcbItemChooseChannelBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivArrow;

  private RmcbItemChooseChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull ImageView ivCheck,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivCheck = ivCheck;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbItemChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbItemChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root itself here. With a null parent, layout params declared
    // on the root are not applied.
    View root = inflater.inflate(R.layout.rmcb_item_choose_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbItemChooseChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here are snake case (tv_name, iv_check, iv_arrow) while the fields are
      // camel case; the mapping between them is fixed in this method.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new RmcbItemChooseChannelBinding((LinearLayout) rootView, tvName, ivCheck, ivArrow);
    }
    // Only reached via break; id then holds the first of tv_name, iv_check and iv_arrow that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
