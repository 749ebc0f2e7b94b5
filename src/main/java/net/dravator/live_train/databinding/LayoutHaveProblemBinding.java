/*
 * Binds the views of R.layout.layout_have_problem: a RelativeLayout root and seven required
 * children, namely etQuest, ivClose, tvQuestContent, tvQuestWordNum, tvSubmitQuest, tvTitle and
 * vDivider. Both inflate overloads end in bind. bind resolves each child under the root and
 * returns a binding only when all seven are present. Otherwise it throws a NullPointerException
 * carrying the first missing id's resource name, so a binding never holds a null field.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dravator.live_train.R;

public final class LayoutHaveProblemBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed EditText, so the view at et_quest must be an EditText or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText etQuest;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvQuestContent;

  @NonNull
  public final TextView tvQuestWordNum;

  @NonNull
  public final TextView tvSubmitQuest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Reached only from bind, after each of the seven children has been found.
   */
  private LayoutHaveProblemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etQuest,
      @NonNull ImageView ivClose, @NonNull TextView tvQuestContent,
      @NonNull TextView tvQuestWordNum, @NonNull TextView tvSubmitQuest, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etQuest = etQuest;
    this.ivClose = ivClose;
    this.tvQuestContent = tvQuestContent;
    this.tvQuestWordNum = tvQuestWordNum;
    this.tvSubmitQuest = tvSubmitQuest;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHaveProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no parent-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHaveProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout parameters; attachment is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.layout_have_problem, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call.
      parent.addView(root);
    }
    // Because bind follows addView, a failed lookup leaves the inflated view inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHaveProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if et_quest is missing the message names et_quest no matter what else is
      // absent.
      id = R.id.et_quest;
      EditText etQuest = ViewBindings.findChildViewById(rootView, id);
      if (etQuest == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_quest_content;
      TextView tvQuestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestContent == null) {
        break missingId;
      }

      id = R.id.tv_quest_word_num;
      TextView tvQuestWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestWordNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_quest;
      TextView tvSubmitQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitQuest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The search is confined to rootView's tree, so tv_title in other layouts, such as
      // layout_auto_sign_in, does not interfere.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new LayoutHaveProblemBinding((RelativeLayout) rootView, etQuest, ivClose,
          tvQuestContent, tvQuestWordNum, tvSubmitQuest, tvTitle, vDivider);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
