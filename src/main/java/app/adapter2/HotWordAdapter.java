/*
 * Shows hot words as rows with a title and a heat icon. The top three positions get their own
 * drawables, and every later row gets a dot.
 */
package app.adapter2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

public class HotWordAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public HotWordAdapter() {
        super(R.layout.list_item_hot_word);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, String msg) {
        ImageView iv_heat = holder.getView(R.id.iv_heat);

        holder.setTextOrHide(R.id.tv_title, msg);

        // The rank comes from the holder here, not from the item. Position 2 still gets ic_heat_3,
        // and position 3 onward gets the dot.
        int position = holder.getHolderPosition();
        if (position == 0) {
            iv_heat.setImageResource(R.drawable.ic_heat_1);
        } else if (position == 1) {
            iv_heat.setImageResource(R.drawable.ic_heat_2);
        } else if (position == 2) {
            iv_heat.setImageResource(R.drawable.ic_heat_3);
        } else {
            iv_heat.setImageResource(R.drawable.dot_4_d8);
        }
    }
}
