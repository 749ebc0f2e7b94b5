/*
 * Binds rmcb_activity_transfer_review: a LinearLayout root plus seven views found by id, including
 * a FlexboxLayout and an EditText. bind looks them up in field order and builds the holder only
 * when all seven exist. Otherwise it throws with the resource name of the first missing id. The
 * fields are final, so the references fixed at bind time are the ones callers see.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_transfer_review (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityTransferReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final LinearLayout reviewerLayout;

  @NonNull
  public final TextView reviewerNameTv;

  /**
   * Bound as FlexboxLayout from the flexbox library. A layout that places another view type at
   * flowLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flowLayout;

  /**
   * Bound as EditText. If a non-editable TextView sits at this id, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText opinionEdt;

  @NonNull
  public final TextView descCountTv;

  /**
   * Private; stores the seven views exactly as bind found them.
   */
  private RmcbActivityTransferReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelLayout,
      @NonNull TextView channelTv,
      @NonNull LinearLayout reviewerLayout,
      @NonNull TextView reviewerNameTv,
      @NonNull FlexboxLayout flowLayout,
      @NonNull EditText opinionEdt,
      @NonNull TextView descCountTv) {
    this.rootView = rootView;
    this.channelLayout = channelLayout;
    this.channelTv = channelTv;
    this.reviewerLayout = reviewerLayout;
    this.reviewerNameTv = reviewerNameTv;
    this.flowLayout = flowLayout;
    this.opinionEdt = opinionEdt;
    this.descCountTv = descCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityTransferReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityTransferReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflated root, not parent, reaches bind. Attachment is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.rmcb_activity_transfer_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityTransferReviewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id left at that view's id. For example, if
    // opinionEdt is absent, descCountTv is never searched and the message names opinionEdt.
    missingId: {
      id = R.id.channelLayout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.reviewerLayout;
      LinearLayout reviewerLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewerLayout == null) {
        break missingId;
      }

      id = R.id.reviewerNameTv;
      TextView reviewerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewerNameTv == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.opinionEdt;
      EditText opinionEdt = ViewBindings.findChildViewById(rootView, id);
      if (opinionEdt == null) {
        break missingId;
      }

      id = R.id.descCountTv;
      TextView descCountTv = ViewBindings.findChildViewById(rootView, id);
      if (descCountTv == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass.
      return new RmcbActivityTransferReviewBinding((LinearLayout) rootView, channelLayout, channelTv, reviewerLayout, reviewerNameTv, flowLayout, opinionEdt, descCountTv);
    }
    // getResourceName supplies the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
