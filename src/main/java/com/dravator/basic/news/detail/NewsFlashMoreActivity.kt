package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * "More notices" of a flash card (通知图文--查看更多通知, /news/NewsFlashMoreActivity): the same full list of the
 * card's channel as NewsFlashActivity, from the same "styleCardBean" and "contentId" extras, which ARouter's
 * injection fills through NewsFlashActivity's injector.
 */
@Route(path = "/news/NewsFlashMoreActivity")
class NewsFlashMoreActivity : NewsFlashActivity()
