/*
 * Gives typed, non-null access to the views of rmcb_activity_channel_select2. Both inflate
 * overloads delegate to bind, which resolves five child ids in a fixed order and builds the
 * binding only when all are found; otherwise it throws with the missing id's name. The layout root
 * has to be a LinearLayout for the cast in bind.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_channel_select2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityChannelSelect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView stepRecyclerView;

  /**
   * Distinct from stepRecyclerView and selectRecyclerView; each is found by its own id, so
   * swapping ids in the layout would silently swap the lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private RmcbActivityChannelSelect2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView stepRecyclerView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectLayout,
      @NonNull RecyclerView selectRecyclerView,
      @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.stepRecyclerView = stepRecyclerView;
    this.recyclerView = recyclerView;
    this.selectLayout = selectLayout;
    this.selectRecyclerView = selectRecyclerView;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityChannelSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityChannelSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is used only to build
    // LayoutParams, and a manual addView follows when asked.
    View root = inflater.inflate(R.layout.rmcb_activity_channel_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityChannelSelect2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that lookup's id, skipping
    // the constructor call.
    missingId: {
      id = R.id.stepRecyclerView;
      RecyclerView stepRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectRecyclerView;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field handed to the constructor is
      // non-null.
      return new RmcbActivityChannelSelect2Binding((LinearLayout) rootView, stepRecyclerView, recyclerView, selectLayout, selectRecyclerView, confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an inflation error, is how a layout lacking a required id shows
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
