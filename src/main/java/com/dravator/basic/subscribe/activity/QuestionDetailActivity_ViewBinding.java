/*
 * Looks up every view QuestionDetailActivity needs under a root view and stores each in the
 * activity's fields. On thirteen of them it sets a debounced listener that forwards clicks to the
 * activity's single onClick. A view that both fills a field and takes clicks is found once with
 * findRequiredView and then cast with castView. It is also kept in a field of this class so unbind
 * can later remove its listener. Views without clicks use findRequiredViewAsType instead. Every
 * lookup is required, so a missing id or a view of the wrong type stops construction with an
 * exception naming the field.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.subscribe.R;

/**
 * Binds the views of QuestionDetailActivity into its fields and routes the clicks to onClick;
 * unbind clears them and may run only once.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run.
   */
  public QuestionDetailActivity target;

  /**
   * These thirteen fields hold the clicked views themselves, the same objects stored in the
   * activity, so unbind can detach their listeners.
   */
  public View leftBtnView;

  public View rightBtnView;

  public View rightTvView;

  public View emptyViewView;

  public View ivPraiseView;

  public View tvServiceDetailEditView;

  public View qaListPicView;

  public View qaListPic2View;

  public View qaListPic3View;

  public View qaListPic4View;

  public View qaListPic5View;

  public View qaListPic6View;

  public View tvFeeStatusView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Searches the activity's whole decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    // Reused for each clicked view: it is found, cast, stored in this class and given a listener
    // before moving on.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the method, so a failure message says which binding
    // had no view.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    // castView checks the found view is an ImageView; a different type throws instead of storing a
    // wrong view.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    // The listener captures the final target and keeps calling it until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_btn, right_btn and right_tv all reach the same onClick, so the activity must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.right_btn, "field 'rightImg'", ImageView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextView; the clicked view passed to onClick is this same object.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightContent' and method 'onClick'");
    target.rightContent = Utils.castView(view, R.id.right_tv, "field 'rightContent'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here to mRecyclerView only fill fields; taps on them are not routed to onClick by
    // this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.mLottieAnimationView, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.ivQuestImg = Utils.findRequiredViewAsType(source, R.id.iv_quest_img, "field 'ivQuestImg'", ImageView.class);
    target.ivReplyImg = Utils.findRequiredViewAsType(source, R.id.iv_reply_img, "field 'ivReplyImg'", ImageView.class);
    target.tvQuestName = Utils.findRequiredViewAsType(source, R.id.tv_quest_name, "field 'tvQuestName'", TextView.class);
    target.tvQuestSign = Utils.findRequiredViewAsType(source, R.id.tv_quest_sign, "field 'tvQuestSign'", TextView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvReplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_reply_department, "field 'tvReplyDepartment'", TextView.class);
    target.detailAnswer = Utils.findRequiredViewAsType(source, R.id.detail_answer, "field 'detailAnswer'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
    target.tvQuestTime = Utils.findRequiredViewAsType(source, R.id.tv_quest_time, "field 'tvQuestTime'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    // Both players are typed as XYRecordPlayer; a plain view under either id would fail the type
    // check.
    target.rpv_question = Utils.findRequiredViewAsType(source, R.id.rpv_question, "field 'rpv_question'", XYRecordPlayer.class);
    target.rpv_anwser = Utils.findRequiredViewAsType(source, R.id.rpv_anwser, "field 'rpv_anwser'", XYRecordPlayer.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The empty layout is clickable too, so a tap on it reaches onClick like the buttons do.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit container, the praise tip and praise count are plain fields; only the praise icon
    // itself takes clicks.
    target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'llEditContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onClick'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'praiseCount'", TextView.class);
    target.tvPraiseTip = Utils.findRequiredViewAsType(source, R.id.tv_praise_tip, "field 'tvPraiseTip'", TextView.class);
    // The edit text view both fills a field and forwards clicks, so it is found once and kept in
    // tvServiceDetailEditView.
    view = Utils.findRequiredView(source, R.id.tv_service_detail_edit, "field 'tvServiceDetailEdit' and method 'onClick'");
    target.tvServiceDetailEdit = Utils.castView(view, R.id.tv_service_detail_edit, "field 'tvServiceDetailEdit'", TextView.class);
    tvServiceDetailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture layouts are plain containers; the clicks below land on the single pictures
    // inside them.
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", LinearLayout.class);
    target.pic_one_layout = Utils.findRequiredViewAsType(source, R.id.pic_one_layout, "field 'pic_one_layout'", FrameLayout.class);
    // Six picture views are bound one by one; all share onClick, which sees the tapped view and so
    // can tell which picture was tapped.
    view = Utils.findRequiredView(source, R.id.qa_list_pic, "field 'listPic1' and method 'onClick'");
    target.listPic1 = Utils.castView(view, R.id.qa_list_pic, "field 'listPic1'", ImageView.class);
    qaListPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as listPic1, for the second picture.
    view = Utils.findRequiredView(source, R.id.qa_list_pic_2, "field 'listPic2' and method 'onClick'");
    target.listPic2 = Utils.castView(view, R.id.qa_list_pic_2, "field 'listPic2'", ImageView.class);
    qaListPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, for the third picture.
    view = Utils.findRequiredView(source, R.id.qa_list_pic_3, "field 'listPic3' and method 'onClick'");
    target.listPic3 = Utils.castView(view, R.id.qa_list_pic_3, "field 'listPic3'", ImageView.class);
    qaListPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, for the fourth picture.
    view = Utils.findRequiredView(source, R.id.qa_list_pic_4, "field 'listPic4' and method 'onClick'");
    target.listPic4 = Utils.castView(view, R.id.qa_list_pic_4, "field 'listPic4'", ImageView.class);
    qaListPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, for the fifth picture.
    view = Utils.findRequiredView(source, R.id.qa_list_pic_5, "field 'listPic5' and method 'onClick'");
    target.listPic5 = Utils.castView(view, R.id.qa_list_pic_5, "field 'listPic5'", ImageView.class);
    qaListPic5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, for the sixth and last picture.
    view = Utils.findRequiredView(source, R.id.qa_list_pic_6, "field 'listPic6' and method 'onClick'");
    target.listPic6 = Utils.castView(view, R.id.qa_list_pic_6, "field 'listPic6'", ImageView.class);
    qaListPic6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts only fill fields and take no clicks here.
    target.picTwo = Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picTwo'", ConstraintLayout.class);
    target.picThree = Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picThree'", ConstraintLayout.class);
    target.picOne = Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picOne'", ConstraintLayout.class);
    target.includePersonalBig = Utils.findRequiredViewAsType(source, R.id.include_personal_big, "field 'includePersonalBig'", ConstraintLayout.class);
    target.replayParent = Utils.findRequiredViewAsType(source, R.id.replay_parent, "field 'replayParent'", LinearLayout.class);
    // Field and id differ: the field is tvPayPrompt while the id is tv_fee_status; the description
    // string uses the field name.
    view = Utils.findRequiredView(source, R.id.tv_fee_status, "field 'tvPayPrompt' and method 'onClick'");
    target.tvPayPrompt = Utils.castView(view, R.id.tv_fee_status, "field 'tvPayPrompt'", TextView.class);
    tvFeeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after this.target is
    // cleared.
    QuestionDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops referring to views after
    // unbind.
    target.title = null;
    target.leftBtn = null;
    target.rightImg = null;
    target.rightContent = null;
    target.refreshLayout = null;
    target.mLottieAnimationView = null;
    target.ivQuestImg = null;
    target.ivReplyImg = null;
    target.tvQuestName = null;
    target.tvQuestSign = null;
    target.tvReplyName = null;
    target.tvReplyDepartment = null;
    target.detailAnswer = null;
    target.questionContent = null;
    target.tvQuestTime = null;
    target.tvReplyTime = null;
    target.rpv_question = null;
    target.rpv_anwser = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.llEditContainer = null;
    target.ivPraise = null;
    target.praiseCount = null;
    target.tvPraiseTip = null;
    target.tvServiceDetailEdit = null;
    target.pic_layout = null;
    target.pic_one_layout = null;
    target.listPic1 = null;
    target.listPic2 = null;
    target.listPic3 = null;
    target.listPic4 = null;
    target.listPic5 = null;
    target.listPic6 = null;
    target.picTwo = null;
    target.picThree = null;
    target.picOne = null;
    target.includePersonalBig = null;
    target.replayParent = null;
    target.tvPayPrompt = null;

    // Each listener captures the activity, so removing them frees the views from it; every clicked
    // view is detached and then dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    tvServiceDetailEditView.setOnClickListener(null);
    tvServiceDetailEditView = null;
    qaListPicView.setOnClickListener(null);
    qaListPicView = null;
    qaListPic2View.setOnClickListener(null);
    qaListPic2View = null;
    qaListPic3View.setOnClickListener(null);
    qaListPic3View = null;
    qaListPic4View.setOnClickListener(null);
    qaListPic4View = null;
    qaListPic5View.setOnClickListener(null);
    qaListPic5View = null;
    qaListPic6View.setOnClickListener(null);
    qaListPic6View = null;
    tvFeeStatusView.setOnClickListener(null);
    tvFeeStatusView = null;
  }
}
