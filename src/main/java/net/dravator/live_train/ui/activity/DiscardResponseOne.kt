/*
 * Accepts a Result2 of BaseResponse and ignores it, so it can be passed wherever a result callback
 * is required.
 */
package net.dravator.live_train.ui.activity

import com.dravator.basic.common.base.BaseResponse
import net.dravator.live_train.base.Result2

/**
 * do nothing.
 */
internal object DiscardResponseOne : (Result2<BaseResponse>) -> Unit {
    override fun invoke(value: Result2<BaseResponse>) {
        discardResponse(value)
    }

    fun discardResponse(value: Result2<BaseResponse>) {
        //nothing to do
    }
}
