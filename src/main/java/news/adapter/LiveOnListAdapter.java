/*
 * Fills live-list rows from news items. The title always comes from the item itself. Time, cover,
 * blurred background and state icon come from the item's attached live bean. When there is no live
 * bean, those views are reset instead, so a recycled row does not keep the previous item's time,
 * images or icon.
 */
package news.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.imageloader.ImageLoaderFacade;

import imagerequest.ImageRequest;

public class LiveOnListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LiveOnListAdapter() {
        super(R.layout.item_live_on_list);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        // The title comes from the item, not the live bean, and is parsed as HTML: a row shows it with or without a
        // live bean (as the channel's on-air cards do); rows without one clear the other views.
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        NewsLiveBean news = item.getLiveBean();
        if (news != null) {
            helper.setText(R.id.tv_time, DateFormatUtils.formatSmartDateMinutes(news.getBegintime()));
            RCImageView ivBg = (RCImageView) helper.getView(R.id.iv_background);
            RCImageView ivCover = (RCImageView) helper.getView(R.id.iv_image);
            // One builder feeds both image views. It is first sent to the cover with the 16:9
            // default as placeholder and error image, then changed for the background.
            ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(getContext())
                    .load(news.getMCoverImg_s())
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9);
            builder.into(ivCover);
            // The background reuses the same source URL. It sets zero resource ids for placeholder
            // and error, and it blurs the image, giving a soft backdrop behind the sharp cover.
            builder.placeholder(0)
                    .error(0)
                    .blur(3, 3)
                    .into(ivBg);

            ImageView ivState = (ImageView) helper.getView(R.id.iv_state);
            // States 1, 2 and 3 each pick their own icon drawable. Any other state value leaves
            // the icon view as it was.
            switch (news.getState()) {
                case 1:
                    ivState.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    ivState.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    ivState.setImageResource(R.drawable.ic_live_review);
                    break;
                default:
                    break;
            }
        } else {
            helper.setText(R.id.tv_time, "");
            ImageLoaderFacade.clearImage(getContext(), helper.getView(R.id.iv_background));
            ImageLoaderFacade.clearImage(getContext(), helper.getView(R.id.iv_image));
            helper.setImageDrawable(R.id.iv_state, null);
        }
    }
}
