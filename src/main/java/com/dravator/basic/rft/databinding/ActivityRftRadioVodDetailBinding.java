/*
 * Binds a layout with a RelativeLayout root and five child views: title bar, back, tabs, share and
 * pager. inflate inflates the layout and hands the root to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all five are found. Otherwise it throws, naming the
 * first missing id.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.dravator.basic.rft.R;

/** View binding of layout/activity_rft_radio_vod_detail.xml. */
public final class ActivityRftRadioVodDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRftRadioVodDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTitleBar, @NonNull ImageView ivBack, @NonNull TabLayout tlTabs, @NonNull ImageView ivShare, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llTitleBar = llTitleBar;
    this.ivBack = ivBack;
    this.tlTabs = tlTabs;
    this.ivShare = ivShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_rft_radio_vod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view. For example, if title bar and back are found but tl_tabs is not, the block
    // breaks with id set to R.id.tl_tabs, and the code after the block names that id.
    missingId: {
      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout for the
      // cast.
      return new ActivityRftRadioVodDetailBinding((RelativeLayout) rootView, llTitleBar, ivBack, tlTabs, ivShare, viewPager);
    }
    // Turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException naming that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
