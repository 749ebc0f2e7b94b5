/*
 * News list adapter that adds an image-only topic row for some topic items and leaves every other
 * item to its parent.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsTopicOnlyImageHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class TopicImageAdapter extends NewsListAdapter2 {
    public TopicImageAdapter(Context context) {
        super(context);

        registerHolder(500, R.layout.item_news_list_topic_only_image, NewsTopicOnlyImageHolder.class);
    }

    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        // Only content type 6 with a getMListpattern value of 10, 7 or 2 gets view type 500. For
        // example, type 6 with pattern 3 falls through to the parent's mapping.
        if (newsItemBean.getContentType() == 6) {
            int mListpattern = newsItemBean.getMListpattern();
            if (mListpattern == 10 ||mListpattern == 7 || mListpattern == 2 ) {
                return 500;
            }
        }
        return super.resolveItemType(newsItemBean);
    }
}
