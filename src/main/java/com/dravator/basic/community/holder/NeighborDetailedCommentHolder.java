/*
 * Binds one comment row under a community post detail: avatar, a commenter name colored by the app
 * theme, comment time, a praise toggle with its count, and the comment text. When the comment is a
 * reply, the text is prefixed in grey with the replied-to name. Each bind attaches two click
 * handlers. The praise count forwards to the adapter's item click listener with the bound
 * position, and the reply button opens a BottomDialog for this comment. Both handlers do nothing
 * for a user who is not logged in.
 */
package com.dravator.basic.community.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.community.R;
import com.dravator.basic.community.dilalog.BottomDialog;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

import click.guard.ImageLoader;

import community.adapter.NeighborDetailedAdapter;

import advert.DateUtils2;

import auth.UserSession;

/**
 * Describe: 社区详情评论holder
 */
public class NeighborDetailedCommentHolder extends BaseVideoListAdapter<NeighborDetailedAdapter, XYBaseViewHolder, NeighborDetailedBean> {
    public NeighborDetailedCommentHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborDetailedBean bean, int position) {
        TextView commentName = holder.getTextView(R.id.comment_name);

        if (TextUtils.isEmpty(bean.getHeadImage())) {
            holder.getImageView(R.id.detailed_comment_img).setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), holder.getImageView(R.id.detailed_comment_img), bean.getHeadImage(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        commentName.setText(bean.getUserName());


        // Theme index 0 colors the name blue, and any other index colors it red.
        if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
            commentName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            commentName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        holder.setTextOrHide(R.id.comment_time, DateUtils2.formatCommentTime(bean.getCreatetime()));


        TextView commentPraise = holder.getTextView(R.id.comment_praise);
        // An isPraise of 0 means not praised; any other value shows the selected icon and red
        // text.
        if (bean.getIsPraise() == 0) {
            Drawable drawable = holder.getContext().getResources().getDrawable(R.mipmap.comment_praise_unselect);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentPraise.setCompoundDrawables(drawable, null, null, null);
            commentPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_99));
        } else {
            Drawable drawable = holder.getContext().getResources().getDrawable(R.mipmap.comment_praise_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentPraise.setCompoundDrawables(drawable, null, null, null);
            commentPraise.setTextColor(Color.parseColor("#FF3131"));
        }
        commentPraise.setText(bean.getPraiseCount() + "");
        commentPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped for a logged-out user; otherwise the adapter's listener, if
                // set, receives the position captured at bind time.
                if (AppNavigator.isNotLoggedIn()) {
                    return;
                }
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });

        TextView commentContent = holder.getTextView(R.id.comment_content);
        // A non-empty pid marks a reply. The grey span covers only the prefix: with a reply name
        // of "ab" the prefix "回复ab: " is 6 characters, so characters 0 to 5 are grey and the
        // content keeps the view's own color.
        if (TextUtils.isEmpty(bean.getPid())) {
            commentContent.setText(bean.getContent());
        } else {
            String string = "回复" + bean.getReplyName() + ": ";
            String replyText = string + bean.getContent();
            SpannableString spannableString = new SpannableString(replyText);
            ForegroundColorSpan foregroundColorSpanGrey = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(foregroundColorSpanGrey, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentContent.setText(spannableString);
        }

        holder.getView(R.id.comment_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppNavigator.isNotLoggedIn()) {
                    return;
                }
                // Replying also needs the session to hold a phone and id. The dialog gets the
                // post's content id, this comment's id and its author's name.
                if (!UserSession.getInstance().hasPhoneAndId()) {
                    return;
                }
                BottomDialog bottomDialog = BottomDialog.newInstance(bean.getContentId(), bean.getId(), bean.getUserName());
                bottomDialog.show(holder.getActivity().getSupportFragmentManager(), "dialog");

            }
        });
    }
}
