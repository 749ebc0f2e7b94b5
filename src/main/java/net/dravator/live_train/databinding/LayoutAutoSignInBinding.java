/*
 * Binds the views of R.layout.layout_auto_sign_in: a LinearLayout root and three required
 * children, ivSignInSuc, tvKnow and tvTitle. inflate builds the layout and delegates to bind. bind
 * either returns a binding with every field set or throws an exception naming the first missing
 * id.
 */
package net.dravator.live_train.databinding;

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

import net.dravator.live_train.R;

public final class LayoutAutoSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignInSuc;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  private LayoutAutoSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignInSuc,
      @NonNull TextView tvKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSignInSuc = ivSignInSuc;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always the layout's own
    // LinearLayout; it is attached by hand below only if asked.
    View root = inflater.inflate(R.layout.layout_auto_sign_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If tv_know and tv_title are both missing, the exception names
      // tv_know.
      id = R.id.iv_sign_in_suc;
      ImageView ivSignInSuc = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInSuc == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new LayoutAutoSignInBinding((LinearLayout) rootView, ivSignInSuc, tvKnow, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
