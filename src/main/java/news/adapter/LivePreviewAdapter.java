/*
 * Binds carousel preview cards for live beans. Each card shows the title and the start time read
 * from the bean, formatted as a date and time.
 */
package news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.List;

import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;

public class LivePreviewAdapter extends SingleLayoutAdapter<LiveNewBean> {


    public LivePreviewAdapter(List<LiveNewBean> list) {
        super(R.layout.item_live_preview, list);
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder holder, LiveNewBean item) {
        TextView tvLiveTitle = holder.itemView.findViewById(R.id.tv_live_title);
        // A null or empty title leaves the text view unchanged, so a reused card keeps its earlier
        // title. The time is always overwritten.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvLiveTitle.setText(item.getTitle());
        }
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        tvTime.setText(DateFormatUtils.formatSmartDateTime(item.getStartTime()));
    }
}
