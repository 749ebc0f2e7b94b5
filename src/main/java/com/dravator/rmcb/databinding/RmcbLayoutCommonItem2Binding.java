/*
 * Binds rmcb_layout_common_item2, keeping its LinearLayout root and two required children, a
 * TextView and an ImageView. Callers inflate through inflate or pass an existing tree to bind.
 * bind finds nameTv and moreIv by id and throws if either is missing.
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
 * View binding of rmcb_layout_common_item2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbLayoutCommonItem2Binding implements ViewBinding {
  /**
   * The same instance for the binding's lifetime; getRoot never returns a different view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView moreIv;

  private RmcbLayoutCommonItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv,
      @NonNull ImageView moreIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.moreIv = moreIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbLayoutCommonItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbLayoutCommonItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.rmcb_layout_common_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbLayoutCommonItem2Binding bind(@NonNull View rootView) {
    int id;
    // If nameTv is absent, the block is left at once and moreIv is never looked up.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // Returned only when both views were found; the LinearLayout cast fails for any other root
      // type.
      return new RmcbLayoutCommonItem2Binding((LinearLayout) rootView, nameTv, moreIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
