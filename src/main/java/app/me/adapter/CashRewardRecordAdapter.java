/*
 * Binds cash-reward records, grouped by month in the inherited monthGroups list, into rows showing
 * who sent which cash type, when, and the amount as a positive figure. Tapping a row opens the
 * consumption detail screen with that record.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CashRewardBean;
import com.dravator.basic.me.R;

import advert.TimeFormatUtils;
import grouped.GroupedViewHolder;
import router.RouterHelper;

public class CashRewardRecordAdapter extends MonthGroupedAdapter<CashRewardBean> {

    public CashRewardRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(GroupedViewHolder vh, int oIndex, int iIndex) {
        // oIndex selects the month group and iIndex the record within it.
        CashRewardBean bean = monthGroups.get(oIndex).getList().get(iIndex);
        // Each bind sets a fresh listener that captures this row's bean, so a recycled view opens
        // the record it now shows.
        vh.get(R.id.ll_root).setOnClickListener((view) -> openDetail(bean, view));
        vh.setText(R.id.tv_description, String.format("收到 %s 的 %s", bean.getUserName(), bean.getCashTypeStr()));
        vh.setText(R.id.tv_date, TimeFormatUtils.formatDisplay(TimeFormatUtils.parseDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Amounts always get a plus sign and two decimals, e.g. 3.5 becomes +3.50.
        vh.setText(R.id.tv_coin_count, String.format("+%.2f", bean.getMoney()));
        vh.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
        // The refund label is always hidden for reward rows.
        vh.setVisible(R.id.tv_back, View.GONE);
    }

    private void openDetail(CashRewardBean bean, View view) {
        RouterHelper.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }
}
