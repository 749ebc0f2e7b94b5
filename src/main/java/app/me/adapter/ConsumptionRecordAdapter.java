/*
 * Binds spending records grouped by month into rows with the cash type and description, the time,
 * a signed amount and a refund label. Tapping a row opens the consumption detail screen with the
 * record.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CashRecordBean;
import com.dravator.basic.me.R;

import advert.TimeFormatUtils;
import grouped.GroupedViewHolder;
import router.RouterHelper;

public class ConsumptionRecordAdapter extends MonthGroupedAdapter<CashRecordBean> {

    public ConsumptionRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemView(GroupedViewHolder vh, int oIndex, int iIndex) {
        CashRecordBean bean = monthGroups.get(oIndex).getList().get(iIndex);
        vh.get(R.id.ll_root).setOnClickListener((view) -> openDetail(bean, view));
        // The type label and description are joined by a hyphen.
        vh.setText(R.id.tv_description, String.format("%s-%s", bean.getCashTypeStr(), bean.getDes()));
        vh.setText(R.id.tv_date, TimeFormatUtils.formatDisplay(TimeFormatUtils.parseDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Cash type 5 shows a positive amount and every other type a negative one, e.g. money 12.5
        // of type 3 prints -12.50, while type 5 prints 12.50 with no plus sign.
        vh.setText(R.id.tv_coin_count, String.format("%.2f", bean.getCashType() != 5 ? -bean.getMoney() : bean.getMoney()));
        // The color follows the same type-5 split as the sign.
        vh.setTextColor(R.id.tv_coin_count, bean.getCashType() != 5 ? context.getResources().getColor(R.color.color_tit_33_dd) : context.getResources().getColor(R.color.color_FE771C));
        // The refund label appears only when refundStatus is 1.
        vh.setVisible(R.id.tv_back, bean.getRefundStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    private void openDetail(CashRecordBean bean, View view) {
        RouterHelper.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }
}
