/*
 * Renders radio channels as selectable tiles. The tile whose id equals selectedChannel's id is
 * drawn in the app theme color, and the rest use neutral day/night colors. The theme color is read
 * once in the constructor, so a theme change needs a new adapter. Tile width follows the attached
 * layout manager: it fills the cell in a grid and is a fixed 95 dp otherwise.
 */
package app.rtf.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import click.guard.DensityUtils;
import click.guard.DrawableUtils;

public class RadioChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Captured at construction and used as a color int, both for the selected text and, via
     * setAlphaComponent, for its border and fill tints.
     */
    public final int themeColor;

    public RTFLiveBean selectedChannel;

    public RadioChannelAdapter() {
        super(R.layout.rft_radio_channel_item);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        FrameLayout flContainer = holder.getView(R.id.fl_container);
        TextView tvChannelName = holder.getView(R.id.tv_title);

        tvChannelName.setText(item.getChannelName());

        // Selection compares ids, not references, so a new RTFLiveBean with the same id stays
        // highlighted after the list is reloaded.
        if (selectedChannel != null && TextUtils.equals(selectedChannel.getId(), item.getId())) {
            // 选中
            tvChannelName.setTextColor(themeColor);                 // 文字颜色应用当前主题色
            // Border and fill come from the theme color at 0.2 and 0.06 alpha, with the same 0.5
            // dp and 4 dp sizes as the unselected tile.
            flContainer.setBackground(DrawableUtils.createBackgroundDrawable(
                    SizeUtils.dp2px(0.5f),
                    ColorUtils.setAlphaComponent(themeColor, 0.2f),    // 描边颜色应用当前主题色
                    ColorUtils.setAlphaComponent(themeColor, 0.06f),   // 背景颜色应用当前主题色
                    SizeUtils.dp2px(4f)));
        } else {
            // 未选中
            tvChannelName.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            flContainer.setBackground(DrawableUtils.createBackgroundDrawable(
                    SizeUtils.dp2px(0.5f),
                    ContextCompat.getColor(getContext(), R.color.color_1a000000_gray),
                    ContextCompat.getColor(getContext(), R.color.white),
                    SizeUtils.dp2px(4f)));
        }

        ViewGroup.LayoutParams lpMask = flContainer.getLayoutParams();

        // getRecyclerView() requires the adapter to be attached. The check runs on every bind, so
        // after switching layout managers, the width changes on the next rebind.
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            lpMask.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lpMask.width = (int) DensityUtils.dpToPx(getContext(), 95f);
        }
    }



    public RTFLiveBean getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(RTFLiveBean selectedChannel) {
        this.selectedChannel = selectedChannel;

        // Every row is rebound because both the previously and the newly selected tiles need
        // restyling, and their positions are not tracked.
        notifyDataSetChanged();
    }
}
