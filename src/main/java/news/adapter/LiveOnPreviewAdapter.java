/*
 * Binds carousel cards for live items. Each card shows a sharp cover image over a blurred copy of
 * the same cover, with the item's title. Views are looked up from the card's root view on every
 * bind.
 */
package news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.imageloader.ImageLoaderFacade;
import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;
import imagerequest.ImageRequest;

public class LiveOnPreviewAdapter extends SingleLayoutAdapter<NewsItemBean> {


    public LiveOnPreviewAdapter(List<NewsItemBean> list) {
        super(R.layout.item_live_on, list);
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder holder, NewsItemBean item) {
        RCImageView ivCover = holder.itemView.findViewById(R.id.iv_img);
        RCImageView ivBg = holder.itemView.findViewById(R.id.iv_background);
        ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(holder.itemView.getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivCover);
        // Reusing the builder after the cover load, the background gets the same URL. It has zero
        // resource ids for placeholder and error, with a blur applied.
        builder.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(ivBg);
        TextView tvLiveTitle = holder.itemView.findViewById(R.id.tv_live_title);
        tvLiveTitle.setText(item.getTitle());
    }
}
