/*
 * Binds headline items into rows of scrolling marquee text. On each bind, the row's text color and
 * icon tint follow the background drawable given at construction, and the text size follows the
 * edition check. A tap on the text opens the item. Marquee start and finish events from each row
 * are passed to one adapter-level listener, and the marquee is started after the title is set.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import advert.EditionChecks;

import java.util.List;

/**
 * 头条新闻适配器
 */

public class TopNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    /**
     * Chooses the color scheme for every row; it is fixed once the adapter is built.
     */
    public final Drawable backgroundDrawable;
    public MarqueeTextView.MarqueeListener marqueeListener;

    public TopNewsAdapter(int layoutId, Drawable backgroundDrawable, List<NewsItemBean> data) {
        super(layoutId, data);
        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        MarqueeTextView tvTopNew = helper.getViewOrNull(R.id.tv_top_new);
        ImageView ivTopNews = helper.getViewOrNull(R.id.ivTopNews);
        // -1 as an ARGB int is opaque white. A ColorDrawable of any other color gets white text
        // and a white icon. A null, non-color or white background gets the day/night text color
        // and the theme-colored icon.
        if (backgroundDrawable != null && (backgroundDrawable instanceof ColorDrawable) && ((ColorDrawable) backgroundDrawable).getColor() != -1) {
            tvTopNew.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ivTopNews.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvTopNew.setTextColor(ContextCompat.getColor(getContext(), R.color.day_black_night_white));
            ivTopNews.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes());
        }
        // TextView.setTextSize(float) uses sp units, so the size is 14sp or 16sp.
        tvTopNew.setTextSize(EditionChecks.isEditionJ() ? 14 : 16);
        tvTopNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openNewsItem(getContext(), item);
            }
        });
        // The field is read when each event fires, so a listener set after binding still receives
        // events, and a null listener drops them.
        tvTopNew.setOnMarqueeListener(new MarqueeTextView.MarqueeListener() {
            @Override
            public void onMarqueeStart() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeStart();
                }
            }

            @Override
            public void onMarqueeFinished() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeFinished();
                }
            }
        });
        tvTopNew.setText(item.getTitle());
        // Starts after setText so the marquee scrolls the new title.
        tvTopNew.startMarquee();
    }

    /**
     * A single listener receives the marquee events of all rows.
     */
    public void setMarqueeListener(MarqueeTextView.MarqueeListener marqueeListener) {
        this.marqueeListener = marqueeListener;
    }
}
