package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse
import kotlinx.parcelize.Parcelize

/**
 * One manuscript with its attachments; handed to the detail fragments in their arguments.
 */
@Parcelize
class ManuscriptDetailResult(
    var manus: Manus = Manus()
) : BaseResponse() {

    @Parcelize
    data class Manus(
        var id: String = "",
        var title: String? = null,
        var description: String = "",
        var manuscriptAttachesList: List<ManuscriptAttaches>? = null
    ) : Parcelable
}
