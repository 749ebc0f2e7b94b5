/*
 * Binds playback rows from live beans. Each row shows the item's title and its cover image twice:
 * once as the sharp picture and once blurred as the background.
 */
package news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.imageloader.ImageLoaderFacade;

import imagerequest.ImageRequest;

/**
 * 直播回顾
 */
public class LivePlaybackAdapter extends BaseQuickAdapter<LiveNewBean, XYBaseViewHolder> {
    public LivePlaybackAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, LiveNewBean item) {
        helper.setTextOrHide(R.id.tv_title, item.getTitle());
        RCImageView ivBg = (RCImageView) helper.getView(R.id.iv_background);
        RCImageView ivCover = (RCImageView) helper.getView(R.id.iv_pic);
        ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(helper.rootView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivCover);
        // The second load reuses the builder already sent to the cover. It sets placeholder and
        // error to zero resource ids and adds a blur, so the background gets none of the 16:9
        // default drawables.
        builder.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(ivBg);
    }
}
