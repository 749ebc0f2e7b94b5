/*
 * Shows a list of strings in item_activity_countdown_content rows, writing each string into
 * tv_countdown_content at the text size fixed when the adapter is built.
 */
package app.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;

public class CountdownTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int textSize;

    public CountdownTextAdapter(int textSize) {
        super(R.layout.item_activity_countdown_content);
        this.textSize = textSize;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        TextView tvCountDownContent = holder.getView(R.id.tv_countdown_content);
        // TextView.setTextSize reads the number as sp, so textSize must be given in sp, not in
        // pixels.
        tvCountDownContent.setTextSize(textSize);
        tvCountDownContent.setText(item);
    }
}
