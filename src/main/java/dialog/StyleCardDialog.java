/*
 * Fills a centred white card with the news items read from the bundle: each item adds a small
 * publish-time line followed by a larger title line. initWidget draws whatever contentList holds
 * at that moment, so items show only if initBundle has already stored them.
 */
package dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.common.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;

import app.dialog.BaseCenterDialog;

/**
 * The flash news as a card over the screen: each item's title with its publish time, from the
 * "contentList" argument (NewsItemBean list).
 */
public class StyleCardDialog extends BaseCenterDialog {

    /**
     * Starts empty, so the loop in initWidget has a list to walk even when no bundle has been
     * read.
     */
    private ArrayList<NewsItemBean> contentList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_style_card;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        // A null bundle and a missing key both end in an empty list, never null.
        ArrayList<NewsItemBean> list = bundle == null ? null : bundle.getParcelableArrayList("contentList");
        contentList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        LinearLayout container = findViewById(R.id.ll_style_card_list);
        // Clearing first keeps a repeat call from adding every item twice.
        container.removeAllViews();
        // The cast drops any fraction of the converted pixel value.
        int gap = (int) dpToPx(8);
        for (NewsItemBean item : contentList) {
            TextView time = new TextView(context);
            time.setText(item.getPublishTime());
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Top padding on the time and bottom padding on the title give one gap above and one
            // below each item, so neighbouring items sit 8 + 8 = 16 dp apart.
            time.setPadding(0, gap, 0, 0);
            container.addView(time);
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(0, 0, 0, gap);
            container.addView(title);
        }
    }
}
