/*
 * Binds recommended-live cards from the live beans given at construction. Each card has a cover
 * image, a blurred copy of it as background, the title, and a state icon chosen from the live
 * state.
 */
package news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.imageloader.ImageLoaderFacade;

import imagerequest.ImageRequest;

//推荐直播的adapter
public class LiveRecommendAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public LiveRecommendAdapter(List<LiveNewBean> list) {
        super(R.layout.item_live_recommend, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        RCImageView ivCover = (RCImageView) helper.getView(R.id.iv_pic);
        RCImageView ivBg = (RCImageView) helper.getView(R.id.iv_background);
        // The helper call runs on the background view with a 16:9 ratio string before either image
        // load below is sent to it.
        ImageLoadHelper.getInstance().loadRatioImage(getContext(), ivBg, 2, "16:9", 47);
        ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivCover);
        // Only the placeholder is reset here. The error drawable set on the builder for the cover
        // stays set for the blurred background request.
        builder.placeholder(0)
                .blur(3, 3)
                .into(ivBg);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        ImageView ivState = (ImageView) helper.getView(R.id.iv_state);
        // Live states 1, 2 and 3 each set their own icon drawable. Other values set nothing.
        switch (item.getLiveState()) {
            case 1:
                ivState.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                ivState.setImageResource(R.drawable.ic_live_living2);
                break;
            case 3:
                ivState.setImageResource(R.drawable.ic_live_review);
                break;
            default:
                break;
        }
    }
}
