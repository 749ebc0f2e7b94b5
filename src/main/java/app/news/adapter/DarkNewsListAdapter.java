/*
 * Shows every news item as one dark video row. resolveItemType always returns 109, which the
 * constructor binds to item_video_list_dark and NewsVideoDarkHolder on top of the parent's
 * registrations, and the like icons switch to dark drawables.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class DarkNewsListAdapter extends NewsListAdapter2 {

    public static final int TYPE_888 = 888;
    /**
     * 暗黑版视频
     */
    public static final int TYPE_DARK_VIDEO_ALT = 109;
    public boolean darkSelected;

    public DarkNewsListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DARK_VIDEO_ALT, R.layout.item_video_list_dark, NewsVideoDarkHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return super.getItemKey(item);
    }

    /**
     * Ignores the item entirely, including null, so listType, list patterns and content types have
     * no effect on the row chosen here.
     */
    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        return TYPE_DARK_VIDEO_ALT;
    }

    /**
     * Empty override, so a row click runs nothing from this adapter.
     */
    @Override
    public void setOnItemClick(@NonNull View view, int position) {

    }

    @Override
    public Drawable getLikeDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise);
    }
    /**
     * Unlike the parent's version, the liked icon here is not tinted with tintColor.
     */
    @Override
    public Drawable getLikedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise_select);
    }
    public boolean isDarkSelected() {
        return darkSelected;
    }

    public void setDarkSelected(boolean darkSelected) {
        this.darkSelected = darkSelected;
    }

}
