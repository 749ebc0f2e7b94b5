/*
 * Binds the views of R.layout.layout_item_sign_record: a LinearLayout root with four required
 * children, the CardView cardBottom and the TextViews tvStatus, tvTime and tvTitle. inflate builds
 * the layout and hands its root to bind. bind looks up each child in order and constructs the
 * binding only when all four exist; otherwise it throws with the missing id's resource name.
 */
package net.dravator.live_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dravator.live_train.R;

public final class LayoutItemSignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed CardView, so the view at card_bottom must be a CardView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives only views that bind has already checked against null.
   */
  private LayoutItemSignRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBottom, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardBottom = cardBottom;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_item_sign_record, parent, false);
    if (attachToParent) {
      // parent must be non-null here; since bind runs afterwards, a failed bind leaves root
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSignRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // card_bottom is checked first, so it is the id reported whenever it is missing.
      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is searched only inside rootView's tree, so the same id in other layouts has no
      // effect.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new LayoutItemSignRecordBinding((LinearLayout) rootView, cardBottom, tvStatus, tvTime,
          tvTitle);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
