/*
 * Binds coin-reward records grouped by month. appendData is overridden so each record is filed
 * under the group whose date matches its start time. Rows show the title, the start-to-end time
 * span and the present price as a positive count. Tapping a row opens the present list screen with
 * that record.
 */
package app.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import advert.TimeFormatUtils;
import grouped.GroupedViewHolder;
import router.RouterHelper;

public class CoinRewardRecordAdapter extends MonthGroupedAdapter<CoinRewardBean> {

    public CoinRewardRecordAdapter(Context context) {
        super(context);
        monthGroups = new ArrayList<>();
    }

    public CoinRewardRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRewardBean>> monthGroups) {
        super(context);
        this.monthGroups = monthGroups;
    }

    @Override
    public void appendData(List<CoinRewardBean> data) {
        // When insertEmptyGroup is set, an undated placeholder group goes first, but only while
        // there are no groups yet.
        if (insertEmptyGroup && monthGroups.size() == 0) {
            monthGroups.add(new GoldListMonthBean());
        }
        for (CoinRewardBean bean : data) {
            // getGroupDate turns the start time into the key compared against each group's date.
            String date = getGroupDate(bean.getStartTime());
            boolean exist = false;
            // Groups are scanned from the last one back. The scan does not stop at the first
            // match, so the record is added to every group with an equal date, and exist blocks a
            // new group.
            for (int i = monthGroups.size() - 1; i >= 0; i--) {
                GoldListMonthBean<CoinRewardBean> mData = monthGroups.get(i);
                if (TextUtils.equals(mData.getDate(), date)) {
                    mData.getList().add(bean);
                    exist = true;
                }
            }
            // With no matching date a new group is added at the end, e.g. records from two
            // different months give two groups in arrival order.
            if (!exist) {
                GoldListMonthBean<CoinRewardBean> t = new GoldListMonthBean<>();
                t.setDate(date);
                t.getList().add(bean);
                monthGroups.add(t);
            }
        }
        // One refresh runs after the whole batch rather than once per record.
        notifyDataChanged();
    }

    @Override
    public void bindItemView(GroupedViewHolder vh, int oIndex, int iIndex) {
        CoinRewardBean bean = monthGroups.get(oIndex).getList().get(iIndex);
        vh.get(R.id.ll_root).setOnClickListener((view) -> openDetail(bean, view));
        vh.setText(R.id.tv_description, bean.getTitle());
        // Both ends are parsed with the same pattern and joined as start - end.
        vh.setText(R.id.tv_date, String.format("%s - %s", TimeFormatUtils.formatDisplay(TimeFormatUtils.parseDate(bean.getStartTime(), "yyyy-MM-dd HH:mm")),
                TimeFormatUtils.formatDisplay(TimeFormatUtils.parseDate(bean.getEndTime(), "yyyy-MM-dd HH:mm"))));
        vh.setText(R.id.tv_coin_count, String.format("+%d", bean.getPresentPrice()));
        vh.setTextColor(R.id.tv_coin_count, context.getResources().getColor(R.color.color_FE771C));
    }

    private void openDetail(CoinRewardBean bean, View view) {
        RouterHelper.getInstance().build("/me/activity/account/PresentListActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }
}
