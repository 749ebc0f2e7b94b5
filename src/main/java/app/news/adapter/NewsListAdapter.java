/*
 * Extends NewsListAdapter2 with three display modes that decide item types. After the superclass
 * bind, the bottom row of each item is stripped down to the relation channel and, inside the
 * property row, the source and time. Title mode also swaps in the plain title.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsListAdapter extends NewsListAdapter2 {

    public static final int MODE_DEFAULT = 1;

    public static final int MODE_COMPACT = 2;

    public static final int MODE_TITLE = 3;

    public int displayMode = MODE_DEFAULT;

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        // Default and title modes keep list pattern 1 as type 1 and map every other pattern to
        // type 4; compact mode gives every item type 1.
        if (displayMode == MODE_DEFAULT || displayMode == MODE_TITLE) {
            if (item.getMListpattern() == 1) {
                return 1;
            }
            return 4;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        // Some layouts may have no bottom container, hence the null check.
        ViewGroup bottomLayout = holder.getView(R.id.ll_bottom_container);
        if (bottomLayout != null && bottomLayout.getChildCount() > 0) {
            for (int i = 0; i < bottomLayout.getChildCount(); i++) {
                View child = bottomLayout.getChildAt(i);
                // The property row stays visible but is thinned so that only its source and time
                // children remain. Every other child of the bottom row except the relation channel
                // is hidden.
                if (child.getId() == R.id.ll_news_property) {
                    ViewGroup propertyLayout = holder.getView(R.id.ll_news_property);
                    if (propertyLayout != null && propertyLayout.getChildCount() > 0) {
                        for (int j = 0; j < propertyLayout.getChildCount(); j++) {
                            child = propertyLayout.getChildAt(j);
                            if (child.getId() != R.id.tv_news_source && child.getId() != R.id.tv_news_time) {
                                child.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (child.getId() != R.id.tv_relation_channel) {
                    child.setVisibility(View.GONE);
                }
            }

        }

        // Posted so it runs after the superclass binding and replaces its title with the plain
        // getTitle() text. The title is read from the list at bind time.
        if (displayMode == MODE_TITLE) {
            final TextView textView = holder.getTextView(R.id.tv_news_title);
            if (textView != null) {
                final String title = getDataList().get(position).getTitle();
                textView.post(() -> textView.setText(title));
            }
        }
    }
}
