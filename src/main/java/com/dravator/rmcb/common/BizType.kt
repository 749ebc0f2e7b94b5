package com.dravator.rmcb.common

/**
 * Which workbench a manuscript screen serves, as passed in the "bizType" extra: the newsroom
 * manuscript library (1, the default) or the fast new-media manuscripts (2).
 */
enum class BizType(val value: Int) {
    RMCB(1),
    NEW_MEDIA(2)
}
