/*
 * Shows channel names as tags in a list and marks one selected tag with a rounded background, a
 * bold face and white text. Both convert overloads end in bindItemStyle, which picks the look by
 * comparing the holder's position with selectedPosition. setSelectedPosition notifies the old and
 * the new position with their index as payload, so those two rows are bound again and restyled.
 * The style value picks the palette: 1 uses the theme colour for the selected background and black
 * for unselected text, and any other value uses white_p20 and white.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class ChannelTagAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    /**
     * -1 means no tag is selected, so every row starts unselected.
     */
    public int selectedPosition = -1;
    public final int style;

    public ChannelTagAdapter(List<ChannelBean> data) {
        this(data,0);
    }

    public ChannelTagAdapter(List<ChannelBean> data,int style) {
        super(R.layout.item_short_video_child_channel, data);
        this.style =style;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, ChannelBean model) {
        holder.setText(R.id.tvName, model.getName());
        bindItemStyle(holder);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, ChannelBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        bindItemStyle(holder);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final void bindItemStyle(@NonNull BaseViewHolderKt holder) {
        TextView tv = (TextView) holder.getView(R.id.tvName);
        int p = holder.getHolderPosition();
        if (p == selectedPosition) {
            Context context = getContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_white20_8);
            if (drawable instanceof GradientDrawable) {
                // mutate gives this drawable its own state, so setting its colour does not change
                // other users of the same shape resource.
                GradientDrawable d = ((GradientDrawable) drawable.mutate());
                d.setColor(style ==1? AppThemeInstance.getInstance().getThemeColorRes(): ContextCompat.getColor(getContext(), R.color.white_p20));
            }
            tv.setBackground(drawable);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // Resource 0 clears any background left from when this recycled view showed the
            // selected tag.
            tv.setBackgroundResource(0);
            tv.setTypeface(Typeface.DEFAULT);
            tv.setTextColor(ContextCompat.getColor(getContext(), style ==1? R.color.black: R.color.white));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelect = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastSelect, lastSelect);
        notifyItemChanged(selectedPosition, selectedPosition);
    }
}
