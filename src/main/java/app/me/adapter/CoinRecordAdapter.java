/*
 * Binds virtual-coin records grouped by month. Records with objValue 1 show as a tip with a
 * negative count in one color; anything else shows as a top-up with a positive count in an accent
 * color. Empty positions use the shared empty layout, and footers draw nothing.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import advert.TimeFormatUtils;
import grouped.GroupedViewHolder;

public class CoinRecordAdapter extends MonthGroupedAdapter<CoinRecordBean> {

    public CoinRecordAdapter(Context context) {
        super(context);
        // Starts with an empty group list so binding and appending have a list to work on.
        monthGroups = new ArrayList<>();
    }

    public CoinRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> monthGroups) {
        super(context);
        // Keeps the caller's list as the same object, so later changes by either side are shared.
        this.monthGroups = monthGroups;
    }

    @Override
    public int getEmptyLayoutId(int oIndex, int iIndex) {
        return R.layout.item_empty;
    }

    @Override
    public void bindFooter(GroupedViewHolder vh, int oIndex) {

    }

    @Override
    public void bindItemView(GroupedViewHolder vh, int oIndex, int iIndex) {
        CoinRecordBean bean = monthGroups.get(oIndex).getList().get(iIndex);
        // For objValue 1 the text is the tip description prefixed with 打赏-; otherwise it is the
        // paid money with two decimals.
        vh.setText(R.id.tv_description, bean.getObjValue() == 1 ? String.format("打赏-%s", bean.getDes()) : String.format("虚拟币充值（¥%.2f）", bean.getMoney()));
        vh.setText(R.id.tv_date, TimeFormatUtils.formatDisplay(TimeFormatUtils.parseDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // A tip of 5 coins shows -5 and a top-up of 5 shows +5. The ternary mixes an int and a
        // String, so both branches are boxed and passed through String.valueOf.
        vh.setText(R.id.tv_coin_count, String.valueOf(bean.getObjValue() == 1 ? -bean.getCoinNumber() : String.format("+%d", bean.getCoinNumber())));
        vh.setTextColor(R.id.tv_coin_count, bean.getObjValue() == 1 ? context.getResources().getColor(R.color.color_tit_33_dd) : context.getResources().getColor(R.color.color_FE771C));
    }
}
