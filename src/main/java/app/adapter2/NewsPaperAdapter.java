/*
 * Only one view type is registered, and resolveItemType gives TYPE_PAPER for every issue, so each
 * row inflates item_show_news_paper into ShowNewsPaperHolder. getItemKey returns null for every
 * issue.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ShowNewsPaperHolder;

import app.news.adapter.MultiItemAdapter;

/**
 * The issues of a newspaper, each shown by ShowNewsPaperHolder as its cover and name.
 */
public class NewsPaperAdapter extends MultiItemAdapter<LastPeriodBean, XYBaseViewHolder> {
    public static final int TYPE_PAPER = 1;

    public NewsPaperAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PAPER, R.layout.item_show_news_paper, ShowNewsPaperHolder.class);
    }

    @Override
    public String getItemKey(LastPeriodBean bean) {
        return null;
    }

    @Override
    public int resolveItemType(LastPeriodBean bean) {
        // Always TYPE_PAPER, so the holder registered in the constructor is the only one used.
        return TYPE_PAPER;
    }
}
