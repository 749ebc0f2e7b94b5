/*
 * Binds rmcb_activity_pending_review to its LinearLayout root, a TabLayout and a ViewPager2. bind
 * looks up tabLayout then viewpager, and returns a holder only when both exist. Otherwise it
 * throws a NullPointerException naming the missing id. The class only stores the two references
 * and does not connect the tabs to the pager.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_pending_review (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityPendingReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; every instance comes from bind with both views already found.
   */
  private RmcbActivityPendingReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityPendingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityPendingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back this layout's root for bind. When attachToParent
    // is true, the root is added to parent manually.
    View root = inflater.inflate(R.layout.rmcb_activity_pending_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityPendingReviewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the id that failed. For example, a missing viewpager is reported by its
    // own name after tabLayout was found.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type raises ClassCastException, not the
      // missing-view exception.
      return new RmcbActivityPendingReviewBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // Builds the exception text from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
