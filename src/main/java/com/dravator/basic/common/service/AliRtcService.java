package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The video-chat module, found through ARouter (AliRtcServiceImp); it opens an RTC push. */
public interface AliRtcService extends IProvider {

    void handlePushMessage(Activity activity, String message);
}
