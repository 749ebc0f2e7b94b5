/*
 * Opens the news page as a page of its own. openNewsModule searches the app theme's foot list for
 * the news tab, takes its channel id and routes to "/main/NewsActivity" with it as the "channelId"
 * extra. init does nothing.
 */
package com.dravator.basic.news.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.NewsModuleService;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;

/**
 * The news module's provider (/news/newsService): opens the channel of the template's news tab
 * as a page of its own.
 */
@Route(path = "/news/newsService")
public class NewsServiceImp implements NewsModuleService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openNewsModule(Context context) {
        // Stays null when there is no theme, no foot list or no news tab; the page is still
        // opened, with a null "channelId".
        String channelId = null;
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        if (theme != null && theme.getFootList() != null) {
            for (FootListBean foot : theme.getFootList()) {
                // The first foot entry whose tool type equals the news constant's name wins; any
                // later news entries are ignored.
                if (AppTheme.ToolType.news.name().equals(foot.getToolType())) {
                    channelId = foot.getChannelId();
                    break;
                }
            }
        }
        ARouter.getInstance().build("/main/NewsActivity")
                .withString("channelId", channelId)
                .navigation(context);
    }
}
