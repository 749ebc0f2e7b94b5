/*
 * Each call in the constructor resolves one id under source and writes it into a field of the
 * fragment. No listeners are set, so unbind has only fields to null. Only the two-argument
 * constructor exists, so the caller supplies the root view, which must already contain every id
 * looked up.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.dravator.basic.subscribe.R;

/**
 * Binds the views of MediaFragment into its fields;
 * unbind clears them and may run only once.
 */
public class MediaFragment_ViewBinding implements Unbinder {
  public MediaFragment target;

  @UiThread
  public MediaFragment_ViewBinding(final MediaFragment target, View source) {
    // Kept so unbind can find the fragment whose fields it clears.
    this.target = target;

    // Every lookup is required: a missing id throws IllegalStateException naming the field from
    // the quoted description, and a view of another class fails the typed cast.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llRecommendContainer = Utils.findRequiredViewAsType(source, R.id.ll_recommend_container, "field 'llRecommendContainer'", LinearLayout.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.mediaIndicator = Utils.findRequiredViewAsType(source, R.id.media_magic_indicator, "field 'mediaIndicator'", MagicIndicator.class);
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.news_view_pager, "field 'newsViewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    // singView is bound as a plain View, so a view of any type with that id is accepted.
    target.singView = Utils.findRequiredView(source, R.id.singView, "field 'singView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind throw.
    this.target = null;

    // After this, the fragment's view fields are null, so the fragment must not touch them until a
    // new binding is made.
    target.appBar = null;
    target.llRecommendContainer = null;
    target.recyclerRecommend = null;
    target.llMore = null;
    target.tvMore = null;
    target.ivMore = null;
    target.mediaIndicator = null;
    target.newsViewPager = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.singView = null;
  }
}
