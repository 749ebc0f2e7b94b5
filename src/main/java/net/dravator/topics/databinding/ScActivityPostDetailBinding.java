/*
 * Wraps an inflated sc_activity_post_detail layout in an object whose public final fields hold its
 * seventeen required child views; the LinearLayout root stays private behind getRoot. The inflate
 * overloads inflate that layout and pass the root to bind, and bind can also be given a root that
 * was inflated some other way. bind looks up each view by id under the root and runs the private
 * constructor only after every lookup has succeeded. So no field is null on a returned binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.BottomBar;
import net.dravator.topics.R;
import net.dravator.topics.widget.topic.ScTopicListView;

/** Typed views of sc_activity_post_detail: the post (author, follow button, text, media, topics), its audit state and reason, edit and count rows, the comment container and the bottom bar. */
public final class ScActivityPostDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot hands out this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field from here on is assigned once in the constructor. It holds the view bind found
   * under the id whose name matches, for instance group_sc_comment_container for this one.
   */
  @NonNull
  public final LinearLayout groupScCommentContainer;

  @NonNull
  public final LinearLayout groupScEditContainer;

  @NonNull
  public final TextView groupScTvComment;

  @NonNull
  public final TextView groupScTvDelete;

  @NonNull
  public final TextView groupScTvEdit;

  @NonNull
  public final TextView groupScTvPraise;

  @NonNull
  public final TextView groupScTvShare;

  /**
   * If the view under sc_bb_bottom is of a class other than BottomBar, the assignment in bind
   * throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final BottomBar scBbBottom;

  @NonNull
  public final FrameLayout scFlContainer;

  @NonNull
  public final ImageView scIvAvatar;

  @NonNull
  public final TextView scTvContent;

  @NonNull
  public final TextView scTvFollow;

  @NonNull
  public final TextView scTvName;

  @NonNull
  public final TextView scTvState;

  @NonNull
  public final TextView scTvTime;

  @NonNull
  public final ScTopicListView scViewTopicList;

  @NonNull
  public final TextView tvReason;

  private ScActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupScCommentContainer,
      @NonNull LinearLayout groupScEditContainer,
      @NonNull TextView groupScTvComment,
      @NonNull TextView groupScTvDelete,
      @NonNull TextView groupScTvEdit,
      @NonNull TextView groupScTvPraise,
      @NonNull TextView groupScTvShare,
      @NonNull BottomBar scBbBottom,
      @NonNull FrameLayout scFlContainer,
      @NonNull ImageView scIvAvatar,
      @NonNull TextView scTvContent,
      @NonNull TextView scTvFollow,
      @NonNull TextView scTvName,
      @NonNull TextView scTvState,
      @NonNull TextView scTvTime,
      @NonNull ScTopicListView scViewTopicList,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.groupScCommentContainer = groupScCommentContainer;
    this.groupScEditContainer = groupScEditContainer;
    this.groupScTvComment = groupScTvComment;
    this.groupScTvDelete = groupScTvDelete;
    this.groupScTvEdit = groupScTvEdit;
    this.groupScTvPraise = groupScTvPraise;
    this.groupScTvShare = groupScTvShare;
    this.scBbBottom = scBbBottom;
    this.scFlContainer = scFlContainer;
    this.scIvAvatar = scIvAvatar;
    this.scTvContent = scTvContent;
    this.scTvFollow = scTvFollow;
    this.scTvName = scTvName;
    this.scTvState = scTvState;
    this.scTvTime = scTvTime;
    this.scViewTopicList = scViewTopicList;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params until some container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false. When attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sc_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of the
    // labeled block, skipping the constructor. id then names the view that was not found.
    missingId: {
      // Lookups run in id-name order, from group_sc_comment_container to tv_reason, so when
      // several views are missing only the first in that order is reported.
      id = R.id.group_sc_comment_container;
      LinearLayout groupScCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupScCommentContainer == null) {
        break missingId;
      }

      id = R.id.group_sc_edit_container;
      LinearLayout groupScEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupScEditContainer == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_comment;
      TextView groupScTvComment = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvComment == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_delete;
      TextView groupScTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvDelete == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_edit;
      TextView groupScTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvEdit == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_praise;
      TextView groupScTvPraise = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvPraise == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_share;
      TextView groupScTvShare = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvShare == null) {
        break missingId;
      }

      id = R.id.sc_bb_bottom;
      BottomBar scBbBottom = ViewBindings.findChildViewById(rootView, id);
      if (scBbBottom == null) {
        break missingId;
      }

      id = R.id.sc_fl_container;
      FrameLayout scFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (scFlContainer == null) {
        break missingId;
      }

      id = R.id.sc_iv_avatar;
      ImageView scIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (scIvAvatar == null) {
        break missingId;
      }

      id = R.id.sc_tv_content;
      TextView scTvContent = ViewBindings.findChildViewById(rootView, id);
      if (scTvContent == null) {
        break missingId;
      }

      id = R.id.sc_tv_follow;
      TextView scTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (scTvFollow == null) {
        break missingId;
      }

      id = R.id.sc_tv_name;
      TextView scTvName = ViewBindings.findChildViewById(rootView, id);
      if (scTvName == null) {
        break missingId;
      }

      id = R.id.sc_tv_state;
      TextView scTvState = ViewBindings.findChildViewById(rootView, id);
      if (scTvState == null) {
        break missingId;
      }

      id = R.id.sc_tv_time;
      TextView scTvTime = ViewBindings.findChildViewById(rootView, id);
      if (scTvTime == null) {
        break missingId;
      }

      id = R.id.sc_view_topic_list;
      // The layout must use ScTopicListView under sc_view_topic_list; a view of another class
      // there makes this assignment throw ClassCastException instead of breaking to the message
      // below.
      ScTopicListView scViewTopicList = ViewBindings.findChildViewById(rootView, id);
      if (scViewTopicList == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ScActivityPostDetailBinding((LinearLayout) rootView,
          groupScCommentContainer,
          groupScEditContainer,
          groupScTvComment,
          groupScTvDelete,
          groupScTvEdit,
          groupScTvPraise,
          groupScTvShare,
          scBbBottom,
          scFlContainer,
          scIvAvatar,
          scTvContent,
          scTvFollow,
          scTvName,
          scTvState,
          scTvTime,
          scViewTopicList,
          tvReason);
    }
    // Example: a layout without sc_tv_state reaches here with id equal to R.id.sc_tv_state.
    // getResourceName then yields a name of the form package:id/sc_tv_state for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
