/*
 * Binds the views of rmcb_activity_choose_sign_channel by id: two FrameLayouts, two RecyclerViews,
 * a LinearLayout and a Button, under a LinearLayout root. Inflation and binding both end in bind,
 * which checks six ids in order and throws on the first one the tree lacks.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_choose_sign_channel (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityChooseSignChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id fl_container, the one snake_case id in this layout, so error messages show
   * fl_container rather than flContainer.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared as LinearLayout, so the view under clBottom must be one or the cast in the lookup
   * fails.
   */
  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final Button btnSign;

  private RmcbActivityChooseSignChannelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout flContainer,
      @NonNull LinearLayout clBottom,
      @NonNull RecyclerView recyclerSelect,
      @NonNull Button btnSign) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.flContainer = flContainer;
    this.clBottom = clBottom;
    this.recyclerSelect = recyclerSelect;
    this.btnSign = btnSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityChooseSignChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams that match the parent's type;
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static RmcbActivityChooseSignChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rmcb_activity_choose_sign_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityChooseSignChannelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id holding that id, and the
    // constructor below is skipped.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id is fl_container, so a failure here names id/fl_container in the exception.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.clBottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.recyclerSelect;
      RecyclerView recyclerSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelect == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new RmcbActivityChooseSignChannelBinding((LinearLayout) rootView, contentLayout, recyclerView, flContainer, clBottom, recyclerSelect, btnSign);
    }
    // getResourceName turns the numeric id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
