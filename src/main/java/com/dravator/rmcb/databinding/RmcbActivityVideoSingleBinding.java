/*
 * Binds rmcb_activity_video_single to its LinearLayout root and the single XYVideoPlayer at id
 * player, throwing with that id's resource name if the player view is absent.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_video_single (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityVideoSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XYVideoPlayer player;

  /**
   * Private; only bind creates instances, after the player has been found.
   */
  private RmcbActivityVideoSingleBinding(@NonNull LinearLayout rootView,
      @NonNull XYVideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityVideoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityVideoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. The root is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.rmcb_activity_video_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityVideoSingleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report is player.
    missingId: {
      id = R.id.player;
      XYVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The root cast happens after the lookup; a root of another type throws ClassCastException.
      return new RmcbActivityVideoSingleBinding((LinearLayout) rootView, player);
    }
    // Resolves the player id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
