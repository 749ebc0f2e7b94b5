/*
 * Binds the views of R.layout.layout_item_live: an RCRelativeLayout root and five required
 * children, ivImg, ivLiveState, tvTime, tvTitle and tvUserName. inflate creates the layout,
 * attaches it only on request, and passes the root to bind. bind looks up the children in a fixed
 * order and builds the binding only if none is missing.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import net.dravator.live_train.R;

public final class LayoutItemLiveBinding implements ViewBinding {
  /**
   * Typed RCRelativeLayout, so getRoot hands callers that type directly.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  /**
   * ivImg is an RCImageView while ivLiveState is a plain ImageView; each lookup casts to its own
   * declared type.
   */
  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * All arguments have passed bind's null checks before reaching here.
   */
  private LayoutItemLiveBinding(@NonNull RCRelativeLayout rootView, @NonNull RCImageView ivImg,
      @NonNull ImageView ivLiveState, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivLiveState = ivLiveState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned even when a parent is supplied.
    View root = inflater.inflate(R.layout.layout_item_live, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; a missing iv_img is reported before any later id.
      id = R.id.iv_img;
      // The assignment casts to RCImageView, so a view of another type at iv_img throws
      // ClassCastException here.
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the passed view to be an RCRelativeLayout.
      return new LayoutItemLiveBinding((RCRelativeLayout) rootView, ivImg, ivLiveState, tvTime,
          tvTitle, tvUserName);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
