package adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.rmcb.work.network.response.ManuscriptBean

import com.dravator.rmcb.R

/**
 * The rows of a manuscript list: title and creation time. In selection mode each row also shows
 * its check box, which mirrors the row's checked flag.
 */
class ManuscriptListAdapter : BaseQuickAdapter<ManuscriptBean, BaseViewHolderKt>(R.layout.item_manuscript_list) {

    var selectionMode = false

    override fun convert(holder: BaseViewHolderKt, item: ManuscriptBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, item.createtime)
        val check = holder.getView<CheckBox>(R.id.cb_check)
        holder.setGone(R.id.cb_check, !selectionMode)
        check.isChecked = item.checked
    }
}
