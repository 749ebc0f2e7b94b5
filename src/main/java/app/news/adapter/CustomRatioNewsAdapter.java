/*
 * News list adapter that draws every row with one custom-ratio holder registered under view type
 * 13, and carries a subtitle and a summary that callers set.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

public class CustomRatioNewsAdapter extends NewsListAdapter2 {
    public String subtitle;
    public String summary;


    public CustomRatioNewsAdapter(Context context) {
        super(context);
        registerHolder(13, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    /**
     * Returns the summary field, so whatever setSummary stored is what the base adapter sees as
     * the channel id.
     */
    @Override
    public String getChannelId() {
        return summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Always 13, the only type registered in the constructor, so every position uses the
     * custom-ratio holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 13;
    }

}
