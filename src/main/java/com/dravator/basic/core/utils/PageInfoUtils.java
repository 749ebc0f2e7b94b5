/*
 * Builds PageInfoBean records from content models and forwards them to TrackAgent for analytics.
 * Each from* converter copies the model's id, title, link and a publish time and tags the page
 * source as the app, returning an empty bean when given null. The page-based tracking calls run
 * normalizePageInfo before reporting, which resets the page source and normalizes the title.
 * trackPageLeave repeats those steps inline so it can stop when the track flag is 0, and
 * trackPageSwitch normalizes only the page being left.
 */
package com.dravator.basic.core.utils;

import app.common.AppConstants;

import auth.UserSession;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import tracking.TrackIdentity;

import tracking.TrackAgent;

import click.guard.StringUtils2;

/**
 * 页面信息工具类
 * 提供PageInfoBean的创建和转换功能
 */
public class PageInfoUtils {
    
    /**
     * 从NewsArticleBean创建PageInfoBean
     */
    public static PageInfoBean fromNewsArticle(NewsArticleBean newsArticle) {
        // With a null article the bean comes back empty, without even the page source set.
        PageInfoBean pageInfo = new PageInfoBean();
        if (newsArticle != null) {
            pageInfo.setChannelId(newsArticle.getChannelId());
            pageInfo.setContentId(newsArticle.getId());
            pageInfo.setTitle(newsArticle.getTitle());
            pageInfo.setUrl(newsArticle.getUrl());
            pageInfo.setPublishTime(newsArticle.getPublishTime());
            pageInfo.setContentType(newsArticle.getContentType());
            pageInfo.setPageSource(AppConstants.PAGE_SOURCE_APP);
        }
        return pageInfo;
    }
    
