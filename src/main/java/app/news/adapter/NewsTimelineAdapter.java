/*
 * Binds timeline rows: publish time, title, and a theme-tinted dot with dividers above and below
 * it. The top divider is hidden on the first row and the bottom one on the last, so the line
 * starts and ends at the dots. The layout is chosen once, at construction, by an edition check.
 */
package app.news.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import advert.DateUtils2;
import advert.EditionChecks;

public class NewsTimelineAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    /**
     * Read once at construction and applied as a color to the dot filter and both dividers; theme
     * changes after that are not picked up.
     */
    public final int colorTheme;

    public NewsTimelineAdapter() {
        super(EditionChecks.isEditionJ() ? R.layout.news_item_topic_timeline_yw : R.layout.news_item_topic_timeline);
        colorTheme = AppThemeInstance.getInstance().getThemeColorRes();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_time, DateUtils2.formatTime(item.getPublishTime(), true));
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = (ImageView) holder.getView(R.id.v_oval);
        View vDividerTop = holder.getView(R.id.v_divider_top);
        View vDividerBottom = holder.getView(R.id.v_divider_bottom);

        imageView.setColorFilter(colorTheme);
        vDividerTop.setBackgroundColor(colorTheme);
        vDividerBottom.setBackgroundColor(colorTheme);

        // The position is looked up from the item itself rather than passed in.
        final int position = getItemPosition(item);
        // Both dividers are reset to visible first, because a recycled view may have one hidden.
        // Example: with three items, row 0 hides the top divider, row 2 hides the bottom one and
        // row 1 shows both; a single item hides both.
        vDividerTop.setVisibility(View.VISIBLE);
        vDividerBottom.setVisibility(View.VISIBLE);
        if (position == 0) {
            vDividerTop.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            vDividerBottom.setVisibility(View.GONE);
        }

    }
}
