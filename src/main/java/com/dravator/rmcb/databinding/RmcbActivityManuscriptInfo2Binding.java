/*
 * Turns the rmcb_activity_manuscript_info2 layout into a typed holder for its LinearLayout root
 * and fifteen views found by id. Both inflate overloads end in bind. bind looks up each id under
 * the root in field order. It either builds the holder in one constructor call or throws an
 * exception naming the first id it could not find. The holder keeps no state beyond its final view
 * references, which are fixed at bind time.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_manuscript_info2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityManuscriptInfo2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final RadioButton commonUseRb;

  @NonNull
  public final RadioButton specialUseRb;

  @NonNull
  public final LinearLayout lesseeLayout;

  @NonNull
  public final RecyclerView lesseeRecyclerView;

  /**
   * Bound as EditText, as are editorNameTv and sourceTv. If the layout puts a plain TextView at
   * this id, bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText authorNameTv;

  @NonNull
  public final EditText editorNameTv;

  @NonNull
  public final EditText sourceTv;

  @NonNull
  public final TextView depNameTv;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final RecyclerView attachRecyclerView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so an instance exists only after bind has found every view. Each argument is stored
   * unchanged.
   */
  private RmcbActivityManuscriptInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView channelTv,
      @NonNull RadioGroup typeRadioGroup,
      @NonNull RadioButton commonUseRb,
      @NonNull RadioButton specialUseRb,
      @NonNull LinearLayout lesseeLayout,
      @NonNull RecyclerView lesseeRecyclerView,
      @NonNull EditText authorNameTv,
      @NonNull EditText editorNameTv,
      @NonNull EditText sourceTv,
      @NonNull TextView depNameTv,
      @NonNull LinearLayout coverLayout,
      @NonNull ImageView coverIv,
      @NonNull RecyclerView attachRecyclerView,
      @NonNull Button saveBtn,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.channelTv = channelTv;
    this.typeRadioGroup = typeRadioGroup;
    this.commonUseRb = commonUseRb;
    this.specialUseRb = specialUseRb;
    this.lesseeLayout = lesseeLayout;
    this.lesseeRecyclerView = lesseeRecyclerView;
    this.authorNameTv = authorNameTv;
    this.editorNameTv = editorNameTv;
    this.sourceTv = sourceTv;
    this.depNameTv = depNameTv;
    this.coverLayout = coverLayout;
    this.coverIv = coverIv;
    this.attachRecyclerView = attachRecyclerView;
    this.saveBtn = saveBtn;
    this.submitBtn = submitBtn;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams. The
   * caller must attach getRoot itself.
   */
  @NonNull
  public static RmcbActivityManuscriptInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityManuscriptInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because true would make inflate return
    // parent instead of this layout's root. The parent is still passed so the root's layout_
    // attributes resolve against it. Attaching, when asked, is done by hand on the next lines,
    // which is meaningful only with a non-null parent.
    View root = inflater.inflate(R.layout.rmcb_activity_manuscript_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in field order and builds no holder unless all fifteen views are
   * present.
   */
  @NonNull
  public static RmcbActivityManuscriptInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw below, and id still
    // holds the id that failed. For example, if saveBtn is absent, id equals R.id.saveBtn and
    // submitBtn is never looked up.
    missingId: {
      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.typeRadioGroup;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.commonUseRb;
      RadioButton commonUseRb = ViewBindings.findChildViewById(rootView, id);
      if (commonUseRb == null) {
        break missingId;
      }

      id = R.id.specialUseRb;
      RadioButton specialUseRb = ViewBindings.findChildViewById(rootView, id);
      if (specialUseRb == null) {
        break missingId;
      }

      id = R.id.lesseeLayout;
      LinearLayout lesseeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lesseeLayout == null) {
        break missingId;
      }

      id = R.id.lesseeRecyclerView;
      RecyclerView lesseeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lesseeRecyclerView == null) {
        break missingId;
      }

      id = R.id.authorNameTv;
      EditText authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.editorNameTv;
      EditText editorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (editorNameTv == null) {
        break missingId;
      }

      id = R.id.sourceTv;
      EditText sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.depNameTv;
      TextView depNameTv = ViewBindings.findChildViewById(rootView, id);
      if (depNameTv == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.attachRecyclerView;
      RecyclerView attachRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A layout whose root is not a
      // LinearLayout therefore fails with ClassCastException, not the missing-view error.
      return new RmcbActivityManuscriptInfo2Binding((LinearLayout) rootView, channelTv, typeRadioGroup, commonUseRb, specialUseRb, lesseeLayout, lesseeRecyclerView, authorNameTv, editorNameTv, sourceTv, depNameTv, coverLayout, coverIv, attachRecyclerView, saveBtn, submitBtn);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than at the first use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
