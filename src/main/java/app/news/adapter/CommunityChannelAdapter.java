/*
 * Binds community channels to the same item layout the channel adapters use, loading each logo
 * from its path and showing its name. The logo is a 41dp square when EditionChecks.isEditionWOrX()
 * holds and a 36dp square otherwise.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

import advert.EditionChecks;
import click.guard.ImageLoader;

public class CommunityChannelAdapter extends BaseNewsAdapter<CommunityChannelBean, XYBaseViewHolder> {

    public CommunityChannelAdapter(Context context, List<CommunityChannelBean> list) {
        super(context, list);
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int pos, CommunityChannelBean item) {
        // A null item leaves the recycled view unchanged.
        if (item != null) {
            ImageView ivIns = holder.getView(R.id.iv_channel_logo);
            {
                // The layout params are changed in place and reassigned, so the view lays out
                // again at the new size on every bind.
                ViewGroup.LayoutParams layoutParams = ivIns.getLayoutParams();
                layoutParams.width = SizeUtils.dp2px(EditionChecks.isEditionWOrX() ? 41 : 36);
                layoutParams.height = SizeUtils.dp2px(EditionChecks.isEditionWOrX() ? 41 : 36);
                ivIns.setLayoutParams(layoutParams);
            }
            ImageLoader.loadImageWithPlaceholders(1, holder.getContext(), ivIns, item.getPath(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

            TextView textView = holder.getTextView(R.id.tv_channel_name);
            // Caps the label's width at five ems; the layout's own text settings decide how a
            // longer name is cut or wrapped.
            textView.setMaxEms(5);
            String text = item.getName();
            textView.setText(text);
        }
    }

    @Override
    public int getItemLayout(int itemType) {
        return R.layout.item_child_channel;
    }

    @Override
    public int getItemType(int pos) {
        return 0;
    }
}
