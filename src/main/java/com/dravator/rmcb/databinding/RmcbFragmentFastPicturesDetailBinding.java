/*
 * Holds typed references to the four required views of the rmcb_fragment_fast_pictures_detail
 * layout, under a LinearLayout root. Those views include a ViewPager and a nested LinearLayout.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order and throws if
 * any is absent, so a returned object never carries a null field.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_fragment_fast_pictures_detail (as the viewbinding library generates it): its views by id.
 */
public final class RmcbFragmentFastPicturesDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvShortTitle;

  @NonNull
  public final TextView tvImageDesc;

  private RmcbFragmentFastPicturesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager imagePager,
      @NonNull LinearLayout llInfo,
      @NonNull TextView tvShortTitle,
      @NonNull TextView tvImageDesc) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.llInfo = llInfo;
    this.tvShortTitle = tvShortTitle;
    this.tvImageDesc = tvImageDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbFragmentFastPicturesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbFragmentFastPicturesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rmcb_fragment_fast_pictures_detail, parent, false);
    // Attaching happens here rather than in the inflater, because inflate with attachToRoot true
    // would return parent instead of the inflated root. This way bind always receives the root
    // itself. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbFragmentFastPicturesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw below with id still naming that view, and
    // later lookups are skipped.
    missingId: {
      id = R.id.imagePager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvShortTitle;
      TextView tvShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTitle == null) {
        break missingId;
      }

      id = R.id.tvImageDesc;
      TextView tvImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDesc == null) {
        break missingId;
      }

      return new RmcbFragmentFastPicturesDetailBinding((LinearLayout) rootView, imagePager, llInfo, tvShortTitle, tvImageDesc);
    }
    // Gives the full resource name of the first missing id, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
