/*
 * Lists saved manuscript drafts, showing each draft's formatted creation time and title. The
 * delete button and the content area are registered as child-click views, so taps on either one go
 * to child-click listeners.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.media.TimeFormatter
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.databinding.RmcbDraftsItemBinding
import com.dravator.rmcb.work.adapter.VBViewHolder

class ManuscriptDraftAdapter : ViewBindingAdapter<ManuscriptDraftEntity, RmcbDraftsItemBinding>() {

    init {
        addChildClickViewIds(R.id.btnDelete, R.id.contentLayout)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RmcbDraftsItemBinding {
        return RmcbDraftsItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbDraftsItemBinding>, item: ManuscriptDraftEntity) {
        // Uses the two-argument formatTime overload with an empty second argument, unlike the
        // single-argument call in FastPassOnAdapter.
        holder.vb.tvCreateTime.text = TimeFormatter.formatTime(item.createTime, "")
        holder.vb.tvManusTitle.text = item.title
    }

}
