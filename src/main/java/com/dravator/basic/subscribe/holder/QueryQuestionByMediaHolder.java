/*
 * Binds a QueryQuestionDetailResponse to a question row. The portrait is loaded as a circle image,
 * or the placeholder drawable is shown when the portrait URL is empty. Each text is set through
 * setTextOrHide, with null texts turned into empty strings first.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;

import advert.DateUtils2;

/**
 * One question put to a media account on its page: the asker's portrait, name and sign, when it
 * was asked, the question and its praise count.
 */
public class QueryQuestionByMediaHolder extends BaseVideoListAdapter {

    public QueryQuestionByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        QueryQuestionDetailResponse item = (QueryQuestionDetailResponse) bean;
        // When the portrait URL is empty, the ic_circle_replace drawable is shown instead of
        // loading an image.
        if (!TextUtils.isEmpty(item.getUserPortrait())) {
            holder.loadCircleImage(R.id.iv_quest_img, item.getUserPortrait());
        } else {
            holder.showImageResource(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        holder.setTextOrHide(R.id.tv_quest_name, item.getUserName());
        // A null or empty sign is passed on as an empty string. The content below is handled the
        // same way.
        holder.setTextOrHide(R.id.tv_quest_sign, TextUtils.isEmpty(item.getUserSign()) ? "" : item.getUserSign());
        holder.setTextOrHide(R.id.tv_quest_time, DateUtils2.formatDateTime(item.getCreateTime(), false));
        holder.setTextOrHide(R.id.qa_personal_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        holder.setTextOrHide(R.id.tv_praise_count, String.valueOf(item.getPraiseCount()));
    }
}
