/*
 * Binds news items that describe live broadcasts to cards with a cover, a blurred background copy
 * of that cover, a title, and a start time taken from the item's live data. The data list is given
 * at construction.
 */
package news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.imageloader.ImageLoaderFacade;
import imagerequest.ImageRequest;
import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;

public class LiveOnNewsAdapter extends SingleLayoutAdapter<NewsItemBean> {

    public LiveOnNewsAdapter(List<NewsItemBean> data) {
        super(R.layout.lj_item_live_on, data);
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder helper, NewsItemBean item) {

        RCImageView imageView = (RCImageView) helper.itemView.findViewById(R.id.iv_img);
        RCImageView imageViewBackground = (RCImageView) helper.itemView.findViewById(R.id.iv_background);
        // The cover URL comes from getMCoverImg_s and loads with the 16:9 default image while
        // loading and on error.
        ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(helper.itemView.getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(imageView);
        // The same builder is reused for the background with placeholder and error reset to 0 and
        // a 3,3 blur, so it must run after the plain load into imageView.
        builder
                .placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(imageViewBackground);

        TextView tvTitle = (TextView) helper.itemView.findViewById(R.id.tv_live_title);
        // The title is set as plain text, with no HTML parsing.
        tvTitle.setText(item.getTitle());
        TextView tvTime = (TextView) helper.itemView.findViewById(R.id.tv_live_time);
        NewsLiveBean liveBean = item.getLiveBean();
        // The start time comes from the item's live data and is cleared without it.
        if (liveBean != null) {
            tvTime.setText(DateFormatUtils.formatSmartDateMinutes(liveBean.getBegintime()));
        } else {
            tvTime.setText("");
        }
    }
}
