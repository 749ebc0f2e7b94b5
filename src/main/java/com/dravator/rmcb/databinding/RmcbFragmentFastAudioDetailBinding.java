/*
 * Wraps the view tree of the rmcb_fragment_fast_audio_detail layout and exposes its four required
 * child views as typed final fields. Callers get an instance from inflate, which inflates the
 * layout and passes it to bind, or from bind on a tree that is already inflated. bind is the one
 * place that looks the views up and calls the private constructor, so every instance holds
 * non-null references.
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

import com.dravator.rmcb.work.widget.AudioPlayerView;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_fragment_fast_audio_detail (as the viewbinding library generates it): its views by id.
 */
public final class RmcbFragmentFastAudioDetailBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final TextView descTv;

  private RmcbFragmentFastAudioDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView channelTv,
      @NonNull AudioPlayerView audioPlayer,
      @NonNull TextView descTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.channelTv = channelTv;
    this.audioPlayer = audioPlayer;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbFragmentFastAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbFragmentFastAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot is
    // always false and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.rmcb_fragment_fast_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbFragmentFastAudioDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id set to the first missing view. For
    // example, if titleTv exists but channelTv does not, lookup stops there and the message names
    // channelTv's resource.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.audioPlayer;
      AudioPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new RmcbFragmentFastAudioDetailBinding((LinearLayout) rootView, titleTv, channelTv, audioPlayer, descTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
