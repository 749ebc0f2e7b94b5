/*
 * Binds each channel to a toolbar item, with its name in tv_name and its thumb image loaded into
 * ic_logo. The default 1:1 drawable is set as the loader's placeholder.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.imageloader.ImageLoaderFacade;

public class ToolbarAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public ToolbarAdapter() {
        super(R.layout.list_item_nth_toolbar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageLoaderFacade.newBuilder(getContext())
                .load(item.getThumb())
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(holder.getView(R.id.ic_logo));
    }
}
