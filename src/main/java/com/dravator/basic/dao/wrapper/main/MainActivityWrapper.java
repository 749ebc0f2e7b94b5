/*
 * Connects the main screen to its presenter. The presenter takes config, pop-up news, user info,
 * local user data and integral, read and share counter calls. The View receives web style,
 * integral, pop-up news, user info, site info and a follow-list signal. None of the six View
 * callbacks has a default body, so the screen must implement each one.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract of the main screen (bottom tabs) and MainActivityPresenter.
 */
public interface MainActivityWrapper {

    interface View extends IBaseView<Presenter> {

        void handleWebStyle(boolean webStyle);

        void handleAddIntegral(AddIntegralResponse response);

        void handlePopNews(PopDataBean popDataBean);

        void handleUserInfo(UserInfoBean userInfo);

        void handleSiteInfoResult(RequestSiteInfoResult siteInfo);

        /**
         * handleUserFollowList carries no data, so it can only signal the screen. Anything the
         * screen then shows must be held or fetched elsewhere.
         */
        void handleUserFollowList();
    }

    interface Presenter extends IBasePresenter {

        void setOpenApp();

        void openStatistic();

        void userLocalData(boolean refresh);

        void requestAppConfig();

        /**
         * isFloat travels beside PopNewsParams rather than inside it.
         */
        void requestPopupsNews(PopNewsParams params, boolean isFloat);

        void addIntegral(AddIntegralParam param);

        void addReadCount(AddReadCountParams params);

        void addShareCount(AddShareCountParams params);

        void userInfo(UserInfoParams params);
    }
}
