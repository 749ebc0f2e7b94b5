/*
 * Looks up fifteen required views by id into InputQuestionActivity's fields and keeps the three
 * clickable ones in its own fields. Every lookup happens in the constructor, so a missing id fails
 * at binding time rather than on first use. unbind nulls every field it set and detaches the three
 * listeners.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.subscribe.R;

/**
 * Binds the views of InputQuestionActivity into its fields and routes the clicks to onClick;
 * unbind clears them and may run only once.
 */
public class InputQuestionActivity_ViewBinding implements Unbinder {
  public InputQuestionActivity target;

  public View tvConfirmView;

  public View leftBtnView;

  public View ivRecordCloseView;

  @UiThread
  public InputQuestionActivity_ViewBinding(InputQuestionActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputQuestionActivity_ViewBinding(final InputQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first so the same view can be kept in tvConfirmView for detaching later. The
    // quoted text names the field and method in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
    tvConfirmView = view;
    // Each of the three click listeners forwards to the same onClick, which must switch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views are matched by layout id, not field name; for example, tv_recordSet fills
    // mTvRecordPromptTop and rv_choose_pic fills qaChoosePicRecycler. Renaming an id requires
    // changing the line that finds it.
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.qa_content, "field 'qaContent'", EditText.class);
    target.qaLength = Utils.findRequiredViewAsType(source, R.id.qa_length, "field 'qaLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.openButton, "field 'openButton'", MyToggleButton.class);
    target.ll_public_choose = Utils.findRequiredViewAsType(source, R.id.ll_public_choose, "field 'll_public_choose'", LinearLayout.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onClick'");
    target.ivRecordClose = Utils.castView(view, R.id.iv_record_close, "field 'ivRecordClose'", ImageView.class);
    ivRecordCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.view_record_player, "field 'recordView'", XYRecordPlayer.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.qaChoosePicRecycler = Utils.findRequiredViewAsType(source, R.id.rv_choose_pic, "field 'qaChoosePicRecycler'", RecyclerView.class);
    target.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    target.mTvRecordPromptTop = Utils.findRequiredViewAsType(source, R.id.tv_recordSet, "field 'mTvRecordPromptTop'", TextView.class);
    target.mTvRecordPrompt = Utils.findRequiredViewAsType(source, R.id.tv_recordPrompt, "field 'mTvRecordPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputQuestionActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so no code may touch them once unbind has run.
    target.rightTv = null;
    target.qaContent = null;
    target.qaLength = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.openButton = null;
    target.ll_public_choose = null;
    target.ivRecord = null;
    target.ivRecordClose = null;
    target.recordView = null;
    target.tvCancel = null;
    target.qaChoosePicRecycler = null;
    target.lottie_view = null;
    target.mTvRecordPromptTop = null;
    target.mTvRecordPrompt = null;

    // Removing each listener also drops its reference to the activity, since every listener calls
    // target.onClick.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    ivRecordCloseView.setOnClickListener(null);
    ivRecordCloseView = null;
  }
}
