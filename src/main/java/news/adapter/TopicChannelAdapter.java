/*
 * Lists topic child channels by name. Each String item is written as-is into the row's name view,
 * and nothing else is bound.
 */
package news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;

public class TopicChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicChannelAdapter() {
        super(R.layout.item_topic_child_channel_2_flow);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_name, item);
    }
}
