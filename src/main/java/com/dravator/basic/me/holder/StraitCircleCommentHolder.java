/*
 * Binds one row of the user's own comments on strait-circle posts from a PostCommentData: the
 * comment in a folding view, a region label, an expand listener, the post title and the comment
 * time. The fold link colour follows the app theme. The post's own getters supply the data:
 * getRegion() for the place, getTitle() for the post and getCreatetime() for the time.
 */
package com.dravator.basic.me.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.CommentAdapter;

import advert.DateUtils2;

public class StraitCircleCommentHolder extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, PostCommentData itemData, int position) {
        TextView txtFlod = holder.getTextView(R.id.tv_flod);

        // The theme colour is reapplied on every bind: color_theme_blue in the solemn style,
        // color_theme_red otherwise.
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        ((FolderTextView) (holder.getView(R.id.title_tv))).setText(itemData.getContent());
        // A row without a region hides tv_comment_ip. A non-empty region shows the label with the
        // from_format text.
        if (TextUtils.isEmpty(itemData.getRegion())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, itemData.getRegion()));
        }

        // The click calls setChanged(true) on title_tv, then setExpand(true) on the adapter's
        // entry at the position captured at bind time. Unlike the media comment rows, it leaves
        // expand_ll visible.
        holder.rootView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineExpandTextView) holder.rootView.findViewById(R.id.title_tv)).setChanged(true);
                ((CommentBean) ((CommentAdapter) getAdapter()).getDataList().get(position)).setExpand(true);
            }
        });

        ((TextView) (holder.rootView.findViewById(R.id.originalTitle_tv))).setText("原文：" + itemData.getTitle());
        // A formatting error is logged, and time_tv is then cleared.
        try {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText(DateUtils2.formatTime(itemData.getCreatetime(), false));
        } catch (Exception e) {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText("");
            e.printStackTrace();
        }
    }
}
