/*
 * Shows recommended SubscribeBean entries in one layout with a circular logo and a name, starting
 * from the list passed to the constructor.
 */
package app.subscribe;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import click.guard.ImageLoader;

import java.util.List;

import app.news.adapter.BaseNewsAdapter;

public class RecommendMediaAdapter extends BaseNewsAdapter<SubscribeBean, XYBaseViewHolder> {

    public RecommendMediaAdapter(Context context, List<SubscribeBean> beans) {
        super(context, beans);
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, SubscribeBean item) {
        ImageView imageView = holder.getImageView(R.id.iv_img);
        // An empty logo sets the placeholder directly, so a recycled row does not keep an earlier
        // row's image. A non-empty logo goes to the loader with the same placeholder drawable.
        if (TextUtils.isEmpty(item.getLogo())) {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImageWithScale(ImageLoader.STYLE_CIRCLE, holder.getContext(), imageView, item.getLogo(), R.drawable.ic_circle_replace);
        }
        holder.setTextOrHide(R.id.tv_name, item.getName());
    }

    @Override
    public int getItemLayout(int type) {
        return R.layout.recycler_item_media_recommend;
    }

    @Override
    public int getItemType(int position) {
        // Every row is type 0, which matches the single layout.
        return 0;
    }
}
