/*
 * Binds the views of LetterOfResidenceActivity into its fields and sends taps on six views to its
 * single onClick, which tells them apart by id. Each clickable view is kept in its own field so
 * that unbind can later detach its listener. The constructor that takes a root view does all the
 * lookups. unbind nulls the activity fields, removes every listener added here, and may run only
 * once.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LetterOfResidenceActivity_ViewBinding implements Unbinder {
  public LetterOfResidenceActivity target;

  public View leftBtnView;

  public View downloadLinkView;

  public View officialView;

  public View positiveDeleteView;

  public View btnView;

  public View officialPhotoView;

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(LetterOfResidenceActivity target) {
    // The decor view is the search root, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(final LetterOfResidenceActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredView call throws if its id is absent, and its description string goes into
    // the error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // Each DebouncingOnClickListener drops a tap that arrives before its re-enable step has run on
    // the main thread, so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_tv is only stored in its field and gets no click handler.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_download_link, "field 'tvDownLoadLink' and method 'onClick'");
    target.tvDownLoadLink = Utils.castView(view, R.id.tv_copy_download_link, "field 'tvDownLoadLink'", TextView.class);
    downloadLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_official, "field 'iv_official' and method 'onClick'");
    target.iv_official = Utils.castView(view, R.id.iv_official, "field 'iv_official'", ImageView.class);
    officialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
    positiveDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_official_photo has a click handler but no activity field; officialPhotoView holds it only
    // so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_official_photo, "method 'onClick'");
    officialPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterOfResidenceActivity target = this.target;
    // Bindings can be cleared once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tvDownLoadLink = null;
    target.iv_official = null;
    target.iv_positive_delete = null;
    target.tv_btn = null;

    // Listeners are removed so that the views no longer hold the activity through the anonymous
    // listener classes.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    downloadLinkView.setOnClickListener(null);
    downloadLinkView = null;
    officialView.setOnClickListener(null);
    officialView = null;
    positiveDeleteView.setOnClickListener(null);
    positiveDeleteView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    officialPhotoView.setOnClickListener(null);
    officialPhotoView = null;
  }
}
