/*
 * Fills simple news rows with a title, a relative publish time and a themed outline on an image.
 * Each view is looked up with getViewOrNull, so any layout passed to the constructor works even if
 * it has only some of these views.
 */
package app.news.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import advert.DateUtils2;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsItemAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public NewsItemAdapter(int layoutResId, List<NewsItemBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolderKt holder, NewsItemBean item) {
        // getViewOrNull returns null when the layout lacks the id, so a missing title, time or
        // image view is skipped.
        TextView tvTopNews = holder.getViewOrNull(R.id.tv_top_new);
        if (tvTopNews != null) {
            tvTopNews.setText(item.getTitle());
        }
        TextView tvNewsTime = holder.getViewOrNull(R.id.tv_news_time);
        if (tvNewsTime != null) {
            // The publish time goes through DateUtils2.formatPublishTime, not a fixed pattern.
            tvNewsTime.setText(DateUtils2.formatPublishTime(item.getPublishTime()));
        }
        ImageView iv_top_news = holder.getViewOrNull(R.id.ivTopNews);
        if (iv_top_news != null) {
            // Only a GradientDrawable background can take a stroke. Any other background, or none,
            // is left as it is, and the stroke colour comes from the app theme.
            Drawable background = iv_top_news.getBackground();
            if (background instanceof GradientDrawable) {
                GradientDrawable drawableGradient = (GradientDrawable) background;
                // The stroke width is the value SizeUtils.b returns for 2.0.
                drawableGradient.setStroke(SizeUtils.dp2px(2.0F),
                        AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
    }
}
