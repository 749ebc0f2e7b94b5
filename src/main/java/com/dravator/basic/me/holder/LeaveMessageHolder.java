/*
 * Binds one left-message row: its content text, an unread marker and a formatted creation date,
 * each looked up by id on the row's root view at every bind.
 */
package com.dravator.basic.me.holder;

import video.BaseVideoListAdapter;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;

import adapter.LeaveMessageAdapter;

import advert.DateUtils2;

public class LeaveMessageHolder extends BaseVideoListAdapter<LeaveMessageAdapter, XYBaseViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaveMessageBean itemData, int position) {
        ((TextView) holder.rootView.findViewById(R.id.title_tv)).setText(itemData.getContent());
        // The unread marker shows only when getReadState() is 0. Any other value sets it GONE, so
        // it takes no layout space.
        holder.rootView.findViewById(R.id.readState_iv).setVisibility(itemData.getReadState() == 0 ? View.VISIBLE : View.GONE);
        ((TextView) (holder.rootView.findViewById(R.id.date_tv))).setText(DateUtils2.formatDate(itemData.getCreateTime(), false));
    }
}
