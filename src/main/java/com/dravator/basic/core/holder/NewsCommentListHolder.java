/*
 * Binds a comment-list row: avatar, user, date (formatted with the true flag), the body rendered
 * from HTML with an optional grey reply prefix, and an original-title label. The reply and link
 * labels are shown or removed according to the adapter's load-more and hasMore flags. A reply tap
 * goes to the adapter's item view click listener.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

import click.guard.ImageLoader;

import advert.DateUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter;

public class NewsCommentListHolder extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, CommentBean> {
    public NewsCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    /**
     * Overwritten on every bind, so it holds the logo view of the most recently bound row.
     */
    public ImageView iv;

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean bean, int position) {
        iv = holder.getImageView(R.id.iv_logo);
        ImageLoader.loadImageWithPlaceholders(3, holder.getContext(),
                iv, bean.getHeadImg(), R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_user, bean.getUsername());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatDate(bean.getCreateTime(), true));
        StringBuilder sb = new StringBuilder();
        // Only a comment with a reply id gets the grey prefix. The prefix is built from the reply
        // label and the encoded name of the user being replied to.
        if (!TextUtils.isEmpty(bean.getReplyId())) {
            sb.append("<font color='#999999'>")
                    .append("回复").append(htmlText(bean.getReplyUsername())).append("：").append("</font>");
        }
        // User text is HTML-encoded before it is joined with markup. Characters such as < or &
        // then show literally instead of being parsed as tags.
        sb.append(htmlText(TextUtils.isEmpty(bean.getTxt()) ? bean.getContent() : bean.getTxt()));
        FolderTextView folderText = holder.rootView.findViewById(R.id.tv_end_content);
        folderText.setText(Html.fromHtml(sb.toString()));
        holder.setTextOrHide(R.id.tv_link, "原文: " + bean.getOriginalTitle());
        holder.setViewVisibility(R.id.tv_reply, getAdapter().isLoadMoreEnabled() ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.tv_link, ((CommentAdapter) getAdapter()).hasMore ? View.VISIBLE : View.GONE);

        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.tv_reply).setOnClickListener(view -> {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), view, position);
            });
        }
    }

    /**
     * A null value is rendered as the literal text null.
     */
    private static String htmlText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }
}
