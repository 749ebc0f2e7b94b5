/*
 * Binds an entry row: loads the cover with Glide, shows the entry name and maps the numeric entry
 * status to a review-state label.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

import app.news.adapter.EntryAdapter;

public class NewsEntryListHolder extends BaseVideoListAdapter<EntryAdapter, XYBaseViewHolder, CloudEntryDetailResult> {


    public NewsEntryListHolder(EntryAdapter entryAdapter) {
        super(entryAdapter);

    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult bean, int position) {
        ImageView ivEntryCover = holder.getImageView(R.id.iv_cover);
        // Glide is bound to the holder's context, so the load request follows that context's
        // lifecycle.
        Glide.with(holder.getContext())
                .load(bean.getCoverImg())
                .into(ivEntryCover);

        holder.setTextOrHide(R.id.tv_news_title, bean.getName());

        TextView tvEntryStatus = holder.getTextView(R.id.iv_entry_status);
        int status = bean.getEntryStatus();
        // Status 0 shows awaiting review and 1 shows registration succeeded. Any other value,
        // including unknown codes, shows review not passed.
        if (status == 0) {
            tvEntryStatus.setText("待审核");
        } else if (status == 1) {
            tvEntryStatus.setText("报名成功");
        } else {
            tvEntryStatus.setText("审核不通过");
        }
    }
}
