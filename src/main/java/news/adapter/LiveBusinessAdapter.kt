/*
 * Binds LiveBusinessData rows. Glide loads the picture with a square placeholder. The name, the
 * shop and two yen-prefixed prices go through setTextOrHide. The buy button background and the
 * current price use a theme color parsed from a string resource.
 */
package news.adapter

import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.response.live.LiveBusinessData
import com.dravator.basic.news.R

class LiveBusinessAdapter : BaseQuickAdapter<LiveBusinessData, XYBaseViewHolder>(
    R.layout.item_live_business
) {
    override fun convert(holder: XYBaseViewHolder, item: LiveBusinessData) {
        Glide.with(holder.context).load(item.pic)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(holder.getImageView(R.id.ivPic))
        holder.setTextOrHide(R.id.tvName, item.name)
        holder.setTextOrHide(R.id.tvShop, item.shop)
        // The ¥ prefix makes both price strings non-empty, whatever the price fields hold.
        holder.setTextOrHide(R.id.tvPrice, "¥" + item.prize)
        holder.setTextOrHide(R.id.tvPriceFake, "¥" + item.prizeFake)
        // Adding the flag keeps the other paint flags on this view and strikes through the
        // crossed-out price.
        holder.getTextView(R.id.tvPriceFake).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        // Color.parseColor throws IllegalArgumentException unless the resource string is a valid
        // color such as #RRGGBB. The string is fetched and parsed separately for each use.
        holder.setViewBackgroundColor(
            R.id.tvBuy, Color.parseColor(
                holder.context.getString(
                    R.string.o2o_theme_color
                )
            )
        )
        holder.setTextColor(
            R.id.tvPrice, Color.parseColor(
                holder.context.getString(
                    R.string.o2o_theme_color
                )
            )
        )
    }
}
