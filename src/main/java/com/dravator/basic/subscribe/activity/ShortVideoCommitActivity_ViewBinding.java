/*
 * The two constructors differ only in where the views are searched. The one-argument form searches
 * the activity window's decor view; the other searches any root it is given. A view that is both a
 * field and a click target is looked up once, cast into the activity's field, and also kept in a
 * matching View field of this binding so that unbind can later remove its listener. The back
 * button has no field on the activity and is held only here. Each listener set in the constructor
 * has a matching clear in unbind, and the two must stay paired.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

/**
 * Binds the views of ShortVideoCommitActivity into its fields and routes the clicks to onViewClicked;
 * unbind clears them and may run only once. The class names its views by numeric ids; each is bound here
 * by the name that onViewClicked compares against, the others by their field names, in the same order.
 */
public class ShortVideoCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null also marks the binding as
   * already cleared.
   */
  public ShortVideoCommitActivity target;

  /**
   * This field and the View fields below keep each click target so that unbind can still clear its
   * listener after the activity's fields are nulled.
   */
  public View tvChangeCoverView;

  public View ivFileImageView;

  public View llChannelLayoutView;

  public View tvSaveView;

  public View tvSubmitView;

  public View llConnectActivityView;

  public View ivBackView;

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(ShortVideoCommitActivity target) {
    // Uses the decor view as the search root, so the content view must already be set, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(final ShortVideoCommitActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is absent under source, and
    // the quoted description names the field in that message. findRequiredViewAsType also fails
    // when the view is not of the given class.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    // A view that is both a field and a click target is looked up untyped first, then castView
    // checks its type; the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_cover, "field 'tvChangeCover' and method 'onViewClicked'");
    target.tvChangeCover = Utils.castView(view, R.id.tv_change_cover, "field 'tvChangeCover'", TextView.class);
    tvChangeCoverView = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame after one is taken,
    // so a double tap reaches onViewClicked once. The clicked view is passed so onViewClicked can
    // tell the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edFileDesc = Utils.findRequiredViewAsType(source, R.id.ed_file_desc, "field 'edFileDesc'", EditText.class);
    target.edFileName = Utils.findRequiredViewAsType(source, R.id.ed_file_name, "field 'edFileName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_file_image, "field 'ivFileImage' and method 'onViewClicked'");
    target.ivFileImage = Utils.castView(view, R.id.iv_file_image, "field 'ivFileImage'", ImageView.class);
    ivFileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectChannel = Utils.findRequiredViewAsType(source, R.id.tv_select_channel, "field 'tvSelectChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_channel_layout, "field 'mChannelLayout' and method 'onViewClicked'");
    target.mChannelLayout = Utils.castView(view, R.id.ll_channel_layout, "field 'mChannelLayout'", LinearLayout.class);
    llChannelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dividerBelowMedia is kept as a plain View, so no type check is made on it.
    target.dividerBelowMedia = Utils.findRequiredView(source, R.id.divider_below_media, "field 'dividerBelowMedia'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnectActivity = Utils.findRequiredViewAsType(source, R.id.tv_connect_activity, "field 'tvConnectActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_connect_activity, "field 'llConnectActivity' and method 'onViewClicked'");
    target.llConnectActivity = Utils.castView(view, R.id.ll_connect_activity, "field 'llConnectActivity'", LinearLayout.class);
    llConnectActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button binds only the method, so the description names no field and nothing is set
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    ShortVideoCommitActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any later use of the views through the activity's fields throws
    // NullPointerException.
    target.mCardView = null;
    target.tvTitleCount = null;
    target.tvDescCount = null;
    target.tvChangeCover = null;
    target.edFileDesc = null;
    target.edFileName = null;
    target.ivFileImage = null;
    target.tvSelectChannel = null;
    target.mChannelLayout = null;
    target.dividerBelowMedia = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.tvConnectActivity = null;
    target.llConnectActivity = null;

    // Listeners are removed before the held views are dropped; otherwise a click after unbind
    // would still call onViewClicked on the unbound activity.
    tvChangeCoverView.setOnClickListener(null);
    tvChangeCoverView = null;
    ivFileImageView.setOnClickListener(null);
    ivFileImageView = null;
    llChannelLayoutView.setOnClickListener(null);
    llChannelLayoutView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llConnectActivityView.setOnClickListener(null);
    llConnectActivityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
