/*
 * Shows each report picture in a single image view. It is loaded with Glide, with the 16:9 default
 * drawable as both placeholder and error image.
 */
package news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;

public class LiveReportPictureAdapter3 extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {


    public LiveReportPictureAdapter3() {
        super(R.layout.item_live_report_original);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, LiveReportPictureBean item) {
        ImageView ivImage = (ImageView) baseViewHolder.getView(R.id.iv_image);
        // The original image is preferred. A null or empty original falls back to the thumbnail
        // URL.
        String image = !TextUtils.isEmpty(item.getOriginal()) ? item.getOriginal() : item.getThumbnail();
        // The request is held as its base options type. Each chained call is therefore cast back
        // to RequestBuilder so that into can be reached.
        BaseRequestOptions requestBuilder = Glide.with(getContext())
                .load(image);
        ((RequestBuilder) ((RequestBuilder) requestBuilder.error(R.drawable.vc_default_image_16_9)).placeholder(R.drawable.vc_default_image_16_9))
                .into(ivImage);
    }
}
