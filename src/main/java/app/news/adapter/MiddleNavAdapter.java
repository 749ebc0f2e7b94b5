/*
 * Lays out navigation channels in rows of three and keeps names in the same column aligned. Each
 * label gets a minimum width equal to the longest short name in its column. The constructor works
 * out these per-column maxima from the initial list. Binding then shortens long names, applies the
 * column width and shows a divider after the first two cells of each row.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

import click.guard.ColorUtils2;
import click.guard.ImageLoader;

public class MiddleNavAdapter extends BaseNewsAdapter<ChannelBean, XYBaseViewHolder> {

    /**
     * Maps a column (0 to 2) to the length of its longest name of at most 6 characters, as found
     * in the constructor's list.
     */
    public final HashMap<Integer,Integer> maxNameLengths = new HashMap<>();

    public MiddleNavAdapter(Context context, List<ChannelBean> list)
    {
        super(context,list);
        // The column is the index mod 3, and names longer than 6 characters are skipped because
        // binding truncates them. For name lengths 4, 8, 2 and 5, column 0 gets max 5 (from index
        // 3), column 1 gets nothing because 8 is skipped, and column 2 gets max 2.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChannelBean channel = list.get(i);
            int length = channel.getName().length();
            int pos = i % 3;
            Object o1 = maxNameLengths.get(pos);
            int maxLength = o1 == null ? 0 : (int) o1;
            if(length > 6)continue;
            if(length > maxLength)
            {
                maxNameLengths.put(pos,length);
            }
        }
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int pos, ChannelBean item) {
        if (item != null) {
            ImageView ivIns = holder.getView(R.id.iv_channel_logo);
            Drawable drawable = ColorUtils2.getLocalDrawable(getContext(), item.getThumb());
            if (drawable != null) {
                ivIns.setImageDrawable(drawable);
            } else {
                ImageLoader.loadImageWithPlaceholders(1, holder.getContext(), ivIns, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            String name = item.getName();
            if(!TextUtils.isEmpty(name) && name.length() > 6)
            {
                // A name over 6 characters becomes its first 5 plus an ellipsis, so a shown name
                // is never longer than 6 characters.
                name =  name.substring(0,5) + "…";
            }
            TextView tvName = holder.getView(R.id.tv_channel_name);
            tvName.setText(name);
            // A column with no stored maximum, because all its names were skipped, falls back to 6
            // ems. The map is filled only in the constructor, so items changed later keep the
            // first widths.
            Object o = maxNameLengths.get(pos % 3);
            tvName.setMinEms(o == null ? 6 : (int) o);

            View divider = holder.getViewOrNull(R.id.v_divider);
            if(divider != null) {
                // The first two cells of a row show a divider and the third hides it, so no
                // divider trails the row.
                if (pos % 3 < 2) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemType(int pos) {
        return 0;
    }

    @Override
    public int getItemLayout(int itemType) {
        return R.layout.item_middle_navigation_1;
    }



}
