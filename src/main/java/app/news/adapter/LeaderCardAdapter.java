/*
 * Binds leader profiles into cards whose width comes from the screen width so that two cards fit
 * in a row. When columnCount is above 2, the portrait is smaller and the padding tighter.
 * setColumnCount must be called before binding for this choice to take effect; the field starts at
 * 0, which picks the larger portrait. Name and level go through setTextOrHide, and Glide loads the
 * portrait with a default user placeholder.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import click.guard.DensityUtils;

public class LeaderCardAdapter extends BaseNewsAdapter<LeaderBean, XYBaseViewHolder> {


    /**
     * Pixel sizes are fixed when the adapter is built, from a 12dp edge and a 14dp gap; both feed
     * the width formulas in bindItem.
     */
    public final int edgePadding = (int) DensityUtils.dp2px(12);
    public final int gapPadding = (int) DensityUtils.dp2px(14);
    public int columnCount;


    public LeaderCardAdapter(Context context) {
        super(context);

    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int pos, LeaderBean item) {
        LinearLayout llContainer = holder.getView(R.id.ll_container);
        ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
        RCImageView rcIvHead = holder.getView(R.id.iv_head);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcIvHead.getLayoutParams();
        // With more than two columns, card width is half of the screen minus one edge, two gaps
        // and 31dp. On a 1080px screen at density 3 that is (1080-36-84-93)/2 = 433px.
        if (columnCount > 2) {
            int avialableWidth = (DensityUtils.getScreenWidth(holder.getContext()) - edgePadding
                    - gapPadding * 2 - (int) DensityUtils.dp2px(31)) / 2;
            params.width = avialableWidth;
            layoutParams.width = (int) DensityUtils.dp2px(88);
            layoutParams.height = (int) DensityUtils.dp2px(118);
            llContainer.setPadding(0, edgePadding, 0, edgePadding);
        } else {
            // Otherwise two edges and one gap are removed: (1080-72-42)/2 = 483px at density 3,
            // with a 98x130dp portrait.
            int avialableWidth = (DensityUtils.getScreenWidth(holder.getContext()) - edgePadding
                    * 2 - gapPadding) / 2;
            params.width = avialableWidth;
            layoutParams.width = (int) DensityUtils.dp2px(98);
            layoutParams.height = (int) DensityUtils.dp2px(130);
            llContainer.setPadding(0, (int) DensityUtils.dp2px(16), 0, (int) DensityUtils.dp2px(6));
        }
        // Both changed params are reassigned so that the root and the portrait lay out again at
        // the computed sizes.
        holder.rootView.setLayoutParams(params);
        rcIvHead.setLayoutParams(layoutParams);
        holder.setTextOrHide(R.id.tv_name, item.getLeaderName());
        holder.setTextOrHide(R.id.tv_intro, item.getAdministrativeLevel());
        Glide.with(holder.getContext())
                .load(item.getLeaderIcon())
                .placeholder(R.drawable.ic_user_default)
                .into(rcIvHead);
    }

    @Override
    public int getItemType(int pos) {
        return 0;
    }

    @Override
    public int getItemLayout(int itemType) {
        return R.layout.item_leader_detail_card2;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
