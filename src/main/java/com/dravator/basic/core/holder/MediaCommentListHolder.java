/*
 * Binds one media comment row: avatar, user name, date, and content in a FolderTextView. A link
 * view is shown only when the adapter's hasMore flag is set. A reply tap is forwarded to the
 * adapter's item click listener with the row position.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;

import click.guard.ImageLoader;

import advert.DateUtils2;

import app.news.adapter.CommentAdapter;

public class MediaCommentListHolder extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, MediaCommentResult> {

    /**
     * Holds the avatar view from the latest bind; each bind overwrites it.
     */
    public ImageView iv;

    public MediaCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(XYBaseViewHolder holder, MediaCommentResult comment, int position) {
        iv = holder.getImageView( R.id.iv_logo);
        ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), iv,  comment.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setTextOrHide( R.id.tv_user,comment.getUserName());
        // The date is formatted with the flag true, unlike the false passed by the news comment
        // rows.
        holder.setTextOrHide( R.id.tv_date,DateUtils2.formatTime(comment.getCreateTime(), true));
        FolderTextView textView = holder.rootView.findViewById(R.id.tv_end_content);
        textView.setText(comment.getContent());
        // hasMore is read from the adapter, not the comment, so every row bound while it is set
        // shows the link.
        holder.setViewVisibility(R.id.tv_link,((CommentAdapter)getAdapter()).hasMore?View.VISIBLE:View.GONE);
        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.tv_reply).setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }




    }
}
