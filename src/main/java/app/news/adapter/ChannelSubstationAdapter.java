/*
 * Shows substation channels as list rows, each with the channel name and its thumbnail image.
 */
package app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import app.imageloader.ImageLoaderFacade;

public class ChannelSubstationAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public ChannelSubstationAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivImg = helper.getView(R.id.iv_img);
        tvTitle.setText(item.getName());
        // The placeholder shows until the thumbnail loads and stays if it does not load.
        ImageLoaderFacade.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(ivImg);
    }
}
