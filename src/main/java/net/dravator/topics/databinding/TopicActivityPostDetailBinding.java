/*
 * Wraps an inflated topic_activity_post_detail layout in an object whose nineteen public final
 * fields each hold one required child view; the LinearLayout root stays private behind getRoot.
 * inflate builds the view tree and passes its root to bind, and bind can also be given a root
 * inflated elsewhere. bind resolves the views by id in a fixed order and calls the private
 * constructor only once none came back null. So callers never see a binding with a missing view.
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
import net.dravator.topics.widget.topic.PostTopicListView;

/** Typed views of topic_activity_post_detail: the post (author, text, media, topics, place), its audit banner, edit and count rows, the comment container and the bottom bar. */
public final class TopicActivityPostDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast bind applies to the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is set once by the constructor to the view bind found under the matching id,
   * here group_lj_comment_container.
   */
  @NonNull
  public final LinearLayout groupLjCommentContainer;

  @NonNull
  public final LinearLayout groupLjEditContainer;

  @NonNull
  public final TextView groupLjTvComment;

  @NonNull
  public final TextView groupLjTvDelete;

  @NonNull
  public final TextView groupLjTvEdit;

  @NonNull
  public final TextView groupLjTvPosition;

  @NonNull
  public final TextView groupLjTvPraise;

  @NonNull
  public final TextView groupLjTvShare;

  @NonNull
  public final BottomBar ljBbBottom;

  @NonNull
  public final FrameLayout ljFlContainer;

  @NonNull
  public final ImageView ljIvAvatar;

  /**
   * Typed as PostTopicListView, so the layout must use that class under lj_tag. Another view class
   * there makes the assignment in bind throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final PostTopicListView ljTag;

  @NonNull
  public final TextView ljTvContent;

  @NonNull
  public final TextView ljTvName;

  @NonNull
  public final TextView ljTvTime;

  /**
   * llReason and tvReason come from separate ids, ll_reason and tv_reason, and bind fails if
   * either is absent.
   */
  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private TopicActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupLjCommentContainer,
      @NonNull LinearLayout groupLjEditContainer,
      @NonNull TextView groupLjTvComment,
      @NonNull TextView groupLjTvDelete,
      @NonNull TextView groupLjTvEdit,
      @NonNull TextView groupLjTvPosition,
      @NonNull TextView groupLjTvPraise,
      @NonNull TextView groupLjTvShare,
      @NonNull BottomBar ljBbBottom,
      @NonNull FrameLayout ljFlContainer,
      @NonNull ImageView ljIvAvatar,
      @NonNull PostTopicListView ljTag,
      @NonNull TextView ljTvContent,
      @NonNull TextView ljTvName,
      @NonNull TextView ljTvTime,
      @NonNull LinearLayout llReason,
      @NonNull TextView tvReason,
      @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupLjCommentContainer = groupLjCommentContainer;
    this.groupLjEditContainer = groupLjEditContainer;
    this.groupLjTvComment = groupLjTvComment;
    this.groupLjTvDelete = groupLjTvDelete;
    this.groupLjTvEdit = groupLjTvEdit;
    this.groupLjTvPosition = groupLjTvPosition;
    this.groupLjTvPraise = groupLjTvPraise;
    this.groupLjTvShare = groupLjTvShare;
    this.ljBbBottom = ljBbBottom;
    this.ljFlContainer = ljFlContainer;
    this.ljIvAvatar = ljIvAvatar;
    this.ljTag = ljTag;
    this.ljTvContent = ljTvContent;
    this.ljTvName = ljTvName;
    this.ljTvTime = ljTvTime;
    this.llReason = llReason;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. When attachToParent is true the root
    // is added below, and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.topic_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up. A null result leaves the block at
    // once, so the constructor call is skipped and id names the missing view.
    missingId: {
      // Lookups go in id-name order, group_lj_ ids first and tv_title last, so if several views
      // are missing the message reports only the first one in that order.
      id = R.id.group_lj_comment_container;
      LinearLayout groupLjCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupLjCommentContainer == null) {
        break missingId;
      }

      id = R.id.group_lj_edit_container;
      LinearLayout groupLjEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupLjEditContainer == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_comment;
      TextView groupLjTvComment = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvComment == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_delete;
      TextView groupLjTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvDelete == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_edit;
      TextView groupLjTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvEdit == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_position;
      TextView groupLjTvPosition = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvPosition == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_praise;
      TextView groupLjTvPraise = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvPraise == null) {
        break missingId;
      }

      id = R.id.group_lj_tv_share;
      TextView groupLjTvShare = ViewBindings.findChildViewById(rootView, id);
      if (groupLjTvShare == null) {
        break missingId;
      }

      id = R.id.lj_bb_bottom;
      BottomBar ljBbBottom = ViewBindings.findChildViewById(rootView, id);
      if (ljBbBottom == null) {
        break missingId;
      }

      id = R.id.lj_fl_container;
      FrameLayout ljFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (ljFlContainer == null) {
        break missingId;
      }

      id = R.id.lj_iv_avatar;
      ImageView ljIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ljIvAvatar == null) {
        break missingId;
      }

      id = R.id.lj_tag;
      PostTopicListView ljTag = ViewBindings.findChildViewById(rootView, id);
      if (ljTag == null) {
        break missingId;
      }

      id = R.id.lj_tv_content;
      TextView ljTvContent = ViewBindings.findChildViewById(rootView, id);
      if (ljTvContent == null) {
        break missingId;
      }

      id = R.id.lj_tv_name;
      TextView ljTvName = ViewBindings.findChildViewById(rootView, id);
      if (ljTvName == null) {
        break missingId;
      }

      id = R.id.lj_tv_time;
      TextView ljTvTime = ViewBindings.findChildViewById(rootView, id);
      if (ljTvTime == null) {
        break missingId;
      }

      // tv_reason is looked up right after ll_reason, so a layout missing both reports ll_reason.
      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TopicActivityPostDetailBinding((LinearLayout) rootView,
          groupLjCommentContainer,
          groupLjEditContainer,
          groupLjTvComment,
          groupLjTvDelete,
          groupLjTvEdit,
          groupLjTvPosition,
          groupLjTvPraise,
          groupLjTvShare,
          ljBbBottom,
          ljFlContainer,
          ljIvAvatar,
          ljTag,
          ljTvContent,
          ljTvName,
          ljTvTime,
          llReason,
          tvReason,
          tvState,
          tvTitle);
    }
    // Example: if only ll_reason is missing, bind breaks out with id equal to R.id.ll_reason.
    // getResourceName turns that into a name of the form package:id/ll_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