    /**
     * 从PopDataBean创建PageInfoBean
     */
    public static PageInfoBean fromPopData(PopDataBean popData) {
        PageInfoBean pageInfo = new PageInfoBean();
        if (popData != null) {
            pageInfo.setContentId(popData.getContentId());
            pageInfo.setTitle(popData.getTitle());
            pageInfo.setUrl(popData.getOutUrl());
            // The pop's start time in milliseconds becomes text in the yyyy-MM-dd HH:mm:ss
            // pattern, while the other converters pass the model's publish time through as given.
            pageInfo.setPublishTime(DateFormatUtils.formatMillis(popData.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            pageInfo.setContentType(popData.getContentType());
            pageInfo.setPageSource(AppConstants.PAGE_SOURCE_APP);
        }
        return pageInfo;
    }
    
    /**
     * 从MediaBean创建PageInfoBean
     */
    public static PageInfoBean fromMedia(MediaBean media) {
        PageInfoBean pageInfo = new PageInfoBean();
        if (media != null) {
            pageInfo.setContentId(media.getId());
            pageInfo.setContentType(media.getContentType());
            pageInfo.setTitle(media.getTitle());
            pageInfo.setUrl(media.getUrl());
            pageInfo.setPublishTime(media.getPublishTime());
            // Only the media converter also fills the media id.
            pageInfo.setMediaId(media.getMediaId());
            pageInfo.setPageSource(AppConstants.PAGE_SOURCE_APP);
        }
        return pageInfo;
    }
    
    /**
     * 从 NewsTopicBean 创建 PageInfoBean
     */
    public static PageInfoBean fromNewsTopic(NewsTopicBean newsTopic) {
        PageInfoBean pageInfo = new PageInfoBean();
        if (newsTopic != null) {
            pageInfo.setContentId(newsTopic.getId());
            // Unlike the other converters, the content type here is fixed rather than read from
            // the model.
            pageInfo.setContentType(6); // 专题类型
            pageInfo.setTitle(newsTopic.getTitle());
            pageInfo.setUrl(newsTopic.getUrl());
            pageInfo.setPublishTime(newsTopic.getPublishTime());
            pageInfo.setPageSource(AppConstants.PAGE_SOURCE_APP);
        }
        return pageInfo;
    }

    /**
     * Runs before each page report so the bean carries the app page source and a normalized title.
     * A null bean is left alone, and the callers still pass it on to TrackAgent.
     */
    public static void normalizePageInfo(PageInfoBean pageInfo) {
        if (pageInfo != null) {
            pageInfo.setPageSource(AppConstants.PAGE_SOURCE_APP);
            pageInfo.setTitle(StringUtils2.normalize(pageInfo.getTitle()));
        }
    }
    
    /**
     * 埋点 - 页面浏览
     */
    public static void trackPageView(PageInfoBean pageInfo) {
        normalizePageInfo(pageInfo);
        TrackAgent.pageView(pageInfo);
    }
    
    /**
     * 埋点 - 带标志的页面浏览
     */
    public static void trackPageViewWithFlag(boolean sendFlag, PageInfoBean pageInfo) {
        normalizePageInfo(pageInfo);
        TrackAgent.pageViewWithFlag(sendFlag, pageInfo);
    }

    /**
     * 埋点 - 页面动作（用户交互行为）
     */
    public static void trackPageAction(PageInfoBean pageInfo) {
        normalizePageInfo(pageInfo);
        TrackAgent.pageAction(pageInfo);
    }

    /**
     * 埋点 - 评论（页面上的一次评论动作）
     */
    public static void trackComment(PageInfoBean pageInfo) {
        // A comment is reported as an ordinary page action, so it gets the same normalization and
        // the same TrackAgent call.
        trackPageAction(pageInfo);
    }

    public static void startTracking() {
        TrackAgent.start();
    }

    public static void stopTracking() {
        TrackAgent.stop();
    }

    /**
     * 埋点 - 页面停留（上报距 startViewTime 的秒数）
     *
     * @param pageInfo       当前页面
     */
    public static void trackPageDuration(PageInfoBean pageInfo, double intimacy, long startViewTime) {
        normalizePageInfo(pageInfo);
        // Duration is the absolute gap to startViewTime in seconds; for example, a start 2500 ms
        // ago gives 2.5, and abs keeps the value positive if startViewTime is later than now.
        TrackAgent.pageDuration(pageInfo,intimacy,Math.abs(System.currentTimeMillis() - startViewTime) / 1000.0);
    }
    
    /**
     * 埋点 - 页面离开
     */
    public static void trackPageLeave(PageInfoBean pageInfo) {
        // A null bean skips the flag check and is still sent to pageLeave. A non-null bean is
        // normalized first, even when a flag of 0 then stops the report.
        if (pageInfo != null) {
            pageInfo.setPageSource(AppConstants.PAGE_SOURCE_APP);
            pageInfo.setTitle(StringUtils2.normalize(pageInfo.getTitle()));
            // 标志为0时不上报
            if (pageInfo.getTrackFlag() == 0) {
                return;
            }
        }
        TrackAgent.pageLeave(pageInfo);
    }

    /**
     * 埋点 - 页面切换
     * @param pageInfoBean  离开页面信息
     * @param toPageInfoBean    进入页面信息
     */
    public static void trackPageSwitch(PageInfoBean pageInfoBean, PageInfoBean toPageInfoBean) {
        // Only the page being left is normalized, and the target bean is reported exactly as
        // passed.
        normalizePageInfo(pageInfoBean);
        TrackAgent.pageSwitch(pageInfoBean, toPageInfoBean);
    }

    /**
     * 埋点 - 通用事件
     */
    public static void trackEvent(String event) {
        // Generic events go out with a zero value and null extra arguments; reportInstall uses
        // this with the name install.
        TrackAgent.event(event, 0, null, null);
    }

    /** 埋点 - 安装（本版本首次启动时上报一次） */
    public static void reportInstall() {
        trackEvent("install");
    }

    /**
     * 埋点 - 自定义事件
     */
    public static void trackCustomEvent(boolean sendFlag, int type, String content) {
        TrackAgent.customEvent(sendFlag, type, content);
    }

    /**
     * 埋点 - 页面跳转
     * @param screenName  新页面名称
     */
    public static void trackScreen(String screenName) {
        TrackAgent.screen(screenName);
    }
    
    /**
     * 埋点 - 用户信息
     */
    public static void trackLoginUser() {
        // Nothing is reported when the session holds no user info. Otherwise the user id becomes
        // the tracking identity and the profile is sent to TrackAgent.
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            TrackIdentity.setUserId(userInfo.getId());
            TrackAgent.setUser(userInfo.getId(), userInfo.getUsername(), userInfo.getPhone(), userInfo.getSex());

        }
    }

    public static void onPageInfoReady(PageInfoBean pageInfoBean){

    }
}
