/*
 * Holds direct references to the views of R.layout.fragment_personal_center so callers can reach
 * them without their own id lookups. Instances come only from inflate or bind. inflate builds the
 * layout and passes its root to bind. bind looks up all thirteen required children and either
 * hands them to the private constructor or throws. Because bind rejects any missing view, every
 * public field is non-null once an instance exists, and getRoot returns the same ConstraintLayout
 * that bind was given.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.dravator.live_train.R;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind fills it by casting the
   * view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RCImageView ivUserHead;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llWatchRecord;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWatchTime;

  @NonNull
  public final TextView tvWatchTime1;

  @NonNull
  public final View view;

  @NonNull
  public final View viewHorizontal1;

  @NonNull
  public final View viewHorizontal2;

  @NonNull
  public final View viewHorizontal3;

  /**
   * Private, so the only way in is through bind, which has already checked every argument against
   * null.
   */
  private FragmentPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RCImageView ivUserHead,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llSignIn,
      @NonNull LinearLayout llWatchRecord, @NonNull TextView tvSignCount,
      @NonNull TextView tvUserName, @NonNull TextView tvWatchTime, @NonNull TextView tvWatchTime1,
      @NonNull View view, @NonNull View viewHorizontal1, @NonNull View viewHorizontal2,
      @NonNull View viewHorizontal3) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivUserHead = ivUserHead;
    this.llQuestion = llQuestion;
    this.llSignIn = llSignIn;
    this.llWatchRecord = llWatchRecord;
    this.tvSignCount = tvSignCount;
    this.tvUserName = tvUserName;
    this.tvWatchTime = tvWatchTime;
    this.tvWatchTime1 = tvWatchTime1;
    this.view = view;
    this.viewHorizontal1 = viewHorizontal1;
    this.viewHorizontal2 = viewHorizontal2;
    this.viewHorizontal3 = viewHorizontal3;
  }

  /**
   * Returns the view the layout was inflated into, which is the view a caller places in a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // that parent while leaving attachment to the step below. The returned view is therefore
    // always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including one inflated elsewhere.
   * rootView itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If both cl_top and iv_user_head are missing, the
      // message names cl_top.
      id = R.id.cl_top;
      // findChildViewById searches the views below rootView, so a matching id on rootView itself
      // does not count.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The result is cast to RCImageView on assignment, so a view with this id of another type
      // throws ClassCastException here rather than the missing-view exception.
      RCImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.ll_watch_record;
      LinearLayout llWatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (llWatchRecord == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_time1;
      TextView tvWatchTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_horizontal1;
      View viewHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal1 == null) {
        break missingId;
      }

      id = R.id.view_horizontal2;
      View viewHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal2 == null) {
        break missingId;
      }

      id = R.id.view_horizontal3;
      View viewHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal3 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every argument is non-null.
      return new FragmentPersonalCenterBinding((ConstraintLayout) rootView, clTop, ivUserHead,
          llQuestion, llSignIn, llWatchRecord, tvSignCount, tvUserName, tvWatchTime, tvWatchTime1,
          view, viewHorizontal1, viewHorizontal2, viewHorizontal3);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so the failure
    // surfaces at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
