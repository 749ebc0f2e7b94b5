/*
 * Declares the life-service module's calls: one initialises its SDK with two keys, and one
 * launches it for a phone and user id.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The life-service module, path /sm/FunnyLifeService. */
public interface FunnyLifeService extends IProvider {

    void initSdk(Context context, String wechatAppId, String amapKey);

    void launch(String phone, String userId);
}
