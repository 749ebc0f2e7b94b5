/*
 * Lists reporter-live news items, with content type 17 registered to NewsReporterLiveHolder. The
 * adapter also keeps a media URL and a live flag that callers write and read through its
 * accessors. No other code in the class reads them.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsReporterLiveHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReporterLiveAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public String mediaUrl;
    public boolean isLive;


    public ReporterLiveAdapter(Context context) {
        super(context);
        registerHolder(17, R.layout.news_item_reporter_live_video, NewsReporterLiveHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean t) {
        return t.getId();
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        int contentType = newsItemBean.getContentType();
        // Content type 17 maps to itself; every other content type, for example 5, maps to 0.
        if (contentType == 17) {
            return newsItemBean.getContentType();
        } else {
            return 0;
        }
    }

    /**
     * 是否正在直播
     *
     * @return 正在直播：true，否则 false
     */
    public boolean isLive() {
        return isLive;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setLive(boolean live) {
        isLive = live;
    }
}
