package channel;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;

/** The row of service tags in a channel header: each tag's icon above its name. */
public class ChannelTagAdapter extends BaseQuickAdapter<ChannelTag, BaseViewHolder> {

    public ChannelTagAdapter() {
        super(R.layout.item_eerduosi_middle_navigation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelTag item) {
        holder.setImageResource(R.id.iv_channel_logo, item.getIconRes());
        holder.setText(R.id.tv_channel_name, item.getName());
    }
}
