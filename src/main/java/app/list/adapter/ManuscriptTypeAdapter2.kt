/*
 * Renders manuscript type chips and styles each one as selected or unselected from its check flag.
 * The list given to the constructor is passed to the base adapter as its data.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.ManuscriptTypeBean
import com.dravator.rmcb.databinding.RmcbFastManuscriptTypeItemBinding
import com.dravator.rmcb.work.adapter.VBViewHolder
import org.jetbrains.anko.textColor

class ManuscriptTypeAdapter2(var dataList: List<ManuscriptTypeBean>) :
        ViewBindingAdapter<ManuscriptTypeBean, RmcbFastManuscriptTypeItemBinding>(dataList) {

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RmcbFastManuscriptTypeItemBinding =
            RmcbFastManuscriptTypeItemBinding.inflate(inflater, parent, false)

        override fun convert(holder: VBViewHolder<RmcbFastManuscriptTypeItemBinding>, item: ManuscriptTypeBean) {
            holder.vb.nameTv.text=item.name
            // Both branches set the text color and the background together. Checked items get
            // white text on the select shape; unchecked items get black text on the unselect
            // shape.
            if (item.check){
                // textColor is the Anko extension property for the TextView's text color. The
                // color is read from the adapter context's resources.
                holder.vb.nameTv.textColor=context.resources.getColor(R.color.white)
                holder.vb.nameTv.setBackgroundResource(R.drawable.rmcb_shape_manuscript_type_select)
            }else{
                holder.vb.nameTv.textColor=context.resources.getColor(R.color.black)
                holder.vb.nameTv.setBackgroundResource(R.drawable.rmcb_shape_manuscript_type_unselect)
            }
        }


    }
