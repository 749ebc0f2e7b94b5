/*
 * Binds rmcb_activity_fast_manuscript_detail, whose one bound child is a FrameLayout, under a
 * LinearLayout root. bind performs a single lookup and throws naming frameLayout if it is absent.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_fast_manuscript_detail (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityFastManuscriptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private RmcbActivityFastManuscriptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityFastManuscriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityFastManuscriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attachment, which needs that parent to
    // be non-null, is done by the branch below.
    View root = inflater.inflate(R.layout.rmcb_activity_fast_manuscript_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityFastManuscriptDetailBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labeled block, so id is set before the break and the error
    // path below works unchanged.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new RmcbActivityFastManuscriptDetailBinding((LinearLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of id, such as <package>:id/frameLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
