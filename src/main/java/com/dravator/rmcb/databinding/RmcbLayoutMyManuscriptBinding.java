/*
 * Binds the rmcb_layout_my_manuscript layout to a typed holder. The inflate overloads build the
 * view tree, attach it to the parent only when asked, and then hand it to bind. bind looks up the
 * three text views by id and wraps them together with the LinearLayout root. Rows that were
 * inflated elsewhere can call bind directly, so every path meets the same missing-view check.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_layout_my_manuscript (as the viewbinding library generates it): its views by id.
 */
public final class RmcbLayoutMyManuscriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  private RmcbLayoutMyManuscriptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemTitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbLayoutMyManuscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbLayoutMyManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when there is a parent. The parent then only supplies
    // layout params, and the returned root stays the inflated view rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.rmcb_layout_my_manuscript, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument inflate always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbLayoutMyManuscriptBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null. id still holds the id
    // that failed, and the code after the block turns it into a resource name for the error. When
    // all three views are found, the block returns and the throw is never reached.
    missingId: {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root. Binding any other view
      // raises ClassCastException.
      return new RmcbLayoutMyManuscriptBinding((LinearLayout) rootView, tvItemTitle, tvTime, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
