/*
 * Binds each live news item to a card showing its cover, a blurred copy of the same cover behind
 * it, and a title. The data list is given at construction and every item uses one layout.
 */
package news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.imageloader.ImageLoaderFacade;
import imagerequest.ImageRequest;
import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;

public class LiveNewsCardAdapter extends SingleLayoutAdapter<LiveNewBean> {

    public LiveNewsCardAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder helper, LiveNewBean item) {
        RCImageView imageView = (RCImageView) helper.itemView.findViewById(R.id.iv_img);
        RCImageView imageViewBackground = (RCImageView) helper.itemView.findViewById(R.id.iv_background);
        // One builder serves both image views; this first load uses the 16:9 default image while
        // loading and on error.
        ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(helper.itemView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(imageView);
        // The builder is reused after into(imageView) and changed only for the background:
        // placeholder and error are reset to 0 and a 3,3 blur is added, so this load must run
        // second.
        builder
                .placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(imageViewBackground);
        TextView tvTitle = (TextView) helper.itemView.findViewById(R.id.tv_live_title);
        tvTitle.setText(item.getTitle());
    }
}
