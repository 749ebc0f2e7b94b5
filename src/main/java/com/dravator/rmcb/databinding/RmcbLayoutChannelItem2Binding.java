/*
 * Binds rmcb_layout_channel_item2, holding a LinearLayout root, a TextView and two ImageViews as
 * final fields. The layout is inflated in inflate and resolved in bind, which can also be used
 * alone on an existing view. bind either returns with all three fields set or throws naming the
 * first absent id.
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
 * View binding of rmcb_layout_channel_item2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbLayoutChannelItem2Binding implements ViewBinding {
  /**
   * Private; read through getRoot, which returns it with the LinearLayout type instead of plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private RmcbLayoutChannelItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView channelNameTv,
      @NonNull ImageView moreIv,
      @NonNull ImageView deleteIv) {
    this.rootView = rootView;
    this.channelNameTv = channelNameTv;
    this.moreIv = moreIv;
    this.deleteIv = deleteIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbLayoutChannelItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbLayoutChannelItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rmcb_layout_channel_item2, parent, false);
    // Requires a non-null parent when true; addView adds the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbLayoutChannelItem2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if channelNameTv and moreIv exist but deleteIv does not, id ends as
    // R.id.deleteIv and the message names it.
    missingId: {
      id = R.id.channelNameTv;
      TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      return new RmcbLayoutChannelItem2Binding((LinearLayout) rootView, channelNameTv, moreIv, deleteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
