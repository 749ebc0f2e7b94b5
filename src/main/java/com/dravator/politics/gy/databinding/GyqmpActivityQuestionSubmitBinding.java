/*
 * Looks up the 20 views of the question submit layout by id and holds them as non-null fields.
 * inflate inflates the layout without attaching it, optionally adds the root to the parent, and
 * hands the root to bind. bind finds each view in a fixed sequence and builds the binding only
 * when all of them are present. Otherwise it throws, naming the first missing id. getRoot returns
 * the layout's root FrameLayout.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.text.SpannableTextView;
import net.dravator.gyqmp.ui.widgets.picker.DeptPickerView;

import com.dravator.politics.gy.R;

/**
 * View binding of gyqmp_activity_question_submit (as the viewbinding library generates it): its views by id.
 */
public final class GyqmpActivityQuestionSubmitBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to FrameLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null once bind has succeeded.
   */
  @NonNull
  public final SpannableTextView tvTopTips;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvAcceptUnit;

  @NonNull
  public final TextView tvDistrictCounty;

  @NonNull
  public final TextView tvMessageField;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final RecyclerView recyclerAttach;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivAddressDelete;

  @NonNull
  public final Button btnRefill;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout rlPickerViewContainer;

  @NonNull
  public final View rlBlank;

  @NonNull
  public final DeptPickerView pickerView;

  /**
   * Private, so bind is the only way to build a binding, and only after every view has been found.
   */
  private GyqmpActivityQuestionSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull SpannableTextView tvTopTips,
      @NonNull EditText etTitle,
      @NonNull TextView tvAcceptUnit,
      @NonNull TextView tvDistrictCounty,
      @NonNull TextView tvMessageField,
      @NonNull TextView tvMessageType,
      @NonNull EditText etContent,
      @NonNull TextView tvContentCount,
      @NonNull RecyclerView recyclerAttach,
      @NonNull TextView tvUserType,
      @NonNull EditText etName,
      @NonNull EditText etIdentityNumber,
      @NonNull TextView tvPhone,
      @NonNull EditText etAddress,
      @NonNull ImageView ivAddressDelete,
      @NonNull Button btnRefill,
      @NonNull Button btnSubmit,
      @NonNull RelativeLayout rlPickerViewContainer,
      @NonNull View rlBlank,
      @NonNull DeptPickerView pickerView) {
    // Stores the views as passed without checks, since bind has already checked each one.
    this.rootView = rootView;
    this.tvTopTips = tvTopTips;
    this.etTitle = etTitle;
    this.tvAcceptUnit = tvAcceptUnit;
    this.tvDistrictCounty = tvDistrictCounty;
    this.tvMessageField = tvMessageField;
    this.tvMessageType = tvMessageType;
    this.etContent = etContent;
    this.tvContentCount = tvContentCount;
    this.recyclerAttach = recyclerAttach;
    this.tvUserType = tvUserType;
    this.etName = etName;
    this.etIdentityNumber = etIdentityNumber;
    this.tvPhone = tvPhone;
    this.etAddress = etAddress;
    this.ivAddressDelete = ivAddressDelete;
    this.btnRefill = btnRefill;
    this.btnSubmit = btnSubmit;
    this.rlPickerViewContainer = rlPickerViewContainer;
    this.rlBlank = rlBlank;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static GyqmpActivityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GyqmpActivityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned root is the layout root itself; a
    // given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.gyqmp_activity_question_submit, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs on the root in both cases, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static GyqmpActivityQuestionSubmitBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A labelled block: any failed lookup breaks out to the throw below and skips the return.
    missingId: {
      id = R.id.tvTopTips;
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself never
      // matches. The result is cast to the declared type on assignment, and a view of another
      // class throws ClassCastException.
      SpannableTextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // For example, if etTitle is absent, id is now R.id.etTitle, the break skips the remaining
      // 18 lookups, and the message names etTitle's resource.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvAcceptUnit;
      TextView tvAcceptUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptUnit == null) {
        break missingId;
      }

      id = R.id.tvDistrictCounty;
      TextView tvDistrictCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictCounty == null) {
        break missingId;
      }

      id = R.id.tvMessageField;
      TextView tvMessageField = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageField == null) {
        break missingId;
      }

      id = R.id.tvMessageType;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.recyclerAttach;
      RecyclerView recyclerAttach = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttach == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etIdentityNumber;
      EditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ivAddressDelete;
      ImageView ivAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDelete == null) {
        break missingId;
      }

      id = R.id.btnRefill;
      Button btnRefill = ViewBindings.findChildViewById(rootView, id);
      if (btnRefill == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlPickerViewContainer;
      RelativeLayout rlPickerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPickerViewContainer == null) {
        break missingId;
      }

      id = R.id.rlBlank;
      // Declared as a plain View, so a view of any class with this id is accepted.
      View rlBlank = ViewBindings.findChildViewById(rootView, id);
      if (rlBlank == null) {
        break missingId;
      }

      id = R.id.pickerView;
      DeptPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      // Reached only when all 20 lookups have found a view.
      return new GyqmpActivityQuestionSubmitBinding((FrameLayout) rootView, tvTopTips, etTitle, tvAcceptUnit, tvDistrictCounty, tvMessageField, tvMessageType, etContent, tvContentCount, recyclerAttach, tvUserType, etName, etIdentityNumber, tvPhone, etAddress, ivAddressDelete, btnRefill, btnSubmit, rlPickerViewContainer, rlBlank, pickerView);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message
    // identifies the view even across modules.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the missing name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
