/*
 * Binds fragment_rft_program_vod_list_hor: a scroll view, a programme block with a more link, two
 * refresh layouts of different types, a RecyclerView, a divider view and a title text. inflate
 * creates the tree and passes it to bind. bind looks the eight children up one by one, requires
 * all of them, and throws naming the first it cannot find.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

import com.dravator.basic.rft.R;

/** View binding of layout/fragment_rft_program_vod_list_hor.xml. */
public final class FragmentRftProgramVodListHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final TextView tvMore;

  /**
   * A SmoothRefreshLayout, while refreshLayout below is a SmartRefreshLayout from a different
   * package, so the two fields have different APIs.
   */
  @NonNull
  public final SmoothRefreshLayout refreshLayoutWhole;

  @NonNull
  public final RecyclerView programRecyclerview;

  /**
   * Declared as plain View, so only the generic View methods are available on it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvTitleSnippet;

  /**
   * Its ID is R.id.refreshLayout in camel case, unlike the snake-case IDs of the other views bound
   * here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRftProgramVodListHorBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout llProgram, @NonNull TextView tvMore, @NonNull SmoothRefreshLayout refreshLayoutWhole, @NonNull RecyclerView programRecyclerview, @NonNull View line1, @NonNull TextView tvTitleSnippet, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.llProgram = llProgram;
    this.tvMore = tvMore;
    this.refreshLayoutWhole = refreshLayoutWhole;
    this.programRecyclerview = programRecyclerview;
    this.line1 = line1;
    this.tvTitleSnippet = tvTitleSnippet;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and addView below does the attaching, so the value inflated
    // stays this layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_rft_program_vod_list_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. When a lookup returns null, the break leaves it naming
    // that view for the error message.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.refresh_layout_whole;
      SmoothRefreshLayout refreshLayoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWhole == null) {
        break missingId;
      }

      id = R.id.program_recyclerview;
      RecyclerView programRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerview == null) {
        break missingId;
      }

      id = R.id.line1;
      // Any view type matches here, as long as a view with this ID exists under rootView.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_title_snippet;
      TextView tvTitleSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSnippet == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The cast requires a LinearLayout root.
      return new FragmentRftProgramVodListHorBinding((LinearLayout) rootView, scrollView, llProgram, tvMore, refreshLayoutWhole, programRecyclerview, line1, tvTitleSnippet, refreshLayout);
    }
    // Resolves the numeric ID to its resource name; for example, a missing tv_more gives a name
    // ending in id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
