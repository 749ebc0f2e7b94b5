/*
 * Binds rmcb_item_pass_on, exposing its LinearLayout root and five required views: four TextViews
 * and one ImageView. It uses the same ids as RmcbItemFastPassOnBinding apart from vLineBottom,
 * which this binding does not look up. bind resolves the five ids in order and constructs the
 * instance only when each one is found.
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
 * View binding of rmcb_item_pass_on (as the viewbinding library generates it): its views by id.
 */
public final class RmcbItemPassOnBinding implements ViewBinding {
  /**
   * Returned by getRoot; not public, unlike the child view fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTablename;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDesc;

  private RmcbItemPassOnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTablename,
      @NonNull ImageView ivTag,
      @NonNull TextView tvItemTitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvTablename = tvTablename;
    this.ivTag = ivTag;
    this.tvItemTitle = tvItemTitle;
    this.tvTime = tvTime;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbItemPassOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item is inflated standalone and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbItemPassOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent rather than the item root. The root is
    // therefore inflated detached and added by hand, which keeps bind's argument the item root.
    View root = inflater.inflate(R.layout.rmcb_item_pass_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbItemPassOnBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, with id set to the
    // failed lookup.
    missingId: {
      id = R.id.tvTablename;
      TextView tvTablename = ViewBindings.findChildViewById(rootView, id);
      if (tvTablename == null) {
        break missingId;
      }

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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new RmcbItemPassOnBinding((LinearLayout) rootView, tvTablename, ivTag, tvItemTitle, tvTime, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name; for a missing tvDesc it ends in
    // id/tvDesc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
