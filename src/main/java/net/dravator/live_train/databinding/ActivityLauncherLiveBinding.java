/*
 * Holds typed references to the views of the activity_launcher_live layout: an ImageView, an
 * RCImageView, two TextViews and a SpannableTextView under a RelativeLayout root. The inflate
 * methods create the layout and pass it to bind. bind finds each child by ID and builds the
 * holder, or throws a NullPointerException naming the first ID it could not find.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.dravator.live_train.R;

public final class ActivityLauncherLiveBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the given view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final TextView tvLauncherLive;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final SpannableTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityLauncherLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RCImageView ivImg, @NonNull TextView tvLauncherLive, @NonNull TextView tvStartTime,
      @NonNull SpannableTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.tvLauncherLive = tvLauncherLive;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launcher_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherLiveBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block past the return, so id still holds the ID that
    // failed when the exception is built below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_launcher_live;
      TextView tvLauncherLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLauncherLive == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SpannableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a RelativeLayout.
      return new ActivityLauncherLiveBinding((RelativeLayout) rootView, ivBack, ivImg,
          tvLauncherLive, tvStartTime, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
