/*
 * Binds a layout whose root is a LinearLayout with no child views to look up. Both inflate methods
 * inflate the layout and pass the root to bind, and bind only wraps the root for getRoot.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;

/** View binding of layout/activity_rft_program_more.xml. */
public final class ActivityRftProgramMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRftProgramMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftProgramMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftProgramMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rft_program_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftProgramMoreBinding bind(@NonNull View rootView) {
    // No lookup happens here; the cast needs the root to be a LinearLayout.
    return new ActivityRftProgramMoreBinding((LinearLayout) rootView);
  }
}
