/*
 * Binds rmcb_layout_checker_item2: a LinearLayout root with two TextViews, headView and nameTv,
 * and an ImageView, checkIv. The inflate overloads inflate the layout and defer to bind. bind
 * resolves the three ids in a fixed order and constructs the binding only if none is missing.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_layout_checker_item2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbLayoutCheckerItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound with the TextView type, so the view under R.id.headView is expected to be a TextView.
   */
  @NonNull
  public final TextView headView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView checkIv;

  private RmcbLayoutCheckerItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView headView,
      @NonNull TextView nameTv,
      @NonNull ImageView checkIv) {
    this.rootView = rootView;
    this.headView = headView;
    this.nameTv = nameTv;
    this.checkIv = checkIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbLayoutCheckerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbLayoutCheckerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params only; bind always receives the inflated root.
    View root = inflater.inflate(R.layout.rmcb_layout_checker_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbLayoutCheckerItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming it. Later ids are not checked, so at most one
    // missing view is reported per call.
    missingId: {
      id = R.id.headView;
      TextView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      return new RmcbLayoutCheckerItem2Binding((LinearLayout) rootView, headView, nameTv, checkIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout id is reported as a NullPointerException carrying the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
