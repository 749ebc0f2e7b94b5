/*
 * Binds channel beans into app-centre cells that share one layout and item type 0. Each non-null
 * bean has its thumb URL loaded into the logo view through ImageLoader, with the 1:1 default
 * drawable as both placeholders, and its name is passed to setTextOrHide. A null bean leaves the
 * cell as it was last bound.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import click.guard.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * description:应用中心
 */
public class ChannelCenterAdapter extends BaseNewsAdapter<ChannelBean, XYBaseViewHolder> {


    public ChannelCenterAdapter(Context context, List<ChannelBean> mData) {
        super(context, mData);
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_child_channel_center;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean bean) {
        if (bean != null) {
            ImageView iv_channel_logo = holder.getView(R.id.iv_channel_logo);
            ImageLoader.loadImageWithPlaceholders(1,holder.getContext(), iv_channel_logo, bean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_channel_name, bean.getName());
        }
    }
}
