/*
 * Declares calls into the chat module: one after privacy consent, one to open the service, and one
 * to start a chat.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The customer-service chat module, path /qiyukf/KFService. */
public interface QIYUKFService extends IProvider {

    void onPrivacyAgreed();

    void openService(Context context);

    void startChat(Context context);
}
