/*
 * Holds typed references to the five child views of rmcb_activity_audio_record2 and its
 * RelativeLayout root. Both inflate overloads end in bind, which finds each child by id in field
 * order and builds the binding only when all are present; otherwise it throws, naming the first
 * missing id.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.work.widget.WorkBarChartView;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_activity_audio_record2 (as the viewbinding library generates it): its views by id.
 */
public final class RmcbActivityAudioRecord2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project's WorkBarChartView, so the layout must put that class under animView
   * or the implicit cast in the lookup throws ClassCastException.
   */
  @NonNull
  public final WorkBarChartView animView;

  @NonNull
  public final TextView recordTimeTv;

  @NonNull
  public final ImageView startRecordIv;

  @NonNull
  public final ImageView uploadIv;

  @NonNull
  public final ImageView pageCloseIv;

  private RmcbActivityAudioRecord2Binding(@NonNull RelativeLayout rootView,
      @NonNull WorkBarChartView animView,
      @NonNull TextView recordTimeTv,
      @NonNull ImageView startRecordIv,
      @NonNull ImageView uploadIv,
      @NonNull ImageView pageCloseIv) {
    this.rootView = rootView;
    this.animView = animView;
    this.recordTimeTv = recordTimeTv;
    this.startRecordIv = startRecordIv;
    this.uploadIv = uploadIv;
    this.pageCloseIv = pageCloseIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbActivityAudioRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached and without
    // LayoutParams built by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbActivityAudioRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes LayoutParams, and the branch below adds
    // the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rmcb_activity_audio_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmcbActivityAudioRecord2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the missing view and
    // skips the lookups after it.
    missingId: {
      id = R.id.animView;
      WorkBarChartView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.recordTimeTv;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
        break missingId;
      }

      id = R.id.startRecordIv;
      ImageView startRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (startRecordIv == null) {
        break missingId;
      }

      id = R.id.uploadIv;
      ImageView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      id = R.id.pageCloseIv;
      ImageView pageCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (pageCloseIv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new RmcbActivityAudioRecord2Binding((RelativeLayout) rootView, animView, recordTimeTv, startRecordIv, uploadIv, pageCloseIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with recordTimeTv absent, id is R.id.recordTimeTv and the message ends with
    // <package>:id/recordTimeTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
