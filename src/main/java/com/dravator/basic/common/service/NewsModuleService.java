package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The news module's entry, found through ARouter (NewsServiceImp). */
public interface NewsModuleService extends IProvider {

    void openNewsModule(Context context);
}
