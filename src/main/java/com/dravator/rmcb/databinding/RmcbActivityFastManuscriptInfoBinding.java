/*
 * Binds the nine child views of rmcb_activity_fast_manuscript_info, including a FlexboxLayout from
 * the flexbox library, a RecyclerView and two Buttons, under a LinearLayout root. Callers obtain
 * it from inflate or bind, and inflate always finishes in bind. bind looks the ids up in field
 * order and returns a binding only when every one resolves, so no public field is ever null; a
 * missing id ends in a NullPointerException that names it.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_fast_manuscript_info (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityFastManuscriptInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextView channelTv;

  /**
   * Typed as FlexboxLayout though bound from the id flowLayout, so the layout must place a
   * FlexboxLayout under that id.
   */
  @NonNull
  public final FlexboxLayout flowLayout;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final LinearLayout listPictureLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button submitBtn;

  private RmcbActivityFastManuscriptInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelLayout,
      @NonNull TextView channelTv,
      @NonNull FlexboxLayout flowLayout,
      @NonNull LinearLayout coverLayout,
      @NonNull ImageView coverIv,
      @NonNull LinearLayout listPictureLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull Button saveBtn,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.channelLayout = channelLayout;
    this.channelTv = channelTv;
    this.flowLayout = flowLayout;
    this.coverLayout = coverLayout;
    this.coverIv = coverIv;
    this.listPictureLayout = listPictureLayout;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityFastManuscriptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityFastManuscriptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the branch below, not the inflater; true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.rmcb_activity_fast_manuscript_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityFastManuscriptInfoBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups, each setting id before it runs; the first null jumps out of this labeled block
    // with id naming that view.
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

      id = R.id.flowLayout;
      FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      // For example, if coverIv is missing, the first four lookups succeed, the break leaves id as
      // R.id.coverIv, and the last four are never tried.
      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.listPictureLayout;
      LinearLayout listPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (listPictureLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // submitBtn is last, so it is reported only when all eight earlier views exist.
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Only reached when all nine views are non-null; the cast needs a LinearLayout root.
      return new RmcbActivityFastManuscriptInfoBinding((LinearLayout) rootView, channelLayout, channelTv, flowLayout, coverLayout, coverIv, listPictureLayout, recyclerView, saveBtn, submitBtn);
    }
    // getResourceName gives the package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
