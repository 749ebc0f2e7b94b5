/*
 * Binds each channel to a grid cell: its thumbnail goes into the logo image, with the same square
 * placeholder for loading and for errors, and its name goes into the label. ChannelPagerAdapter2
 * uses this class as the inner adapter of each page.
 */
package app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import click.guard.ImageLoader;

public class ChannelGridAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelGridAdapter(int res) {
        super(res);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ChannelBean item) {
        // Both views are looked up nullably, so a layout that lacks one of them still binds the
        // other without failing.
        TextView tvIns = holder.getViewOrNull(R.id.tv_channel_name);
        ImageView ivIns = holder.getViewOrNull(R.id.iv_channel_logo);
        if (ivIns != null) {
            ImageLoader.loadImageWithPlaceholders(1, holder.getContext(), ivIns, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        if (tvIns != null) {
            tvIns.setText(item.getName());
        }
    }

}
