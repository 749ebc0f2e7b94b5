/*
 * Binds the seven child views of rmcb_activity_create_audio2 and its LinearLayout root to final
 * fields. Both inflate overloads feed the inflated tree to bind, which resolves the ids one after
 * another and constructs the binding only when none is missing; otherwise it throws, naming the
 * first absent id.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_create_audio2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityCreateAudio2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText titleEdt;

  @NonNull
  public final TextView titleCountTv;

  @NonNull
  public final EditText descEdt;

  @NonNull
  public final TextView descCountTv;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final TextView uploadVideoTv;

  /**
   * auditionTv is the last id checked, so it is reported only when every earlier view exists.
   */
  @NonNull
  public final TextView auditionTv;

  private RmcbActivityCreateAudio2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText titleEdt,
      @NonNull TextView titleCountTv,
      @NonNull EditText descEdt,
      @NonNull TextView descCountTv,
      @NonNull ImageView videoCoverIv,
      @NonNull TextView uploadVideoTv,
      @NonNull TextView auditionTv) {
    this.rootView = rootView;
    this.titleEdt = titleEdt;
    this.titleCountTv = titleCountTv;
    this.descEdt = descEdt;
    this.descCountTv = descCountTv;
    this.videoCoverIv = videoCoverIv;
    this.uploadVideoTv = uploadVideoTv;
    this.auditionTv = auditionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityCreateAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityCreateAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a parent still gives the root the parent's
    // LayoutParams; the add is then done explicitly.
    View root = inflater.inflate(R.layout.rmcb_activity_create_audio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityCreateAudio2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so when a break happens id names the view that was being
    // searched.
    missingId: {
      id = R.id.titleEdt;
      EditText titleEdt = ViewBindings.findChildViewById(rootView, id);
      if (titleEdt == null) {
        break missingId;
      }

      id = R.id.titleCountTv;
      TextView titleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCountTv == null) {
        break missingId;
      }

      id = R.id.descEdt;
      EditText descEdt = ViewBindings.findChildViewById(rootView, id);
      if (descEdt == null) {
        break missingId;
      }

      id = R.id.descCountTv;
      TextView descCountTv = ViewBindings.findChildViewById(rootView, id);
      if (descCountTv == null) {
        break missingId;
      }

      // Typed as ImageView; if the layout put another view type under this id, the lookup's cast
      // would throw ClassCastException instead of the missing-view error.
      id = R.id.videoCoverIv;
      ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.uploadVideoTv;
      TextView uploadVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      id = R.id.auditionTv;
      TextView auditionTv = ViewBindings.findChildViewById(rootView, id);
      if (auditionTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RmcbActivityCreateAudio2Binding((LinearLayout) rootView, titleEdt, titleCountTv, descEdt, descCountTv, videoCoverIv, uploadVideoTv, auditionTv);
    }
    // Worked case: with auditionTv absent, id is R.id.auditionTv and the exception message ends
    // with its resource name, <package>:id/auditionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
