/*
 * Binds live report pictures to thumbnail rows. A full bind loads the image with Glide and applies
 * the selection stroke. A bind whose payloads hold SELECTION_PAYLOAD re-applies only the stroke
 * through updateSelection and leaves the loaded image in place.
 */
package news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveReportPictureAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    /**
     * Integer payload value that asks for a selection-only refresh of a row.
     */
    public static final int SELECTION_PAYLOAD = 666;

    public LiveReportPictureAdapter() {
        super(R.layout.item_live_report_thumbnail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveReportPictureBean item) {
        RCImageView imageView = holder.getView(R.id.iv_image);
        // An empty thumbnail URL falls back to the original image, and the same default picture
        // serves as both placeholder and error image.
        Glide.with(getContext())
                .load(!TextUtils.isEmpty(item.getThumbnail()) ? item.getThumbnail() : item.getOriginal())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(imageView);
        updateSelection(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Other payloads are skipped, and repeated SELECTION_PAYLOAD entries only set the
                // same stroke again.
                if (payload instanceof Integer && (int) payload == SELECTION_PAYLOAD) {
                    updateSelection(helper, item);
                }
            }
        }
    }

    public final void updateSelection(BaseViewHolder holder, LiveReportPictureBean item) {
        RCImageView imageView = holder.getView(R.id.iv_image);
        // Selected items get a stroke sized by SizeUtils.dp2px(2.0F); unselected items get none.
        imageView.setStrokeWidth(item.isSelected() ? SizeUtils.dp2px(2.0F) : 0);
    }
}
