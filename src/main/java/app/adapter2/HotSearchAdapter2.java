/*
 * Binds news items into a hot-search list, showing each title beside a heat icon chosen by the
 * item's place in the data. The first three rows get distinct heat drawables, and all later rows
 * share a dot.
 */
package app.adapter2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class HotSearchAdapter2 extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public HotSearchAdapter2() {
        super(R.layout.list_item_lj_hot_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean msg) {
        ImageView iv_heat = holder.getView(R.id.iv_heat);
        holder.setText(R.id.tv_title, msg.getTitle());

        // The position comes from the item rather than the holder. For example, the fourth item
        // gives 3 and falls through to the dot branch.
        int position = getItemPosition(msg);
        if (position == 0) {
            iv_heat.setImageResource(R.drawable.ic_heat_1);
        } else if (position == 1) {
            iv_heat.setImageResource(R.drawable.ic_heat_2);
        } else if (position == 2) {
            iv_heat.setImageResource(R.drawable.ic_heat_3);
        } else {
            iv_heat.setImageResource(R.drawable.dot_4_d8);
        }

    }
}
