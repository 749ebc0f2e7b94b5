/*
 * Binds one comment row. It shows the creation time without the year for comments from the current
 * year, the comment text, and a link line naming the title of the source post. The link line is
 * shown only while the adapter's hasMore flag is set.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

import advert.DateUtils2;

import app.news.adapter.CommentAdapter;

public class MyShotCommentListHolder<T> extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, T> {

    public MyShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        // The generic item must be a CommentBean. Any other type makes this cast throw.
        CommentBean commentBean = (CommentBean) item;
        String patten;
        // Comments from the current year use the shorter pattern without the year, and older ones
        // include the four-digit year.
        if (DateUtils2.isThisYear(commentBean.getCreatetime())) {
            patten = "MM-dd HH:mm";
        } else {
            patten = "yyyy-MM-dd HH:mm";
        }
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatDate(commentBean.getCreatetime(), patten));
        FolderTextView tvContent = holder.rootView.findViewById(R.id.tv_end_content);
        tvContent.setText(commentBean.getContent());
        holder.setTextOrHide(R.id.tv_link, "原文: " + commentBean.getShootTitle());
        // Runs after setTextOrHide, so the adapter's hasMore flag decides the link's final
        // visibility, whatever the title text is.
        holder.setViewVisibility(R.id.tv_link, ((CommentAdapter) getAdapter()).hasMore ? View.VISIBLE : View.GONE);
    }
}
