/*
 * Connects MediaDetailActivity's fields to the views of its layout and sends taps on seven views
 * to the activity's onClick. The constructor finds each view by id under source, checks its class
 * and stores it in the matching field of the target. A view that is missing or of another class
 * makes the lookup throw. The seven clickable views are also kept in this object's own fields,
 * because unbind has to remove their listeners after it clears the target's fields.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.dravator.basic.subscribe.R;

/**
 * Binds the views of MediaDetailActivity into its fields and routes the clicks to onClick;
 * unbind clears them and may run only once.
 */
public class MediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  public MediaDetailActivity target;

  /**
   * Kept so unbind can remove the ic_back listener; each View field below serves the same purpose
   * for its own id.
   */
  public View icBackView;

  public View mEmptyLayoutView;

  public View mediaFocusIconView;

  public View mediaShareIconView;

  public View qaPersonalQuestionView;

  public View qaPersonalLettersView;

  public View icBlackBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing under source
    // or the view has another class.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.empty_view_no_service = Utils.findRequiredViewAsType(source, R.id.empty_view_no_service, "field 'empty_view_no_service'", EmptyLayout.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableText'", ShrinkHtmlTextView.class);
    target.flNonPublic = Utils.findRequiredViewAsType(source, R.id.fl_non_public, "field 'flNonPublic'", FrameLayout.class);
    // Looked up as a plain View first, because the same view both fills a field and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // The debouncing listener drops a quick repeat tap. onClick receives the tapped view and has
    // to tell the seven sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The empty layout is clickable as well; its taps reach the same onClick.
    view = Utils.findRequiredView(source, R.id.mEmptyLayout, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    mEmptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.mEmptyLayoutContainer, "field 'mEmptyLayoutContainer'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The follow icon is bound as a TextView; the cast throws if the layout declares another class
    // for this id.
    view = Utils.findRequiredView(source, R.id.media_focus_icon, "field 'mediaFocusIcon' and method 'onClick'");
    target.mediaFocusIcon = Utils.castView(view, R.id.media_focus_icon, "field 'mediaFocusIcon'", TextView.class);
    mediaFocusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share icon is bound as an ImageView and its taps also reach onClick.
    view = Utils.findRequiredView(source, R.id.media_share_icon, "field 'mediaShareIcon' and method 'onClick'");
    target.mediaShareIcon = Utils.castView(view, R.id.media_share_icon, "field 'mediaShareIcon'", ImageView.class);
    mediaShareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The field name differs from the id here: qa_personal_question fills personaQuestionBtn.
    view = Utils.findRequiredView(source, R.id.qa_personal_question, "field 'personaQuestionBtn' and method 'onClick'");
    target.personaQuestionBtn = Utils.castView(view, R.id.qa_personal_question, "field 'personaQuestionBtn'", TextView.class);
    qaPersonalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.personal_head_img, "field 'personalHeadImg'", ImageView.class);
    // qa_personal_letters fills personalLetters and sends its taps to onClick.
    view = Utils.findRequiredView(source, R.id.qa_personal_letters, "field 'personalLetters' and method 'onClick'");
    target.personalLetters = Utils.castView(view, R.id.qa_personal_letters, "field 'personalLetters'", TextView.class);
    qaPersonalLettersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
    target.personalRank = Utils.findRequiredViewAsType(source, R.id.personal_rank, "field 'personalRank'", TextView.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_viewPager, "field 'rlViewPager'", RelativeLayout.class);
    target.rl_head_container = Utils.findRequiredViewAsType(source, R.id.rl_head_container, "field 'rl_head_container'", RelativeLayout.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_personal_sign, "field 'tvPersonalSign'", TextView.class);
    target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroduction'", NestedScrollView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
    // This id only gets a click listener and has no field on the activity, so unbind has nothing
    // to clear for it on the target.
    view = Utils.findRequiredView(source, R.id.ic_black_back, "method 'onClick'");
    icBlackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every binding: first the activity's fields, then the listeners on the seven click
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there needs a matching line
    // here.
    target.ctl = null;
    target.tvEmptyTitle = null;
    target.empty_view_no_service = null;
    target.expandableText = null;
    target.flNonPublic = null;
    target.icBack = null;
    target.ivHeadBg = null;
    target.ll_title_container = null;
    target.mAppBarLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyLayoutContainer = null;
    target.mIndicator = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mediaFocusIcon = null;
    target.mediaShareIcon = null;
    target.nestedScrollView = null;
    target.personaQuestionBtn = null;
    target.personalHeadImg = null;
    target.personalLetters = null;
    target.personalName = null;
    target.personalRank = null;
    target.rlViewPager = null;
    target.rl_head_container = null;
    target.detailTitle = null;
    target.tvFansCount = null;
    target.tvPersonalSign = null;
    target.userIntroduction = null;
    target.vipImg = null;

    // Removing each listener drops the reference it holds to the activity through the final target
    // parameter.
    icBackView.setOnClickListener(null);
    icBackView = null;
    mEmptyLayoutView.setOnClickListener(null);
    mEmptyLayoutView = null;
    mediaFocusIconView.setOnClickListener(null);
    mediaFocusIconView = null;
    mediaShareIconView.setOnClickListener(null);
    mediaShareIconView = null;
    qaPersonalQuestionView.setOnClickListener(null);
    qaPersonalQuestionView = null;
    qaPersonalLettersView.setOnClickListener(null);
    qaPersonalLettersView = null;
    icBlackBackView.setOnClickListener(null);
    icBlackBackView = null;
  }
}
