package com.dravator.basic.subscribe.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The media-account module's service, registered at /subscribe/mediaService (key
 * SubscribeModuleService). No caller asks it for anything beyond being found, so starting it sets
 * nothing up.
 */
@Route(path = "/subscribe/mediaService")
public class SubscribeServiceImp implements IProvider {

    @Override
    public void init(Context context) {
    }
}
