/*
 * Binds the views of R.layout.layout_item_q_a: a LinearLayout root with two required
 * SpannableTextView children, tvAnswer and tvAsk. inflate builds the layout and passes it to bind.
 * bind finds both children and returns a binding, or throws a NullPointerException naming the
 * missing id.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.text.SpannableTextView;

import net.dravator.live_train.R;

public final class LayoutItemQABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpannableTextView tvAnswer;

  @NonNull
  public final SpannableTextView tvAsk;

  /**
   * Private, so a binding exists only once bind has found both children.
   */
  private LayoutItemQABinding(@NonNull LinearLayout rootView, @NonNull SpannableTextView tvAnswer,
      @NonNull SpannableTextView tvAsk) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; if attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.layout_item_q_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_answer is checked before tv_ask, so when both are missing the message names tv_answer.
      id = R.id.tv_answer;
      // The assignment casts to SpannableTextView, so a plain TextView at this id throws
      // ClassCastException instead of the missing-view exception.
      SpannableTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      SpannableTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutItemQABinding((LinearLayout) rootView, tvAnswer, tvAsk);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
