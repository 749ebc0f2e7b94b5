/*
 * Binds fragment_rft_listener_radio: a channel container with tabs, all-channel and share icons, a
 * radio player and a ViewPager2. inflate creates the tree and passes its root to bind. bind
 * requires all six children and throws naming the first one it cannot find.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.google.android.material.tabs.TabLayout;

import com.dravator.basic.rft.R;

/** View binding of layout/fragment_rft_listener_radio.xml. */
public final class FragmentRftListenerRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChannelContainer;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ImageView ivAllChannel;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final XYRadioPlayer audioPlayer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only through bind, once all six lookups have returned views.
   */
  private FragmentRftListenerRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChannelContainer, @NonNull TabLayout tlTabs, @NonNull ImageView ivAllChannel, @NonNull ImageView ivShare, @NonNull XYRadioPlayer audioPlayer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llChannelContainer = llChannelContainer;
    this.tlTabs = tlTabs;
    this.ivAllChannel = ivAllChannel;
    this.ivShare = ivShare;
    this.audioPlayer = audioPlayer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftListenerRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftListenerRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that the inflated value is always this layout's root. With
    // attach set to true the inflater would return the parent, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_rft_listener_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftListenerRadioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first null breaks to the error path with id still set to
    // that view's ID.
    missingId: {
      id = R.id.ll_channel_container;
      LinearLayout llChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChannelContainer == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.iv_all_channel;
      ImageView ivAllChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivAllChannel == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.audio_player;
      XYRadioPlayer audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRftListenerRadioBinding((LinearLayout) rootView, llChannelContainer, tlTabs, ivAllChannel, ivShare, audioPlayer, viewPager);
    }
    // Resolves the ID to its resource name for the message; for example, a missing tl_tabs gives a
    // name ending in id/tl_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
