/*
 * Shows picked media in a grid together with an add-button entry, and turns the entries back into
 * lists for the caller. Each SelectedMediaData is either the add button, flagged by isAddBtn, or a
 * picked item carrying a LocalMedia. convert draws the add button as a plus icon and a picked item
 * as a rounded thumbnail with a delete icon. getMediaDataList and getPathList both walk data in
 * order and skip the add-button entry.
 */
package adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import click.guard.ImageLoader
import net.dravator.topics.R

class MediaFilesAdapter :
        BaseQuickAdapter<SelectedMediaData, BaseViewHolderKt>(R.layout.sc_item_media) {
    override fun convert(holder: BaseViewHolderKt, item: SelectedMediaData) {
        val mediaData = item.mediaData
        val ivShow = holder.getView<ImageView>(R.id.iv_image)
        val ivDel = holder.getView<ImageView>(R.id.iv_del)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play_video)
        // The add button hides both overlays so a recycled holder does not keep a delete or play
        // icon.
        if (item.isAddBtn) {
            ivDel.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivShow.setImageResource(R.drawable.ic_common_add_photo)
        } else {
            if(mediaData!=null){
                ivDel.visibility = View.VISIBLE
                // Only an image MIME type counts as a photo and loads photoPath. Any other type
                // shows the play icon and loads videoPath.
                if(PictureMimeType.getMimeType(mediaData.mimeType) == PictureMimeType.ofImage()){
                    ivPlay.visibility = View.GONE
                    ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED,context,ivShow,item.photoPath)
                }else{
                    ivPlay.visibility = View.VISIBLE
                    ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED,context,ivShow,item.videoPath)
                }
            }
        }
    }

    /**
     * Entries whose mediaData is null are dropped here, so this list can be shorter than
     * getPathList, which keeps every non-button entry.
     */
    fun getMediaDataList(): List<LocalMedia>{
        val list = arrayListOf<LocalMedia>()
        data.forEach {  selectedMediaData ->
            if(!selectedMediaData.isAddBtn){
                selectedMediaData.mediaData?.let {
                    list.add(it)
                }
            }
        }
        return list
    }

    fun getPathList(): List<String>{
        val list = arrayListOf<String>()
        data.forEach {  selectedMediaData ->
            if(!selectedMediaData.isAddBtn){
                list.add(selectedMediaData.path)
            }
        }
        return list
    }

}
