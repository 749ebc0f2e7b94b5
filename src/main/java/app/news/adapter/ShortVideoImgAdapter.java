/*
 * Lists the images of an image set inside a short video, all as TYPE_IMAGE rows rendered by
 * ShortVideoImgHolder. A map from item id to NewsPropertiesBean holds per-item properties.
 * updateProperties merges fetched results into the map and asks every data row to rebind with a
 * data-change payload. getProperties reads the map and falls back to a new default bean for ids it
 * does not hold.
 */
package app.news.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.List;

/**
 * 短视频里面的图集adapter
 */

public class ShortVideoImgAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public HashMap<String, NewsPropertiesBean> propertiesMap = new HashMap<>();

    public static final int TYPE_IMAGE = 1;

    public ShortVideoImgAdapter(Context context) {
        super(context);
        registerHolder(TYPE_IMAGE, R.layout.item_short_video_img, ShortVideoImgHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean t) {
        return t.getId();
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        return TYPE_IMAGE;
    }

    @NonNull
    public NewsPropertiesBean getProperties(NewsItemBean newsItemBean) {
        final HashMap<String, NewsPropertiesBean> propertiesMap = getPropertiesMap();
        if (propertiesMap != null) {
            // The fallback bean is created on each miss and never stored, so changes made to it
            // are lost unless it is put into the map.
            NewsPropertiesBean properties = propertiesMap.get(newsItemBean.getId());
            if (properties != null) {
                return properties;
            }
        }
        return new NewsPropertiesBean(newsItemBean.getId());
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    public void updateProperties(NewsPropertiesResult results) {
        if (results == null) return;
        List<NewsPropertiesBean> lists = results.getList();
        if (lists != null && !lists.isEmpty()) {
            for (NewsPropertiesBean bean : lists) {
                // A later result with the same bean id replaces the earlier entry.
                propertiesMap.put(bean.getBeanId(), bean);
            }
            // The range skips header rows and covers all data items: with 1 header and 5 items it
            // covers positions 1 to 5. A null or empty result list triggers no refresh.
            notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), NewsListAdapter.PAYLOAD_DATA_CHANGE);
        }
    }
}
