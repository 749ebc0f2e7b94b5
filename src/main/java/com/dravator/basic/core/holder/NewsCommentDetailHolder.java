/*
 * Binds the top-level row of a comment detail list: avatar, reply count, user name, region, date,
 * praise state and count, and the comment text in a ShrinkTextView. The text is txt, or content
 * when txt is empty. It gets a "name reply replyName：" prefix when the reply id differs from the
 * first comment id, and it is set as closed text after layout. When the adapter has an item view
 * click listener, the reply-count and praise views forward clicks to it with the row position.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

import click.guard.ImageLoader;
import click.guard.StringUtils2;

import advert.DateUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter2;

public class NewsCommentDetailHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentDetailHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean commentBean, int position) {
        Context context = holder.getContext();
        ImageView ivHead = holder.getImageView(R.id.iv_head);
        // The circle placeholder is used both while loading and on failure.
        ImageLoader.loadImageWithPlaceholders(3, context, ivHead, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        TextView tvhudongCount = holder.getTextView(R.id.iv_comment_action);
        int countHudong = commentBean.getChildNum();
        // A count of zero shows empty text instead of "0". The view is shown only when the
        // adapter's isShowReplyCount is on.
        if (countHudong == 0) {
            tvhudongCount.setText("");
        } else {
            tvhudongCount.setText(countHudong + "");
        }
        tvhudongCount.setVisibility(getAdapter().isShowReplyCount() ? View.VISIBLE : View.GONE);
        // An empty name makes the view INVISIBLE rather than GONE, so the row keeps its space.
        if (TextUtils.isEmpty(commentBean.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, commentBean.getUsername());

        }
        String region = commentBean.getRegion();
        // An empty region hides the label; otherwise region is inserted into the from_format
        // string.
        if (TextUtils.isEmpty(region)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatDate(commentBean.getCreateTime(), false));


        String commentContent;
        if (TextUtils.isEmpty(commentBean.getTxt())){
            commentContent = commentBean.getContent();
        }else {
            commentContent = commentBean.getTxt();
        }
        TextView tvPraise = holder.findView(R.id.tv_comment_praise);
        Drawable drawable;
        // isPraise 0 shows the plain icon with comment-black text. Any other value tints the
        // selected icon with the getThemeColorRes value using SRC_ATOP, and uses that same value
        // for the text colour.
        if (commentBean.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraise.setTextColor(color);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPraise.setText(StringUtils2.formatCount(commentBean.getPraiseNum()));
        ShrinkTextView tvCommentContent = holder.getView(R.id.tv_comment_content);

        String commentUser = "";
        // The prefix is built only when the reply id differs from the first comment id. Otherwise
        // commentUser stays empty, which sets the head length to 0 below.
        if (!TextUtils.equals(commentBean.getReplyId(), commentBean.getFirstCommentId())) {
            commentUser = String.format("%s%s%s%s", commentBean.getUsername() + "\t",
                    holder.getContext().getString(R.string.string_comment_reply) + "\t", commentBean.getReplyUsername(), "：");
            commentContent = String.format("%s%s", commentUser, commentContent);
        }

        if (TextUtils.isEmpty(commentUser)) {
            tvCommentContent.setHeadContentLength(0);
        } else {
            tvCommentContent.setHeadContentLength(!TextUtils.isEmpty(commentBean.getUsername()) ? commentBean.getUsername().length() : 0);
        }
        String finalCommentContent = commentContent;

        // Posted so getWidth() is read after layout. This row only ever sets closed text and never
        // calls setExpandText.
        tvCommentContent.post(()->{
            tvCommentContent.setTextWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(finalCommentContent);

        });

        // Both views share one callback and pass the clicked view, which is how the listener tells
        // them apart. Nothing is attached when the adapter has no listener.
        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position));

            tvPraise.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position));
        }

    }

}
