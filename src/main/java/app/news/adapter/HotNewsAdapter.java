/*
 * Binds hot-news rows: each row gets the same themed icon, loaded by file name through
 * ThemeIconLoader, plus the item's title.
 */
package app.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import advert.ThemeIconLoader;

public class HotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public HotNewsAdapter() {
        super(R.layout.item_gui_yang_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        // The icon does not depend on the item, so every row shows the same image.
        ThemeIconLoader.setIconResource((ImageView) helper.getView(R.id.iv_img), "icon_jia_xiu_gui_yang_hot_news.png");
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
