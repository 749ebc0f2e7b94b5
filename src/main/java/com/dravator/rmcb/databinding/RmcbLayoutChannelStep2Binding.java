/*
 * Binds rmcb_layout_channel_step2, exposing its LinearLayout root, a TextView and an ImageView.
 * inflate builds the tree and calls bind, which looks up orgNameTv, then rightIv. It returns an
 * instance only when both are present.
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
 * View binding of rmcb_layout_channel_step2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbLayoutChannelStep2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgNameTv;

  @NonNull
  public final ImageView rightIv;

  private RmcbLayoutChannelStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView orgNameTv,
      @NonNull ImageView rightIv) {
    this.rootView = rootView;
    this.orgNameTv = orgNameTv;
    this.rightIv = rightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbLayoutChannelStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_width and layout_height are not turned into
    // layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbLayoutChannelStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at this layout rather than at parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.rmcb_layout_channel_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbLayoutChannelStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orgNameTv;
      TextView orgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // Both views were found; the cast still fails if the root is not a LinearLayout.
      return new RmcbLayoutChannelStep2Binding((LinearLayout) rootView, orgNameTv, rightIv);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
