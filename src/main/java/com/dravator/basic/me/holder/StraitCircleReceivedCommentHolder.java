/*
 * Binds one received comment on a strait-circle post from a PostCommentData: the comment in a
 * folding view, the sender's province, avatar and name, an expand listener, the post title and the
 * time. The fold link takes the theme colour resources. The post's getters supply the image, title
 * and time: getUserImg(), getTitle() and getCreatetime().
 */
package com.dravator.basic.me.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import click.guard.ImageLoader;

import app.me.adapter.MineCommentReceivedAdapter;

import advert.DateUtils2;

public class StraitCircleReceivedCommentHolder extends BaseVideoListAdapter<MineCommentReceivedAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleReceivedCommentHolder(MineCommentReceivedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, PostCommentData itemData, int position) {
        // The fold link colour is reapplied on each bind: color_theme_blue in the solemn style,
        // color_theme_red otherwise.
        TextView txtFlod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        ((FolderTextView) (holder.getView(R.id.title_tv))).setText(itemData.getContent());

        // Unlike the own-comment strait row, the place here comes from getProvince(). An empty or
        // null value hides the label.
        if (TextUtils.isEmpty(itemData.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, itemData.getProvince()));
        }

        // The click marks title_tv as changed and calls setExpand(true) on the adapter entry at
        // the bound position. expand_ll stays visible afterwards.
        holder.rootView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineExpandTextView) holder.rootView.findViewById(R.id.title_tv)).setChanged(true);
                ((CommentBean) ((MineCommentReceivedAdapter) getAdapter()).getDataList().get(position)).setExpand(true);
            }
        });

        // The avatar and name views are made visible explicitly on each bind. The avatar loads
        // getUserImg() with ic_circle_replace in both placeholder slots.
        ImageView receivedImg = (ImageView) holder.getView(R.id.received_img);
        receivedImg.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), receivedImg, itemData.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // The sender name is filled from getUserName().
        TextView receivedName = (TextView) holder.getView(R.id.received_name);
        receivedName.setVisibility(View.VISIBLE);
        receivedName.setText(itemData.getUserName());

        ((TextView) (holder.rootView.findViewById(R.id.originalTitle_tv))).setText("原文：" + itemData.getTitle());
        // A formatting error is logged, and time_tv is then cleared.
        try {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText(DateUtils2.formatTime(itemData.getCreatetime(), false));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText("");
        }
    }
}
