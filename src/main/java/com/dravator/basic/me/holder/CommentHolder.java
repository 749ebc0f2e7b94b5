package com.dravator.basic.me.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.CommentAdapter;

import advert.DateUtils2;

/**
 * Row of the user's own news comment: the comment (folded until "expand"), where it was written
 * from, the article it belongs to, and when, laid out as the media and circle rows are; a tap
 * opens the article.
 */
public class CommentHolder extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, CommentBean> {

    public CommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean itemData, int position) {
        TextView txtFlod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        ((FolderTextView) (holder.getView(R.id.title_tv))).setText(itemData.getContent());
        if (itemData.getExpand()) {
            ((MineExpandTextView) holder.getView(R.id.title_tv)).setChanged(true);
        }
        if (TextUtils.isEmpty(itemData.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, itemData.getProvince()));
        }
        // 展开全文 shows only under a comment that its folded lines cut short, and goes once it is unfolded
        MineExpandTextView comment = (MineExpandTextView) holder.getView(R.id.title_tv);
        View expand = holder.rootView.findViewById(R.id.expand_ll);
        comment.showWhenCut(expand, itemData.getExpand());
        expand.setOnClickListener(view -> {
            comment.setChanged(true);
            ((CommentBean) ((CommentAdapter) getAdapter()).getDataList().get(position)).setExpand(true);
            view.setVisibility(View.GONE);
        });
        ((TextView) (holder.rootView.findViewById(R.id.originalTitle_tv))).setText("原文：" + itemData.getOriginalTitle());
        // the row opens the commented item, as the received comments' list opens its rows
        holder.rootView.setOnClickListener(view -> {
            NewsItemBean newsItemBean = new NewsItemBean(itemData.getContentId(), itemData.getContentType());
            newsItemBean.setListpattern(itemData.getmListpattern());
            newsItemBean.setTitle(itemData.getOriginalTitle());
            AppNavigator.openNewsItem(holder.getContext(), newsItemBean);
        });
        try {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText(DateUtils2.formatTime(itemData.getCreateTime(), false));
        } catch (Exception e) {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText("");
            e.printStackTrace();
        }
    }
}
