/*
 * Shows atlas news items in a repeating cycle of three layouts: one single picture, then two
 * three-picture arrangements. Each item's type comes from its position.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsAtlasAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int singlePicType = 1;
    public static final int left1Right2Type = singlePicType + 1;
    public static final int left2Right1Type = left1Right2Type + 1;

    public NewsAtlasAdapter(Context context) {
        super(context);
        registerHolder(singlePicType, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        registerHolder(left1Right2Type, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        registerHolder(left2Right1Type, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        // 以三种方式进行展示
        return getItemPosition(newsItemBean) % 3 + singlePicType;
    }
}
