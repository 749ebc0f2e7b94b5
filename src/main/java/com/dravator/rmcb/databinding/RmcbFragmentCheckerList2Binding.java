/*
 * Binds rmcb_fragment_checker_list2 to a LinearLayout root and six views: a LinearLayout, a
 * HorizontalScrollView, two TextViews and two RecyclerViews. bind finds them in field order and
 * builds the holder in one constructor call once all six exist. The first missing id ends the
 * search and is named in the thrown exception. selectRecyclerView and recyclerView are separate
 * fields found by distinct ids, so neither lookup can return the other's view.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_fragment_checker_list2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbFragmentCheckerList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deptLayout;

  /**
   * As an Android HorizontalScrollView, this view accepts only one direct child.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView selectNameTv;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Private; receives the six views from bind unchanged.
   */
  private RmcbFragmentCheckerList2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deptLayout,
      @NonNull HorizontalScrollView scrollView,
      @NonNull TextView selectNameTv,
      @NonNull RecyclerView selectRecyclerView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.deptLayout = deptLayout;
    this.scrollView = scrollView;
    this.selectNameTv = selectNameTv;
    this.selectRecyclerView = selectRecyclerView;
    this.recyclerView = recyclerView;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbFragmentCheckerList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot and supply any LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbFragmentCheckerList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent. The root is
    // attached manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.rmcb_fragment_checker_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbFragmentCheckerList2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id kept at that view's id. For example, if
    // recyclerView is absent, confirmTv is never searched and the message names recyclerView.
    missingId: {
      id = R.id.deptLayout;
      LinearLayout deptLayout = ViewBindings.findChildViewById(rootView, id);
      if (deptLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectNameTv;
      TextView selectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNameTv == null) {
        break missingId;
      }

      id = R.id.selectRecyclerView;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass, so a wrong root type raises
      // ClassCastException rather than the missing-view error.
      return new RmcbFragmentCheckerList2Binding((LinearLayout) rootView, deptLayout, scrollView, selectNameTv, selectRecyclerView, recyclerView, confirmTv);
    }
    // getResourceName expands the failing id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
