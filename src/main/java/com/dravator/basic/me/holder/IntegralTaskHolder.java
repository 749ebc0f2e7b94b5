/*
 * Binds one points-task row: the task name, a progress-and-reward line, and a coloured status
 * label chosen by how many of the task's steps are done. The adapter hands each IntegralTaskBean
 * to bindData together with the row's shared view holder, and every field is rewritten on each
 * bind.
 */
package com.dravator.basic.me.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;

import adapter.IntegralTaskAdapter;

public class IntegralTaskHolder extends BaseVideoListAdapter<IntegralTaskAdapter, XYBaseViewHolder, IntegralTaskBean> {

    public IntegralTaskHolder(IntegralTaskAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, IntegralTaskBean itemData, int position) {
        holder.setTextOrHide(R.id.tv_task, itemData.getName());

        // jiandanValueStr holds the reward figure. A positive value is wrapped in a font tag that
        // carries a red hex colour, while zero or a negative value stays as plain digits.
        String jiandanValueStr;
        if (itemData.getCompleted() > 0) {
            jiandanValueStr = String.format("<font color='#F54d42'>%d</font>", itemData.getCompleted());
        } else {
            jiandanValueStr = String.valueOf(itemData.getCompleted());
        }

        // Example: completedCount 2, totalCount 5 and completed 10 give 完成2/5个，奖励<font
        // color='#F54d42'>10</font>积分, that is, done 2 of 5 with a reward of 10 points.
        String taskCompletion = String.format("完成%d/%d个，奖励%s积分", itemData.getCompletedCount(), itemData.getTotalCount(), jiandanValueStr);
        holder.setTextOrHide(R.id.tv_task_completion, taskCompletion);

        // The full-count case is tested first, so a 0/0 task shows 已完成 (done) rather than 未完成.
        if (itemData.getCompletedCount() == itemData.getTotalCount()) {
            holder.setTextOrHide(R.id.tv_status, "已完成");
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_tit_47_dd));
        } else {
            // 未完成 (not done) needs both zero progress and a code other than keepOnLine. A
            // keepOnLine task at 0/1 therefore falls through to 进行中 (in progress) in red.
            if (itemData.getCompletedCount() == 0 && !TextUtils.equals("keepOnLine", itemData.getCode())) {
                holder.setTextOrHide(R.id.tv_status, "未完成");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_center_text_99_99));
            } else {
                holder.setTextOrHide(R.id.tv_status, "进行中");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            }
        }

    }
}
