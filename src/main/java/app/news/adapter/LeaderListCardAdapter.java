/*
 * Binds leaders into list-style cards sized from the screen width. The portrait is a 50dp square
 * when columnCount is above 2 and a 60dp square otherwise. columnCount is 0 until setColumnCount
 * is called, which picks the 60dp branch. Name and level go through setTextOrHide, and Glide loads
 * the list icon with a default user placeholder.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import click.guard.DensityUtils;

public class LeaderListCardAdapter extends BaseNewsAdapter<LeaderBean, XYBaseViewHolder> {


    /**
     * Pixel sizes are computed once when the adapter is built and shared by every bind.
     */
    public final int edgeMargin = (int) DensityUtils.dp2px(10);
    public final int gapMargin = (int) DensityUtils.dp2px(12);
    public final int squareSizeWide = (int) DensityUtils.dp2px(50);
    public final int squareSizeNarrow = (int) DensityUtils.dp2px(60);

    public int columnCount;

    public LeaderListCardAdapter(Context context) {
        super(context);

    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int pos, LeaderBean item) {
        RCImageView rcIvHead = holder.getView(R.id.iv_head);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) rcIvHead.getLayoutParams();
        ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
        if (columnCount > 2) {
            // With more than two columns, card width is half of the screen minus one gap, two
            // edges and 23dp. At density 3 on a 1080px screen that is (1080-36-60-69)/2 = 457px.
            int avialableWidth = (DensityUtils.getScreenWidth(holder.getContext()) - gapMargin
                    - edgeMargin * 2 - (int) DensityUtils.dp2px(23)) / 2;
            params.width = avialableWidth;
            layoutParams1.height = layoutParams1.width = squareSizeWide;
        } else {
            // Otherwise two gaps and one edge are removed: (1080-72-30)/2 = 489px at density 3.
            int avialableWidth = (DensityUtils.getScreenWidth(holder.getContext()) - gapMargin * 2
                    - edgeMargin) / 2;
            params.width = avialableWidth;
            layoutParams1.height = layoutParams1.width = squareSizeNarrow;

        }
        holder.rootView.setLayoutParams(params);
        rcIvHead.setLayoutParams(layoutParams1);
        holder.setTextOrHide(R.id.tv_name, item.getLeaderName());
        holder.setTextOrHide(R.id.tv_intro, item.getAdministrativeLevel());
        // Glide is tied to the portrait view itself, so the request follows that view's lifecycle.
        Glide.with(holder.getImageView(R.id.iv_head))
                .load(item.getLeaderListIcon())
                .placeholder(R.drawable.ic_user_default)
                .into(rcIvHead);
    }

    @Override
    public int getItemType(int pos) {
        return 0;
    }

    @Override
    public int getItemLayout(int itemType) {
        return R.layout.item_leader_detail_card;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
