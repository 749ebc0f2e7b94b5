/*
 * Declares the traffic module's calls: one after privacy consent, plus the two memory-pressure
 * callbacks passed on.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The traffic module, path /qiyukf/TrafficService. */
public interface TrafficService extends IProvider {

    void onPrivacyAgreed();

    void onLowMemory();

    void onTrimMemory(int level);
}
