/*
 * Holds the views of rmcb_activity_create_atlas2: two EditTexts, two TextViews, a RecyclerView and
 * an ImageView under a LinearLayout root. A caller gets an instance from inflate or bind; bind
 * resolves all six ids and returns a binding only if each is present, otherwise throwing with the
 * missing name.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_create_atlas2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityCreateAtlas2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText titleEdt;

  @NonNull
  public final TextView titleCountTv;

  @NonNull
  public final EditText descEdt;

  @NonNull
  public final TextView descCountTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView addBtn;

  private RmcbActivityCreateAtlas2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText titleEdt,
      @NonNull TextView titleCountTv,
      @NonNull EditText descEdt,
      @NonNull TextView descCountTv,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView addBtn) {
    this.rootView = rootView;
    this.titleEdt = titleEdt;
    this.titleCountTv = titleCountTv;
    this.descEdt = descEdt;
    this.descCountTv = descCountTv;
    this.recyclerView = recyclerView;
    this.addBtn = addBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityCreateAtlas2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityCreateAtlas2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done after inflation by the branch below.
    View root = inflater.inflate(R.layout.rmcb_activity_create_atlas2, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since the parent may be null only in
      // the false case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityCreateAtlas2Binding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control leaves this block with id set to that view's id; for
    // example, a missing descEdt leaves id equal to R.id.descEdt and skips the three lookups after
    // it.
    missingId: {
      id = R.id.titleEdt;
      EditText titleEdt = ViewBindings.findChildViewById(rootView, id);
      if (titleEdt == null) {
        break missingId;
      }

      id = R.id.titleCountTv;
      TextView titleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCountTv == null) {
        break missingId;
      }

      id = R.id.descEdt;
      EditText descEdt = ViewBindings.findChildViewById(rootView, id);
      if (descEdt == null) {
        break missingId;
      }

      id = R.id.descCountTv;
      TextView descCountTv = ViewBindings.findChildViewById(rootView, id);
      if (descCountTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // All six views are non-null here, matching the @NonNull fields.
      return new RmcbActivityCreateAtlas2Binding((LinearLayout) rootView, titleEdt, titleCountTv, descEdt, descCountTv, recyclerView, addBtn);
    }
    // The label and this String share the name missingId, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
