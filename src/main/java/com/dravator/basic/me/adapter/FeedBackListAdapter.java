package com.dravator.basic.me.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.feedback.FeedbackBean;
import com.dravator.basic.me.R;

/**
 * Rows of the user's feedback: what was written, when, and whether it has been replied to
 * (1 replied, 0 not yet), in the colours the detail screen uses.
 */
public class FeedBackListAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {

    public FeedBackListAdapter() {
        super(R.layout.item_feedback_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackBean item) {
        holder.setText(R.id.tv_title, item.getContent());
        holder.setText(R.id.tv_time, item.getCreatetime());
        TextView tvStatus = holder.getView(R.id.tv_status);
        if (item.getReplyStatus() == 1) {
            tvStatus.setText(R.string.me_reply);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_003CA0));
        } else {
            tvStatus.setText(R.string.me_not_reply);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF5600));
        }
    }
}
