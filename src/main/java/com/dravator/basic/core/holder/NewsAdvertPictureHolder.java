/*
 * Binds a picture advert. The first picture of the advert is shown, scaled to its declared aspect
 * ratio or to 16:9 when there is none, with a label that defaults to a fixed text. Items with no
 * advert are left unbound.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.adapter.NewsListAdapter2;

public class NewsAdvertPictureHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsAdvertPictureHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        final AdvertBean advertBean = newsItemBean.getAdvertBean();
        if (advertBean != null) {
            final List<AdvertFileBean> picList = advertBean.getPicList();
            if (picList != null && !picList.isEmpty()) {
                // Only the first picture is shown. Any further pictures are ignored.
                final AdvertFileBean advertFileBean = picList.get(0);
                if (advertFileBean != null) {
                    String ratio = advertFileBean.getRatio();
                    // The ratio must contain a colon, such as "4:3". An empty value or one like
                    // "1.5" falls back to "16:9".
                    if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
                        ratio = "16:9";
                    }
                    // The image view is sized for the ratio first. The URL is then loaded into it,
                    // with the 16:9 default image used for both placeholder and error.
                    ImageLoadHelper.getInstance().loadRatioImage(holder.getContext(),
                            holder.getImageView(R.id.iv_news_pic), 1, ratio, 24);

                    holder.setImage(R.id.iv_news_pic, advertFileBean.getUrl(),
                            R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                }
            }

            String label = advertBean.getLabel();
            if (TextUtils.isEmpty(label)) {
                // With no label from the advert, the fixed label text is used, so the label is
                // always shown.
                label = "广告";
            }
            holder.setTextOrHide(R.id.tv_label, label);
        }
    }

}
