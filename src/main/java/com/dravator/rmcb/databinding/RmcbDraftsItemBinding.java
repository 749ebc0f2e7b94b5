/*
 * Binds rmcb_drafts_item to a LinearLayout root and four views: contentLayout and three TextViews,
 * btnDelete among them. bind requires all four ids in field order and throws with the first
 * missing one's resource name. The root cast happens only after all lookups succeed. Each call to
 * inflate or bind yields its own holder, so each inflated item has separate references.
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
 * View binding of rmcb_drafts_item (as the viewbinding library generates it): its views by id.
 */
public final class RmcbDraftsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvManusTitle;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * Typed TextView despite its name. Because Button extends TextView, the layout may place either
   * here without bind failing.
   */
  @NonNull
  public final TextView btnDelete;

  /**
   * Private; fed only by bind once all four views exist.
   */
  private RmcbDraftsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView tvManusTitle,
      @NonNull TextView tvCreateTime,
      @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvManusTitle = tvManusTitle;
    this.tvCreateTime = tvCreateTime;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbDraftsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbDraftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. When a parent is passed, it
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.rmcb_drafts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbDraftsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view. For example, if
    // tvCreateTime is absent, btnDelete is never searched.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvManusTitle;
      TextView tvManusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManusTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrong root type fails with ClassCastException.
      return new RmcbDraftsItemBinding((LinearLayout) rootView, contentLayout, tvManusTitle, tvCreateTime, btnDelete);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
