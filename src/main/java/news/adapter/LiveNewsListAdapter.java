/*
 * Binds live news items to list rows: a title rendered from HTML, a formatted start time, a cover
 * plus a blurred cover, and a state badge chosen from the live state. Null items are skipped and
 * leave the row as it was.
 */
package news.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.imageloader.ImageLoaderFacade;
import imagerequest.ImageRequest;

public class LiveNewsListAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewsListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        if (item != null) {
            // Html.fromHtml turns tags in the title into styled text instead of showing them as
            // raw characters.
            helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            helper.setText(R.id.tv_time, DateFormatUtils.formatSmartDateTime(item.getStartTime()));
            // The view with id iv_background gets the plain cover and iv_image gets the blurred
            // one.
            RCImageView imageView = helper.getView(R.id.iv_background);
            RCImageView imageViewBackground = helper.getView(R.id.iv_image);
            ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(getContext())
                    .load(item.getCoverImg())
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9);
            // The plain load runs before the builder is changed, so it keeps the 16:9 default
            // images.
            builder.into(imageViewBackground);
            builder
                    .placeholder(0)
                    .error(0)
                    .blur(3, 3)
                    .into(imageView);
            ImageView ivState = helper.getView(R.id.iv_state);
            // States 1, 2 and 3 map to the notice, living and review icons; any other value leaves
            // the icon as it already was.
            switch (item.getLiveState()) {
                case 1:
                    ivState.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    ivState.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    ivState.setImageResource(R.drawable.ic_live_review);
                    break;
            }
        }
    }
}
