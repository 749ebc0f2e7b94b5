/*
 * Binds one comment row: the user name, an avatar, a formatted date and the content. Replies start
 * with a grey prefix that names the user being replied to. The holder is generic, but bindData
 * casts every item to CommentBean. The adapter given to the constructor is kept so that a tap on
 * the reply button can call the adapter's listener with the comment's id and user name.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

import click.guard.ImageLoader;

import advert.DateUtils2;

import app.news.adapter.CommentAdapter;

public class ShotCommentListHolder<T> extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, T> {
    /**
     * Kept so the reply click can read the adapter's listener at tap time rather than at bind
     * time.
     */
    private CommentAdapter mAdapter;

    public ShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    /**
     * Overwritten on each bind, so it holds the avatar view of the most recently bound row.
     */
    public ImageView iv;

    @Override
    public void bindData(XYBaseViewHolder holder, T commentBean1, int position) {
        CommentBean commentBean = (CommentBean) commentBean1;
        holder.setTextOrHide(R.id.tv_user, commentBean.getUserName());
        iv = holder.getImageView(R.id.iv_logo);
        // The avatar loads only when a head image URL is present; otherwise the view keeps
        // whatever image it already had.
        if (!TextUtils.isEmpty(commentBean.getHeadImage())) {
            ImageLoader.loadImage(3, iv.getContext(), iv, commentBean.getHeadImage());
        }
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatTime(commentBean.getCreatetime()));
        // Looked up as a FolderTextView but used only through the TextView API.
        TextView tvContent = (FolderTextView) holder.itemView.findViewById(R.id.tv_end_content);
        // With a reply name, the content gets a grey Chinese "reply to name:" prefix built as
        // HTML. Without one, the raw content is set directly.
        if (!TextUtils.isEmpty(commentBean.getReplyName())) {
            // user text is escaped so it is shown as plain text inside the markup
            tvContent.setText(Html.fromHtml("<font color='#999999'>回复" + TextUtils.htmlEncode(commentBean.getReplyName()) + "：</font>"
                    + TextUtils.htmlEncode(String.valueOf(commentBean.getContent()))));
        } else {
            tvContent.setText(commentBean.getContent());
        }

        // The listener is read on each tap, and a tap does nothing while it is null.
        holder.setOnClickListener2(R.id.tv_reply, v -> {
            if (mAdapter.listener != null) {
                mAdapter.listener.onAction(commentBean.getId(), commentBean.getUserName());
            }
        });
    }
}
