/*
 * Binds rmcb_activity_manuscript_review to its LinearLayout root and four views found by id: three
 * LinearLayouts and one TextView. Inflation always ends in bind, which stops at the first id it
 * cannot find and throws with that id's resource name. Otherwise bind returns a holder whose view
 * fields never change.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_manuscript_review (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityManuscriptReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myManuscriptLayout;

  @NonNull
  public final LinearLayout pendingReviewLayout;

  @NonNull
  public final LinearLayout draftsLayout;

  @NonNull
  public final TextView createTv;

  /**
   * Private; only bind calls it, and only once all four views have been found.
   */
  private RmcbActivityManuscriptReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myManuscriptLayout,
      @NonNull LinearLayout pendingReviewLayout,
      @NonNull LinearLayout draftsLayout,
      @NonNull TextView createTv) {
    this.rootView = rootView;
    this.myManuscriptLayout = myManuscriptLayout;
    this.pendingReviewLayout = pendingReviewLayout;
    this.draftsLayout = draftsLayout;
    this.createTv = createTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller is responsible for attaching getRoot.
   */
  @NonNull
  public static RmcbActivityManuscriptReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityManuscriptReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not parent. Attaching,
    // when requested, happens through addView below.
    View root = inflater.inflate(R.layout.rmcb_activity_manuscript_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityManuscriptReviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing id. For example, if draftsLayout
    // is absent, the message names draftsLayout and createTv is never searched.
    missingId: {
      id = R.id.myManuscriptLayout;
      LinearLayout myManuscriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (myManuscriptLayout == null) {
        break missingId;
      }

      id = R.id.pendingReviewLayout;
      LinearLayout pendingReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingReviewLayout == null) {
        break missingId;
      }

      id = R.id.draftsLayout;
      LinearLayout draftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftsLayout == null) {
        break missingId;
      }

      id = R.id.createTv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a LinearLayout surfaces as a
      // ClassCastException.
      return new RmcbActivityManuscriptReviewBinding((LinearLayout) rootView, myManuscriptLayout, pendingReviewLayout, draftsLayout, createTv);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
