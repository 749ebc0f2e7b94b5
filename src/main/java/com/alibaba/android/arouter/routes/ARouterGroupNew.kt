/*
 * Adds the single route of the "new" group to the map passed to loadInto. If that map is null, the
 * safe call skips the put and nothing is registered.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.fragment.PartyFragment

class `ARouter$$Group$$new`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // Lookups must use this mixed-case key, because the stored path is a lowercase copy.
            // The only argument, channel, carries type code 10.
            put("/new/PartyFragment",  RouteMeta.build(RouteType.FRAGMENT,PartyFragment::class.java,"/new/partyfragment","new", mapOf("channel" to 10), -1, Integer.MIN_VALUE))
        }
    }

}
