/*
 * Binds fragment_rft_program_comment_list, whose LinearLayout root carries an EmptyLayout and a
 * BottomBar. inflate creates the tree and hands it to bind, which requires both children. If
 * either is missing, bind throws naming that view's ID.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.BottomBar;

import com.dravator.basic.rft.R;

/** View binding of layout/fragment_rft_program_comment_list.xml. */
public final class FragmentRftProgramCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final BottomBar bbBottom;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private FragmentRftProgramCommentListBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyView, @NonNull BottomBar bbBottom) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.bbBottom = bbBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftProgramCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftProgramCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind always receives the
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_rft_program_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftProgramCommentListBinding bind(@NonNull View rootView) {
    int id;
    // empty_view is searched first. If it is missing, bb_bottom is never searched and the message
    // names empty_view.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.bb_bottom;
      BottomBar bbBottom = ViewBindings.findChildViewById(rootView, id);
      if (bbBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentRftProgramCommentListBinding((LinearLayout) rootView, emptyView, bbBottom);
    }
    // Resolves the failing ID to its resource name so the exception points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
