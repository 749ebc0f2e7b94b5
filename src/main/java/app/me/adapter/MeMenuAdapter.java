/*
 * Binds menu items into a fixed row layout with an icon, a label and a red-dot badge. Data can be
 * given at construction or supplied later.
 */
package app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

public class MeMenuAdapter extends BaseQuickAdapter<MeItemBean, XYBaseViewHolder> {

    public MeMenuAdapter(@Nullable List<MeItemBean> data) {
        super(R.layout.item_me, data);
    }

    public MeMenuAdapter() {
        super(R.layout.item_me);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, MeItemBean item) {
        ((ImageView) holder.getView(R.id.iv_me)).setImageResource(item.getItem_pic());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getItem_txt());
        // The dot is taken out of layout, not just made invisible, when the item has none.
        holder.getView(R.id.iv_red_dot).setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);
        //设置红点隐藏显示状态
    }
}
