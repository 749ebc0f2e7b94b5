/*
 * Binds the live preview card layout from news items. The title comes from the item, and the begin
 * time comes from the item's attached live bean, formatted as a date and time.
 */
package news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;

public class LivePreviewNewsAdapter extends SingleLayoutAdapter<NewsItemBean> {


    public LivePreviewNewsAdapter(List<NewsItemBean> list) {
        super(R.layout.item_live_preview, list);
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder holder, NewsItemBean item) {
        TextView tvLiveTitle = holder.itemView.findViewById(R.id.tv_live_title);
        // Only a non-empty title is written, so otherwise the view keeps its earlier text. The
        // time is different: it is cleared when no live bean is attached.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvLiveTitle.setText(item.getTitle());
        }
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        // The begin time comes from the live bean. Without one, the time text is cleared.
        if (item.getLiveBean() != null) {
            tvTime.setText(DateFormatUtils.formatSmartDateTime(item.getLiveBean().getBegintime()));
        } else {
            tvTime.setText("");
        }
    }
}
