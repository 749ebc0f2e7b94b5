/*
 * Fills a PoliticSearchFragment's routed fields from its arguments bundle: "searchKey" goes into
 * keyword and "type" into type. Each field keeps its current value when the key or the bundle is
 * missing.
 */
package com.dravator.module_politics.fragment

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `PoliticSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        // Any target other than PoliticSearchFragment fails here, before any argument is read.
        val substitute = target as? PoliticSearchFragment
        substitute ?: throw IllegalStateException("""The target that needs to be injected must be PoliticSearchFragment, please check your
            code!""".trimIndent())
        substitute.keyword = substitute.arguments?.getString("searchKey", substitute.keyword) ?: substitute.keyword
        substitute.type = substitute.arguments?.getInt("type", substitute.type) ?: substitute.type
    }
}
