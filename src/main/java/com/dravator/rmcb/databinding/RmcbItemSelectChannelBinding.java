/*
 * Binds rmcb_item_select_channel, a LinearLayout root with a single required TextView, tvName.
 * inflate produces the tree and passes it to bind, which returns an instance only if tvName is
 * found.
 */
package com.dravator.rmcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.rmcb.R;

/**
 * View binding of rmcb_item_select_channel (as the viewbinding library generates it): its views by id.
 */
public final class RmcbItemSelectChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a constructed binding, because bind throws before construction when it is
   * missing.
   */
  @NonNull
  public final TextView tvName;

  private RmcbItemSelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmcbItemSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmcbItemSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rmcb_item_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works on the root itself, not on parent, even when the root was just added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RmcbItemSelectChannelBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has two outcomes: either the constructor runs, or id is
    // R.id.tvName at the throw.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RmcbItemSelectChannelBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
