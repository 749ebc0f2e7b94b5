/*
 * Extends the news list adapter with three horizontal-video row styles. Video items (content types
 * 4 and 14) are mapped to a style: channel alias "sptuijian" always uses style 3, otherwise the
 * app theme's horizontal-video style picks 1 or 2, and any other style value yields type 103. The
 * same alias also swaps the like and liked icons, with the liked icon tinted by tintColor.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle3Holder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsHorVideoAdapter extends NewsListAdapter2 {
    /**
     * Type ids for the three video holders registered in the constructor.
     */
    public static final int TYPE_VIDEO_STYLE_1 = 10008;
    public static final int TYPE_VIDEO_STYLE_2 = 10009;
    public static final int TYPE_VIDEO_STYLE_3 = 10010;

    public NewsHorVideoAdapter(Context context) {
        super(context);
        registerHolder(TYPE_VIDEO_STYLE_1, R.layout.news_item_hor_video_style_1, NewsHorVideoStyle1Holder.class);
        registerHolder(TYPE_VIDEO_STYLE_2, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        registerHolder(TYPE_VIDEO_STYLE_3, R.layout.news_item_hor_video_style_3, NewsHorVideoStyle3Holder.class);
    }

    @Override
    public Drawable getLikedDrawable() {
        // ContextCompat.getDrawable can return null; in that case the superclass icon is used.
        if (TextUtils.equals(getChannelAlias(), "sptuijian")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_liked);
            if (drawable != null) {
                // SRC_ATOP tints the drawable's own pixels with tintColor.
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                return drawable;
            }
        }
        return super.getLikedDrawable();
    }

    @Override
    public Drawable getLikeDrawable() {
        if (TextUtils.equals(getChannelAlias(), "sptuijian")) {
            // Unlike the liked icon, this one is returned untinted and may be null.
            return ContextCompat.getDrawable(context, R.drawable.ic_lj_video_like);
        }
        return super.getLikeDrawable();
    }

    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        if (newsItemBean.getContentType() == 4 ||
                newsItemBean.getContentType() == 14) {
            if (TextUtils.equals(getChannelAlias(), "sptuijian")) {
                return NewsHorVideoAdapter.TYPE_VIDEO_STYLE_3;
            }
            // Example: content type 14 in a channel with another alias and theme style 2 gives
            // TYPE_VIDEO_STYLE_2 (10009); theme style 0 gives 103.
            int horizontalVideoChannelStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
            if (horizontalVideoChannelStyle == 2) {
                return NewsHorVideoAdapter.TYPE_VIDEO_STYLE_2;
            } else if (horizontalVideoChannelStyle == 1) {
                return NewsHorVideoAdapter.TYPE_VIDEO_STYLE_1;
            }
            return 103;
        }
        // Every content type other than 4 and 14 uses the parent's mapping.
        return super.resolveItemType(newsItemBean);
    }
}
