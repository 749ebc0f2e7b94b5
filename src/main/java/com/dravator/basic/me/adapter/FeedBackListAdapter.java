package com.dravator.basic.me.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.feedback.FeedbackBean;
import com.dravator.basic.me.R;

/**
 * The user's feedback list: each row shows the text, the time and whether it has been answered
 * (reply status 1), in the colours the detail screen uses.
 */
public class FeedBackListAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> implements LoadMoreModule {

    public FeedBackListAdapter() {
        super(R.layout.item_feedback_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FeedbackBean item) {
        holder.setText(R.id.tv_title, item.getContent());
        holder.setText(R.id.tv_time, item.getCreatetime());
        boolean replied = item.getReplyStatus() == 1;
        holder.setText(R.id.tv_status, replied ? R.string.me_reply : R.string.me_not_reply);
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(),
                replied ? R.color.color_003CA0 : R.color.color_FF5600));
    }
}
