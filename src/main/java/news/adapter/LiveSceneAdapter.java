/*
 * Binds live scene entries to cards sized for two per row. Each card's width is fixed at
 * construction, its cover loads through Glide, the title color marks the selected entry, and a
 * badge reflects the live type.
 */
package news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import click.guard.DensityUtils;

public class LiveSceneAdapter extends BaseQuickAdapter<LiveReportBean, BaseViewHolder> {
    /**
     * Screen width minus 50 dp, halved. For example, a 1080 px screen with 50 dp at 150 px gives
     * (1080 - 150) / 2 = 465 px. The dp value is cut to an int before subtracting, and the result
     * is computed once, so it does not follow later changes in screen width.
     */
    public final int itemWidth;
    public LiveSceneAdapter(Context context) {
        super(R.layout.item_live_scene);
        this.itemWidth = (int) ((DensityUtils.getScreenWidth(context) - (int) DensityUtils.dpToPx(50f)) / 2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportBean item) {
        // The card width is set on every bind, replacing whatever width the layout declares.
        ConstraintLayout root = helper.getView(R.id.cl_container);
        ViewGroup.LayoutParams linearParams = root.getLayoutParams();
        linearParams.width = itemWidth;
        root.setLayoutParams(linearParams);

        RCImageView imageView = helper.getView(R.id.iv_image);
        // The cover loads with the 16:9 default image while loading and on error.
        RequestBuilder requestBuilder = Glide.with(getContext())
                .load(item.getLiveCover_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);

        requestBuilder.into(imageView);

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        // Both branches set a color, so a recycled title never keeps the theme color of a selected
        // entry.
        if (item.isSelect()) {
            tvTitle.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        }else{
            tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.color_33));
        }
        ImageView ivState = helper.getView(R.id.iv_state);
        // Types 1, 2 and 3 set the notice, living or review icon as background and show the badge;
        // any other type hides it. Each case sets visibility, so a reused row never shows a stale
        // badge.
        switch (item.getLiveType()){
            case 1:
                ivState.setBackgroundResource(R.drawable.ic_live_notice);
                ivState.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivState.setBackgroundResource(R.drawable.ic_live_living2);
                ivState.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivState.setBackgroundResource(R.drawable.ic_live_review);
                ivState.setVisibility(View.VISIBLE);
                break;
            default:
                ivState.setVisibility(View.GONE);
        }
    }
}
