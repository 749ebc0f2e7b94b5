/*
 * ARouter provider interface exposing a single flag: whether video is enabled.
 */
package com.dravator.basic.core.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliVideoBasicService extends IProvider {
    boolean isVideoEnabled();

}
