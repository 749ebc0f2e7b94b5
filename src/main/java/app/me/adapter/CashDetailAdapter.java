/*
 * Renders withdrawal records as child rows of a month-grouped list. Each row is looked up by group
 * and child position in monthGroups and filled with a channel label, a formatted time, a negative
 * amount and a status text and colour. Tapping a row opens a detail screen, with the record passed
 * as a parcelable. Status text and colour come from the same examineStatus and status pair, so the
 * two methods must stay in step when a case is added.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import advert.DateUtils2;

import com.dravator.basic.dao.model.response.user.DrawDetailBean;
import com.dravator.basic.me.R;

import grouped.GroupedViewHolder;
import router.RouterHelper;

/**
 * 描述：提现记录适配器
 */
public class CashDetailAdapter extends MonthGroupedAdapter<DrawDetailBean> {

    public CashDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Navigates through RouterHelper to the consumption detail route, putting the record under the
     * key "detailBean"; the clicked view is not used.
     */
    private void openDetail(DrawDetailBean detailBean, View v) {
        RouterHelper.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", detailBean)
                .navigation(context);
    }


    /**
     * Every child row uses this one layout, whatever viewType is.
     */
    public int getLayoutResId(int viewType) {
        return R.layout.item_cash_child;
    }

    @Override
    public void bindItemView(GroupedViewHolder holder, int groupPosition, int childPosition) {
        DrawDetailBean detailBean = monthGroups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(detailBean, v));
        holder.setText(R.id.tv_description, getChannelName(detailBean.getPayChannel()));
        // The creation time must match the pattern yyyy-MM-dd HH:mm to be parsed before it is
        // reformatted for display.
        holder.setText(R.id.tv_date, DateUtils2.formatTime(DateUtils2.parseTime(detailBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The money string goes through BigDecimal so it prints with two decimals and a leading
        // minus, e.g. "12.5" shows as -12.50; a non-numeric string throws NumberFormatException.
        holder.setText(R.id.tv_coin_count, String.format("-%.2f", new java.math.BigDecimal(detailBean.getMoney())));
        holder.setText(R.id.tv_back, getStatusText(detailBean.getExamineStatus(), detailBean.getStatus()));
        holder.setTextColor(R.id.tv_back, getStatusColor(detailBean.getExamineStatus(), detailBean.getStatus()));
    }

    /**
     * WeChat and Alipay codes are matched in both upper and lower case; any other channel is shown
     * as the 提现至 prefix followed by the raw code.
     */
    public final String getChannelName(String payChannel) {
        switch (payChannel) {
            case "WX":
            case "wx":
                return "提现至微信";
            case "alipay":
            case "ALIPAY":
                return "提现至支付宝";
            case "APPLEPAY":
                return "ApplePay";
            default:
                return "提现至" + payChannel;
        }
    }

    /**
     * examineStatus 1 means pending review, 2 means approved and the withdrawal status then picks
     * the text, and any other value reads as rejected; e.g. (2, 1) gives 提现成功.
     */
    public final String getStatusText(int examineStatus, int status) {
        if (examineStatus == 1) {
            return "待审核";
        } else if (examineStatus == 2) {
            if (status == 0) {
                return "提现中";
            } else if (status == 1) {
                return "提现成功";
            } else if (status == 2) {
                return "提现失败";
            } else {
                return "提现异常";
            }
        } else {
            return "不通过";
        }
    }

    /**
     * Mirrors getStatusText: pending and in-progress use blue, success uses green, and failure, an
     * unknown status or rejection use red.
     */
    public final int getStatusColor(int examineStatus, int status) {
        if (examineStatus == 1) {
            return context.getResources().getColor(R.color.color_06A5DF);
        } else if (examineStatus == 2) {
            if (status == 0) {
                return context.getResources().getColor(R.color.color_06A5DF);
            } else if (status == 1) {
                return context.getResources().getColor(R.color.color_3AB510);
            } else if (status == 2) {
                return context.getResources().getColor(R.color.color_F54E42);
            } else {
                return context.getResources().getColor(R.color.color_F54E42);
            }
        } else {
            return context.getResources().getColor(R.color.color_F54E42);
        }
    }
}
