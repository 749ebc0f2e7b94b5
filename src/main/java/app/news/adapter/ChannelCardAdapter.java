/*
 * Binds channel beans into centre-card cells, each showing a logo and a name. An id starting with
 * "icon_" is passed to ThemeIconLoader as a theme icon name. Any other id has its thumb URL loaded
 * through ImageLoader, with the 1:1 default drawable as both placeholders.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import advert.ThemeIconLoader;
import click.guard.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * description:栏目adapter
 */
public class ChannelCardAdapter extends BaseNewsAdapter<ChannelBean, XYBaseViewHolder> {


    public ChannelCardAdapter(Context context, List<ChannelBean> mData) {
        super(context, mData);
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_child_channel_center_card;
    }

    /**
     * There is a single item type, 0, so getItemLayout ignores its viewType argument and every row
     * uses the centre-card layout.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean bean) {
        if (bean != null) {
            ImageView iv_channel_logo = holder.getView(R.id.iv_channel_logo);

            // Beans reaching this line need a non-null id, because startsWith is called on it
            // directly.
            if (bean.getId().startsWith("icon_")) {
                ThemeIconLoader.setIconResource(iv_channel_logo, bean.getId());
            }else {
                ImageLoader.loadImageWithPlaceholders(1,holder.getContext(), iv_channel_logo, bean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }

            holder.setTextOrHide(R.id.tv_channel_name, bean.getName());
        }
    }
}
