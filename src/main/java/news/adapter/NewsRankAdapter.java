/*
 * Shows news titles as a ranked list. Each row's number comes from its adapter position, with the
 * top three ranks in one color and the rest in another.
 */
package news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

public class NewsRankAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    public NewsRankAdapter() {
        super(R.layout.item_jia_xiu_gui_yang_hot_news);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvRank = (TextView) helper.getView(R.id.tv_rank);
        // Header rows are subtracted so the first data row is rank 1. For example, with one
        // header, holder position 1 gives 1 + 1 - 1 = 1.
        int position = helper.getHolderPosition() + 1 - getHeaderLayoutCount();
        tvRank.setText(String.valueOf(position));
        // Ranks 1 to 3 use the ff5d00 color resource; every later rank uses the ffa828 one.
        if (position == 1 || position == 2 || position == 3) {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ff5d00));
        } else {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ffa828));
        }
    }
}
