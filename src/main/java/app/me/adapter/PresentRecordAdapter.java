/*
 * Binds received-present records grouped by month into rows naming the sender, the time and the
 * total coin value. Tapping a row opens the consumption detail screen with the record. Empty
 * positions use the shared empty layout, and footers draw nothing.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.dao.model.response.user.PresentBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import advert.TimeFormatUtils;
import grouped.GroupedViewHolder;
import router.RouterHelper;

public class PresentRecordAdapter extends MonthGroupedAdapter<PresentBean> {

    public PresentRecordAdapter(Context context) {
        super(context);
        // An empty group list lets the adapter start with no data.
        monthGroups = new ArrayList<>();
    }

    public PresentRecordAdapter(Context context, ArrayList<GoldListMonthBean<PresentBean>> monthGroups) {
        super(context);
        // The caller's list is kept as the same object, so changes either side makes are shared.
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
        PresentBean bean = monthGroups.get(oIndex).getList().get(iIndex);
        // Each bind sets a fresh listener that captures this row's bean, so recycled views open
        // the right record.
        vh.get(R.id.ll_root).setOnClickListener((view) -> openDetail(bean, view));
        vh.setText(R.id.tv_description, String.format("收到 %s 的打赏", bean.getUserName()));
        vh.setText(R.id.tv_date, TimeFormatUtils.formatDisplay(TimeFormatUtils.parseDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The total is count times unit price in integer arithmetic, e.g. 3 presents at 10 show
        // +30.
        vh.setText(R.id.tv_coin_count, String.format("+%d", bean.getPresentNum() * bean.getPresentPrice()));
        vh.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
    }

    private void openDetail(PresentBean bean, View view) {
        RouterHelper.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }
}
