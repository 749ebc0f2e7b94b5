/*
 * Binds a layout with a LinearLayout root and six child views: the channel container and its list,
 * the carousel, the current programme name, the programme guide text and the featured programmes
 * block. inflate inflates the layout and hands the root to bind. bind looks the children up by id
 * in a fixed order and returns a binding only when all six exist. Otherwise it throws, naming the
 * first missing id.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.carousel.CarouselView3;

import com.dravator.basic.rft.R;

/** View binding of layout/fragment_rft_ayw.xml. */
public final class FragmentRftAywBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six public views are non-null once bind returns, since bind throws before building with
   * any of them missing.
   */
  @NonNull
  public final RelativeLayout rlChannelContainer;

  @NonNull
  public final RecyclerView channelRecyclerview;

  @NonNull
  public final CarouselView3 carousel;

  @NonNull
  public final TextView tvCurrentProgramName;

  @NonNull
  public final TextView tvProgramGuides;

  @NonNull
  public final RelativeLayout rlFeaturedPrograms;

  private FragmentRftAywBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlChannelContainer, @NonNull RecyclerView channelRecyclerview, @NonNull CarouselView3 carousel, @NonNull TextView tvCurrentProgramName, @NonNull TextView tvProgramGuides, @NonNull RelativeLayout rlFeaturedPrograms) {
    this.rootView = rootView;
    this.rlChannelContainer = rlChannelContainer;
    this.channelRecyclerview = channelRecyclerview;
    this.carousel = carousel;
    this.tvCurrentProgramName = tvCurrentProgramName;
    this.tvProgramGuides = tvProgramGuides;
    this.rlFeaturedPrograms = rlFeaturedPrograms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_rft_ayw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftAywBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing id behind. For example,
    // with the channel container and list found but no carousel, the block breaks with id equal to
    // R.id.carousel, and the later lookups are never tried.
    missingId: {
      id = R.id.rl_channel_container;
      RelativeLayout rlChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelContainer == null) {
        break missingId;
      }

      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView3 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.tv_current_program_name;
      TextView tvCurrentProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgramName == null) {
        break missingId;
      }

      id = R.id.tv_program_guides;
      TextView tvProgramGuides = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramGuides == null) {
        break missingId;
      }

      id = R.id.rl_featured_programs;
      RelativeLayout rlFeaturedPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedPrograms == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentRftAywBinding((LinearLayout) rootView, rlChannelContainer, channelRecyclerview, carousel, tvCurrentProgramName, tvProgramGuides, rlFeaturedPrograms);
    }
    // Converts the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view is reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
