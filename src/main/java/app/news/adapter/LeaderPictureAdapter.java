/*
 * Binds leader beans as picture cards and sizes each card's root view from the screen width, so
 * that two cards share the available width. The cover image is loaded with Glide, using the 2:1
 * default drawable as placeholder. spanCount, set through setSpanCount, picks which of two width
 * formulas applies.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import click.guard.DensityUtils;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LeaderPictureAdapter extends BaseNewsAdapter<LeaderBean, XYBaseViewHolder> {
    public final int itemSpacing = (int) DensityUtils.dp2px(10.0F);
    public final int edgeSpacing =  (int) DensityUtils.dp2px(12.0F); // 边缘间隔
    /**
     * Starts at 0, so the second width formula applies until a caller sets a value above 2.
     */
    public int spanCount;

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public LeaderPictureAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_leader_card_picture;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, LeaderBean bean) {
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // Above 2 spans: width = (screen − 12dp − 2×10dp − 23dp) / 2. Otherwise: width = (screen −
        // 2×12dp − 10dp) / 2. For example, at 1080px with 3px per dp the second formula gives
        // (1080 − 72 − 30) / 2 = 489px.
        if (spanCount> 2){
            layoutParams.width=(DensityUtils.getScreenWidth(holder.getContext())-edgeSpacing - 2 * itemSpacing-(int) DensityUtils.dp2px(23.0F))/2;
        }else {
            layoutParams.width=(DensityUtils.getScreenWidth(holder.getContext())-2 * edgeSpacing - itemSpacing)/2;
        }
        holder.rootView.setLayoutParams(layoutParams);
        RCImageView iv_leader = holder.getView(R.id.iv_leader);
        Glide.with(holder.getContext()).load(bean.getCoverImg()).placeholder(R.drawable.vc_default_image_2_1).into(iv_leader);
    }

}
