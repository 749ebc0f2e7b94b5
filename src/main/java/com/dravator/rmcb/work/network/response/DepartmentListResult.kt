package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The departments the user may name as supplier.
 */
class DepartmentListResult : BaseResponse() {
    var list: MutableList<DepartmentBean> = mutableListOf()
}
