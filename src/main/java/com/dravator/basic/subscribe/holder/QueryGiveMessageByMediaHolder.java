/*
 * Binds one message row from a QueryMessageByMediaListBean: the user's portrait, name and
 * signature, the formatted creation time, the content, and a reply-status label whose text,
 * background and color depend on the message state and the app theme.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.subscribe.R;

import advert.DateUtils2;

public class QueryGiveMessageByMediaHolder extends BaseVideoListAdapter {

    public QueryGiveMessageByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }
    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        // Binding a bean of any other type throws ClassCastException here.
        QueryMessageByMediaListBean itemBean = (QueryMessageByMediaListBean) bean;
        TextView qa_status=holder.getTextView(R.id.qa_status);
        // A non-empty portrait URL is loaded as a circle; otherwise the default circle resource is
        // shown.
        if (!TextUtils.isEmpty(itemBean.getUserPortrait())) {
            holder.loadCircleImage(R.id.iv_quest_img, itemBean.getUserPortrait());
        } else {
            holder.showImageResource(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        TextView tvQuestName=    holder.getTextView(R.id.tv_quest_name);
        tvQuestName.setText(itemBean.getUserName());
        // A null or empty signature is passed on as an empty string, never as null.
        if (!TextUtils.isEmpty(itemBean.getUserSign()))
            holder.setTextOrHide(R.id.tv_quest_sign, itemBean.getUserSign());
        else
            holder.setTextOrHide(R.id.tv_quest_sign, "");
        // DateUtils2.formatDateTime formats the creation time with its boolean flag set to false.
        holder.setTextOrHide(R.id.tv_quest_time, DateUtils2.formatDateTime(itemBean.getCreateTime(), false));
        // Null or empty content is likewise passed on as an empty string.
        if (TextUtils.isEmpty(itemBean.getContent())) {
            holder.setTextOrHide(R.id.qa_personal_content, "");
        } else {
            holder.setTextOrHide(R.id.qa_personal_content, itemBean.getContent());
        }
        // The state is compared as a string, so only "1" counts as replied, with gray text; null
        // or any other value is treated as unanswered.
        if(TextUtils.equals("1",itemBean.getState())){
            qa_status.setText(holder.getContext().getString(R.string.has_replay));
            qa_status.setBackgroundResource(R.drawable.ic_no_reply_btn);
            qa_status.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_99));
        }else{
            qa_status.setText(holder.getContext().getString(R.string.string_unanswered));
            // In the unanswered case the background follows the theme, shadow blue in the solemn
            // style and the red selected shape otherwise, always with white text.
            if (AppThemeInstance.getInstance().isSolemnStyle()){
                qa_status.setBackgroundResource(R.mipmap.ic_btn_shadow_blue);
            }else{
                qa_status.setBackgroundResource(R.drawable.politic_shape_complain_type_selected_red);
            }
            qa_status.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.white));
        }
    }
}
