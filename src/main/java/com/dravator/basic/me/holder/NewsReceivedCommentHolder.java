/*
 * Binds one received reply on a news article from a CommentBean: the reply in a folding view, the
 * expand control, the sender's province, avatar and name, the article title and the time. The
 * bean's expand flag, held in the adapter's data list, is what showWhenCut reads and what the
 * expand click sets, so the expanded state survives rebinding. The fold link colours match the
 * media received-comment rows.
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
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import click.guard.ImageLoader;

import app.me.adapter.MineCommentReceivedAdapter;

import advert.DateUtils2;

public class NewsReceivedCommentHolder extends BaseVideoListAdapter<MineCommentReceivedAdapter, XYBaseViewHolder, CommentBean> {

    public NewsReceivedCommentHolder(MineCommentReceivedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean itemData, int position) {
        // The fold link is recoloured on each bind: color_4385f4 in the solemn style, color_f54d42
        // otherwise.
        TextView txtFlod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
        } else {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        }
        ((FolderTextView) (holder.getView(R.id.title_tv))).setText(itemData.getTxt());
        // 展开全文 shows only under a reply that its folded lines cut short, as under the user's own comments
        ((MineExpandTextView) holder.getView(R.id.title_tv)).showWhenCut(holder.rootView.findViewById(R.id.expand_ll), itemData.getExpand());

        // On click, title_tv is told its text changed, and the CommentBean at the bound position
        // in the adapter's list is flagged as expanded. The clicked control then hides itself, so
        // expand_ll cannot be pressed twice.
        holder.rootView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MineExpandTextView) holder.rootView.findViewById(R.id.title_tv)).setChanged(true);
                ((CommentBean) ((MineCommentReceivedAdapter) getAdapter()).getDataList().get(position)).setExpand(true);
                v.setVisibility(View.GONE);
            }
        });

        // The province label is hidden for an empty or null province. Otherwise it shows the
        // from_format text built from that province.
        if (TextUtils.isEmpty(itemData.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, itemData.getProvince()));
        }

        // The avatar and name are forced visible on each bind. The avatar loads getHeadImg() with
        // ic_circle_replace in both placeholder slots, and the name comes from getUsername().
        ImageView receivedImg = (ImageView) holder.getView(R.id.received_img);
        receivedImg.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), receivedImg, itemData.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);


        TextView receivedName = (TextView) holder.getView(R.id.received_name);
        receivedName.setVisibility(View.VISIBLE);
        receivedName.setText(itemData.getUsername());

        ((TextView) (holder.rootView.findViewById(R.id.originalTitle_tv))).setText("原文：" + itemData.getOriginalTitle());
        // A formatting error is logged, and time_tv is then cleared.
        try {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText(DateUtils2.formatTime(itemData.getCreateTime(), false));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText("");
        }
    }
}
