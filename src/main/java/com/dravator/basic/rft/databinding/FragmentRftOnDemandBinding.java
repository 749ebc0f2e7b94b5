/*
 * Binds fragment_rft_on_demand. Its RelativeLayout root holds a blurred background, a cover image,
 * title, time and playlist texts and a RadioDetailPlayer. inflate creates the tree and passes it
 * to bind. bind checks the six children in order and either builds the binding or throws naming
 * the first missing ID.
 */
package com.dravator.basic.rft.databinding;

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
import com.dravator.basic.rft.widget.RadioDetailPlayer;

import com.dravator.basic.rft.R;

/** View binding of layout/fragment_rft_on_demand.xml. */
public final class FragmentRftOnDemandBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to that type, and getRoot returns
   * it with the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final RadioDetailPlayer player;

  private FragmentRftOnDemandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlurBg, @NonNull ImageView ivImg, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvPlayList, @NonNull RadioDetailPlayer player) {
    this.rootView = rootView;
    this.ivBlurBg = ivBlurBg;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvPlayList = tvPlayList;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftOnDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that root is
    // always the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_rft_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftOnDemandBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id naming the view that was missing, and the views after
    // it are skipped.
    missingId: {
      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_play_list;
      TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.player;
      RadioDetailPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails the cast with
      // ClassCastException.
      return new FragmentRftOnDemandBinding((RelativeLayout) rootView, ivBlurBg, ivImg, tvTitle, tvTime, tvPlayList, player);
    }
    // The message carries the resource name of the missing ID, for example one ending in
    // id/player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
