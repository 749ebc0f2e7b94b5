/*
 * Binds location entries to rows showing a name, an address and a selection icon, optionally
 * marking a keyword in both texts and tinting the icon. The fields set through the setters are
 * read at each bind, so changes show only on rows bound afterwards, such as after a notify call.
 */
package app.location;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.lbsamap.R;
import com.dravator.lbsamap.locationPoint.LocationPointEntity;

import text.TextHighlighter;

public class LocationPointAdapter extends BaseQuickAdapter<LocationPointEntity, BaseViewHolder> {

    public final static int NO_POSITION = -1;

    /**
     * 高亮关键字
     */
    public String keyword;
    /**
     * 文字颜色
     */
    public @ColorRes
    int textColorRes;
    /**
     * 选中颜色
     */
    public @ColorRes
    int iconTintRes;

    public boolean highlightEnabled;
    /**
     * 当前选中位置
     */
    public int selectedPosition = 0;

    public LocationPointAdapter() {
        super(R.layout.layout_item_location);
    }

    @Override
    public void convert(BaseViewHolder holder, LocationPointEntity poiItem) {
        // Subtracts the header rows so the position matches selectedPosition, which counts data
        // items; with one header, the row at layout position 3 is item 2.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        // A textColorRes of 0 means unset and keeps text_color_blue, which is also the highlight
        // color passed to TextHighlighter.
        int textColor = ContextCompat.getColor(getContext(), R.color.text_color_blue);
        if (textColorRes != 0) {
            textColor = ContextCompat.getColor(getContext(), textColorRes);
        }
        TextView tvLocationName = holder.getView(R.id.tv_locationName);
        TextView tvLocationAddress = holder.getView(R.id.tv_locationAddress);
        ImageView ivLocationSelect = holder.getView(R.id.iv_locationSelect);
        // Highlighting needs both a non-empty keyword and highlightEnabled; otherwise plain text
        // is shown.
        if (!TextUtils.isEmpty(keyword) && highlightEnabled) {
            tvLocationName.setText(TextHighlighter.highlight(textColor, poiItem.getAddressName(), keyword));
            tvLocationAddress.setText(TextHighlighter.highlight(textColor, poiItem.getAddressInfo(), keyword));
        } else {
            tvLocationName.setText(poiItem.getAddressName());
            tvLocationAddress.setText(poiItem.getAddressInfo());
        }
        // With iconTintRes 0 the color filter is not touched, so the icon keeps whatever filter
        // its view already has.
        if (iconTintRes != 0) {
            ivLocationSelect.setColorFilter(ContextCompat.getColor(getContext(), iconTintRes));
        }
        //有初始位置时，根据初始位置更改状态
        if (selectedPosition >= 0 && selectedPosition == position) {
            ivLocationSelect.setVisibility(View.VISIBLE);
        } else {
            ivLocationSelect.setVisibility(View.GONE);
        }

    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getIconTintRes() {
        return iconTintRes;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Only a non-negative value selects a row; the default 0 marks the first data item, and -1
     * marks none.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setIconTintRes(int iconTintRes) {
        this.iconTintRes = iconTintRes;
    }

}
