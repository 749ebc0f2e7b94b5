/*
 * Binds the two EditTexts of rmcb_activity_create_manuscript and its LinearLayout root. inflate
 * and bind both end in bind, which looks up titleEdt then contentEdt and throws naming whichever
 * is missing first.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_create_manuscript (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityCreateManuscriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText titleEdt;

  @NonNull
  public final EditText contentEdt;

  private RmcbActivityCreateManuscriptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText titleEdt,
      @NonNull EditText contentEdt) {
    this.rootView = rootView;
    this.titleEdt = titleEdt;
    this.contentEdt = contentEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityCreateManuscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityCreateManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rmcb_activity_create_manuscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityCreateManuscriptBinding bind(@NonNull View rootView) {
    int id;
    // If titleEdt is missing, the break leaves id at R.id.titleEdt and contentEdt is never looked
    // up.
    missingId: {
      id = R.id.titleEdt;
      EditText titleEdt = ViewBindings.findChildViewById(rootView, id);
      if (titleEdt == null) {
        break missingId;
      }

      id = R.id.contentEdt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      // Both lookups succeeded, so the @NonNull fields receive real views; the cast needs a
      // LinearLayout root.
      return new RmcbActivityCreateManuscriptBinding((LinearLayout) rootView, titleEdt, contentEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
