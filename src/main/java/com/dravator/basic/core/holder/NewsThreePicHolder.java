/*
 * Adds a third picture to the two-picture news row. Each bind path calls the parent first and then
 * sets iv_news_pic3 from the third cover of the article or the live. resetView sizes that third
 * image by the theme's list-view ratio after the parent's reset.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter2;

/**
 * 放三张图: the two-picture row with a third cover in iv_news_pic3, filled from the article's or
 * the live's third cover image.
 */
public class NewsThreePicHolder extends NewsTwoPicHolder {

    public NewsThreePicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindArticle(XYBaseViewHolder helper, NewsItemBean item, int position) {
        // The parent binds its part first, and the third cover is set after it.
        super.bindArticle(helper, item, position);
        // Assumes an article item carries an ArticleBean; a null one would throw here.
        helper.setImage(R.id.iv_news_pic3, item.getArticleBean().getMCoverImg3_s());
    }

    @Override
    public void bindLive(XYBaseViewHolder helper, NewsItemBean item, int position) {
        super.bindLive(helper, item, position);
        helper.setImage(R.id.iv_news_pic3, item.getLiveBean().getMCoverImg3_s());
    }

    @Override
    public void resetView(XYBaseViewHolder helper, NewsItemBean item, int position) {
        super.resetView(helper, item, position);
        // Sizes the third picture by the app theme's list-view ratio, after super.resetView has
        // run.
        ImageLoadHelper.getInstance().applyRatio(helper.getContext(), helper.getView(R.id.iv_news_pic3),
                AppThemeInstance.getInstance().getAppTheme().getListviewRatio());
    }
}
