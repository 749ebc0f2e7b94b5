package com.dravator.basic.subscribe.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The subscribe module's service, registered with the router under /subscribe/mediaService.
 */
@Route(path = "/subscribe/mediaService")
public class SubscribeServiceImp implements IProvider {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
