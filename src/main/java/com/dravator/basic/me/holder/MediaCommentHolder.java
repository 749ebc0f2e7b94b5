/*
 * Binds one row in the user's own comment list: the comment in a folding text view, an optional
 * province label, a tap-to-expand control, the commented item's title and the comment time.
 * Expansion state lives on the MyMediaComment entries in the adapter's data list. bindData reads
 * it through getExpand() and the expand click writes it back, so a recycled row rebinds in the
 * state the user left it. Tapping the whole row opens the commented content.
 */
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
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.CommentAdapter;

import advert.DateUtils2;

public class MediaCommentHolder extends BaseVideoListAdapter<CommentAdapter, XYBaseViewHolder, MyMediaComment> {

    public MediaCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MyMediaComment itemData, int position) {
        // The fold link's colour follows the app theme: blue under the solemn style, red
        // otherwise. It is set on every bind, so a recycled row picks up a theme change.
        TextView txtFlod = holder.getTextView(R.id.tv_flod);

        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            txtFlod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        ((FolderTextView) (holder.getView(R.id.title_tv))).setText(itemData.getContent());
        // An empty or null province hides the label. Otherwise the label is shown and filled
        // through the from_format string resource.
        if (TextUtils.isEmpty(itemData.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, itemData.getProvince()));
        }

        ((MineExpandTextView) holder.getView(R.id.title_tv)).showWhenCut(holder.rootView.findViewById(R.id.expand_ll), itemData.getExpand());
        // The click tells title_tv its text changed and calls setExpand(true) on the adapter entry
        // at the position captured at bind time. It then hides expand_ll, so the control cannot be
        // pressed again for this row.
        holder.rootView.findViewById(R.id.expand_ll).setOnClickListener(view -> {
                    ((MineExpandTextView) holder.rootView.findViewById(R.id.title_tv)).setChanged(true);
                    ((MyMediaComment) ((CommentAdapter) getAdapter()).getDataList().get(position)).setExpand(true);
                    view.setVisibility(View.GONE);
                }
        );

        ((TextView) (holder.rootView.findViewById(R.id.originalTitle_tv))).setText("原文：" + itemData.getContentTitle());
        // the row opens the commented article or video, as the received comments' list opens its 媒体号 rows
        holder.rootView.setOnClickListener(view -> AppNavigator.openNewsById(holder.getContext(), itemData.getContentId(), itemData.getContentType(), 0, itemData.getContentTitle()));
        // If formatting fails, the error is logged and time_tv is cleared.
        try {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText(DateUtils2.formatTime(itemData.getCreateTime(), false));
        } catch (Exception e) {
            ((TextView) (holder.rootView.findViewById(R.id.time_tv))).setText("");
            e.printStackTrace();
        }
    }
}
