/*
 * Holds one replaceable list whose elements may be of any type.
 */
package com.dravator.basic.dao.model.others.jsbridge

data class JsList(
    var list: List<Any>
)
