/*
 * Binds the rmcb_fragment_manuscript_list2 layout: a LinearLayout root plus six required children.
 * Among them are two RecyclerViews, a SmartRefreshLayout and a LinearLayout, followed by two
 * TextViews. inflate creates the tree and hands it to bind, which resolves the six ids one after
 * another. bind either returns a fully populated instance or throws, so callers can use every
 * public field without null checks.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_fragment_manuscript_list2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbFragmentManuscriptList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * typeRecyclerView and recyclerView are bound to different ids and are not interchangeable.
   */
  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView submitTv;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private RmcbFragmentManuscriptList2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout operateLayout,
      @NonNull TextView cancelTv,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.operateLayout = operateLayout;
    this.cancelTv = cancelTv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbFragmentManuscriptList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbFragmentManuscriptList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while still returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.rmcb_fragment_manuscript_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbFragmentManuscriptList2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it identifies which of the six views was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first, counting from
      // typeRecyclerView, is reported.
      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.operateLayout;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new RmcbFragmentManuscriptList2Binding((LinearLayout) rootView, typeRecyclerView, refreshLayout, recyclerView, operateLayout, cancelTv, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException with the resource name, instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
