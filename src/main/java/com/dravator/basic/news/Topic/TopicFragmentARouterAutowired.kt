/*
 * Copies the "searchKey" string from a TopicFragment's arguments into its searchKey field when
 * ARouter injects it. Missing arguments or a missing key keep the current value, and a target of
 * any other type raises IllegalStateException.
 */
package com.dravator.basic.news.Topic

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `TopicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val t: TopicFragment? = target as? TopicFragment
        t?.apply {
            arguments?.run {
                t!!.searchKey = getString("searchKey", t!!.searchKey)
            }
        } ?: throw IllegalStateException(
            "The target that needs to be injected must be TopicFragment, please check your code!"
        )

    }
}
