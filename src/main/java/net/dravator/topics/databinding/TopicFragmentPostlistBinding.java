/*
 * Wraps an inflated topic_fragment_postlist layout, rooted at a FrameLayout, in an object exposing
 * its six required child views, among them a RecyclerView and a SmartRefreshLayout from
 * com.scwang.smart.refresh. inflate creates the view tree and passes the root to bind. bind finds
 * each view by id and builds the binding only when none is missing; otherwise it throws with the
 * missing id's name.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.topics.R;

/**
 * Typed views of topic_fragment_postlist: the community selector, the post list under its
 * empty/load container and the publish button.
 */
public final class TopicFragmentPostlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyViewContent;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the layout must use that class under refreshLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBbsName;

  private TopicFragmentPostlistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyViewContent, @NonNull ImageView ivPublish,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBbsName) {
    this.rootView = rootView;
    this.emptyViewContent = emptyViewContent;
    this.ivPublish = ivPublish;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBbsName = tvBbsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only shapes the root's layout params.
    // attachToParent true with a null parent fails in the addView call below with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.topic_fragment_postlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFragmentPostlistBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed id, skipping
    // the constructor.
    missingId: {
      id = R.id.empty_view_content;
      FrameLayout emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Ids run in name order, so recyclerView is checked before refreshLayout, and a layout
      // missing both reports recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bbs_name;
      TextView tvBbsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new TopicFragmentPostlistBinding((FrameLayout) rootView, emptyViewContent, ivPublish,
          llSelect, recyclerView, refreshLayout, tvBbsName);
    }
    // getResourceName yields a package:id/entry name, for example one ending in id/tv_bbs_name
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
