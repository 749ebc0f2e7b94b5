/*
 * Binds rmcb_item_sign: its LinearLayout root, one ImageView and two TextViews. Both inflate paths
 * end in bind, which checks ivTag, tvItemTitle and tvTime in that order and throws on the first
 * one missing. Every field of a returned binding is therefore set.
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
 * View binding of rmcb_item_sign (as the viewbinding library generates it): its views by id.
 */
public final class RmcbItemSignBinding implements ViewBinding {
  /**
   * Root of the item view tree; the same object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTime;

  private RmcbItemSignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTag,
      @NonNull TextView tvItemTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvItemTitle = tvItemTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If given, parent only informs the root's layout params here. Attaching happens in the
    // following step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.rmcb_item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbItemSignBinding bind(@NonNull View rootView) {
    // Reused across lookups so the throw below reports whichever id failed, not a fixed one.
    int id;
    missingId: {
      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // bind does not check the root's type before this cast; a tree with another root type throws
      // ClassCastException.
      return new RmcbItemSignBinding((LinearLayout) rootView, ivTag, tvItemTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
