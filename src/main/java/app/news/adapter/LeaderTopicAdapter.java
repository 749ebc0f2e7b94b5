/*
 * Binds a row of topic covers, setting each cover from the item's channel cover image for its own
 * channel id.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class LeaderTopicAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public LeaderTopicAdapter(List<NewsItemBean> data) {
        super(R.layout.news_item_header_leader_topic, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {

        // Items without a topic bean skip setImage, so the ImageView is left as it was. The
        // drawable passed is the default image for the cover.
        if (item.getTopicBean() != null) {
            helper.setImage(R.id.ivCover, item.getChannelCoverImg(item.getChannelId()), R.drawable.vc_default_image_3_1);
        }

    }
}
