/*
 * Renders coin records as child rows of the month groups held in groups, which start either empty
 * or as the list passed in. Each row shows a tip or recharge description, a time and a signed coin
 * count, and tapping it opens the detail screen.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import advert.DateUtils2;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import grouped.ChildViewHolder;
import router.RouterHelper;

/**
 * 描述：金币记录
 */
public class CoinRecordAdapter2 extends MonthGroupedAdapter<CoinRecordBean> {


    public CoinRecordAdapter2(Context context) {
        super(context);
        groups = new ArrayList<>();
    }

    /**
     * The given list is stored directly as groups rather than copied.
     */
    public CoinRecordAdapter2(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> data) {
        super(context);
        groups = data;
    }

    private void openDetail(CoinRecordBean detailBean, View v) {
        RouterHelper.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", detailBean)
                .navigation(context);
    }

    @Override
    public void convert(ChildViewHolder holder, int groupPosition, int childPosition) {
        CoinRecordBean detailBean = groups.get(groupPosition).getList().get(childPosition);
        holder.getView(R.id.ll_root).setOnClickListener(v -> openDetail(detailBean, v));
        // objValue 1 marks a tip, shown as 打赏- plus its description; anything else is a recharge
        // showing the paid money with two decimals, e.g. 6.0 becomes 虚拟币充值（¥6.00）.
        holder.setText(R.id.tv_description, detailBean.getObjValue() == 1 ? String.format("打赏-%s", detailBean.getDes()) : String.format("虚拟币充值（¥%.2f）", detailBean.getMoney()));
        holder.setText(R.id.tv_date, DateUtils2.formatTime(DateUtils2.parseTime(detailBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // A tip shows the negated coin count, e.g. 10 becomes -10, while a recharge shows +10;
        // both branches end up as text through String.valueOf.
        holder.setText(R.id.tv_coin_count, String.valueOf(detailBean.getObjValue() == 1 ? -detailBean.getCoinNumber() : String.format("+%d", detailBean.getCoinNumber())));
        // Tips use the dark title colour and recharges use the orange one.
        holder.setTextColor(R.id.tv_coin_count, detailBean.getObjValue() == 1 ? context.getResources().getColor(R.color.color_tit_33_dd) : context.getResources().getColor(R.color.color_FE771C));
    }
}
