/*
 * Wraps an inflated sc_activity_question_ask_detail layout, whose root is a CoordinatorLayout, in
 * an object with one public final field for each of its seventeen required child views. The two
 * inflate overloads inflate that layout and pass the root to bind, which may also be given a root
 * inflated some other way. bind looks the views up by id one after another and calls the private
 * constructor only when every lookup succeeded. So a returned binding never holds a null view.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import net.dravator.topics.R;

/** Typed views of sc_activity_question_ask_detail: the topic's header (image, title, content, comment count, follow), the collapsing toolbar, the tabs with their pages and the bottom row (opinion, share). */
public final class ScActivityQuestionAskDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomShare;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView scContent;

  @NonNull
  public final TextView scFollow;

  /**
   * Named after the id sc_q_a_bg, which bind looks up just before sc_qa_follow. scQaFollow below
   * and scFollow above are separate views with separate ids.
   */
  @NonNull
  public final ImageView scQABg;

  @NonNull
  public final TextView scQaFollow;

  @NonNull
  public final ViewPager2 scViewPager;

  @NonNull
  public final TabLayout tlTabs;

  /**
   * This is the AndroidX appcompat Toolbar. A platform android.widget.Toolbar under the toolbar id
   * would make the assignment in bind throw ClassCastException instead of producing a binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPassAnOpinion;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever class the layout uses under v_shadow is accepted.
   */
  @NonNull
  public final View vShadow;

  private ScActivityQuestionAskDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomShare,
      @NonNull ImageView ivImage,
      @NonNull ImageView ivMore,
      @NonNull TextView scContent,
      @NonNull TextView scFollow,
      @NonNull ImageView scQABg,
      @NonNull TextView scQaFollow,
      @NonNull ViewPager2 scViewPager,
      @NonNull TabLayout tlTabs,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvCommentNum,
      @NonNull TextView tvPassAnOpinion,
      @NonNull TextView tvQaTitle,
      @NonNull TextView tvTitle,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivBack = ivBack;
    this.ivBottomShare = ivBottomShare;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.scContent = scContent;
    this.scFollow = scFollow;
    this.scQABg = scQABg;
    this.scQaFollow = scQaFollow;
    this.scViewPager = scViewPager;
    this.tlTabs = tlTabs;
    this.toolbar = toolbar;
    this.tvCommentNum = tvCommentNum;
    this.tvPassAnOpinion = tvPassAnOpinion;
    this.tvQaTitle = tvQaTitle;
    this.tvTitle = tvTitle;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityQuestionAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityQuestionAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params suited to
    // it. Attaching is done separately below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sc_activity_question_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityQuestionAskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the id it is about to search into id. A null result breaks out of this
    // block before the constructor, leaving id pointing at the missing view.
    missingId: {
      // Lookups follow id-name order from appbar_layout to v_shadow, so with several views missing
      // the message names only the earliest of them in that order.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_share;
      ImageView ivBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShare == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.sc_content;
      TextView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.sc_follow;
      TextView scFollow = ViewBindings.findChildViewById(rootView, id);
      if (scFollow == null) {
        break missingId;
      }

      id = R.id.sc_q_a_bg;
      ImageView scQABg = ViewBindings.findChildViewById(rootView, id);
      if (scQABg == null) {
        break missingId;
      }

      id = R.id.sc_qa_follow;
      TextView scQaFollow = ViewBindings.findChildViewById(rootView, id);
      if (scQaFollow == null) {
        break missingId;
      }

      id = R.id.sc_view_pager;
      ViewPager2 scViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scViewPager == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_an_opinion;
      TextView tvPassAnOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvPassAnOpinion == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views. The cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ScActivityQuestionAskDetailBinding((CoordinatorLayout) rootView,
          appbarLayout,
          ivBack,
          ivBottomShare,
          ivImage,
          ivMore,
          scContent,
          scFollow,
          scQABg,
          scQaFollow,
          scViewPager,
          tlTabs,
          toolbar,
          tvCommentNum,
          tvPassAnOpinion,
          tvQaTitle,
          tvTitle,
          vShadow);
    }
    // Example: a layout lacking tv_comment_num leaves id equal to R.id.tv_comment_num. The message
    // then ends with the resource name in the package:id/tv_comment_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
