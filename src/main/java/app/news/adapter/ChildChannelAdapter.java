/*
 * Binds each channel to a single-type item that shows its logo and name. The logo is a 41dp square
 * when EditionChecks.isEditionWOrX() holds and a 36dp square otherwise.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import advert.EditionChecks;
import click.guard.ColorUtils2;
import click.guard.ImageLoader;

public class ChildChannelAdapter extends BaseNewsAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelAdapter(Context context, List<ChannelBean> list) {
        super(context, list);
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int pos, ChannelBean item) {
        // A null item leaves the recycled view showing whatever it was last bound to.
        if (item != null) {
            ImageView ivIns = holder.getView(R.id.iv_channel_logo);

            {
                // The existing layout params are changed in place and then reassigned, so the view
                // requests a new layout at the new size.
                ViewGroup.LayoutParams layoutParams = ivIns.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(EditionChecks.isEditionWOrX() ? 41 : 36);
                layoutParams.height = SizeUtils.dp2px(EditionChecks.isEditionWOrX() ? 41 : 36);
                ivIns.setLayoutParams(layoutParams);
            }

            // If ColorUtils2 resolves the thumb value to a local drawable, that drawable is shown
            // directly. Otherwise the thumb is loaded as a remote image, with the square
            // placeholder for loading and for errors.
            Drawable drawable = ColorUtils2.getLocalDrawable(getContext(), item.getThumb());
            if (drawable != null) {
                ivIns.setImageDrawable(drawable);
            } else {
                ImageLoader.loadImageWithPlaceholders(1, holder.getContext(), ivIns, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }

    @Override
    public int getItemLayout(int itemType) {
        return R.layout.item_child_channel;
    }

    @Override
    public int getItemType(int pos) {
        // Every row uses type 0, which matches the single layout returned by getItemLayout.
        return 0;
    }


}
