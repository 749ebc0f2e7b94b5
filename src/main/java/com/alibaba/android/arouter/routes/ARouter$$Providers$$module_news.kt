/*
 * Registers one service implementation with the router, keyed by an interface name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.basic.news.service.NewsServiceImp

class `ARouter$$Providers$$module_news` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    if (providers == null) {
      return
    }
    // The key is a dotted interface name, not a path; the meta carries path "/news/newsService" in
    // group "news".
    providers.put("com.dravator.basic.common.service.NewsModuleService", RouteMeta.build(RouteType.PROVIDER, NewsServiceImp::class.java, "/news/newsService", "news", null, -1, Int.MIN_VALUE))
  }
}
