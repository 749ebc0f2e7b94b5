/*
 * Binds activity countdown cards. Each card shows either the remaining count, padded to three
 * digits, or an end text. That text is split into single characters, and a horizontal inner list
 * renders one per cell. The background is first fetched as a bitmap so the view can be sized to
 * the screen width minus the card margins at the bitmap's aspect ratio, then loaded into the view.
 * Tapping a character opens the activity link.
 */
package app.news.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advert.DateUtils2;
import app.imageloader.ImageLoaderFacade;
import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;
import click.guard.DensityUtil2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CountdownAdapter extends SingleLayoutAdapter<ActivityCountdownResult.ActivityBean> {
    public CountdownAdapter(List<ActivityCountdownResult.ActivityBean> dataList) {
        super(R.layout.layout_activity_countdown, dataList);
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder holder, ActivityCountdownResult.ActivityBean item) {
        RCImageView ivCountdown = holder.itemView.findViewById(R.id.iv_countdown_bg);
        TextView tvCountdown = holder.itemView.findViewById(R.id.tv_countdown);
        TextView tvDay = holder.itemView.findViewById(R.id.tv_day);
        List<String> strings = new ArrayList<>();
        // Count computed by DateUtils2 from the item time; only values above zero are shown as
        // digits.
        long seconds = DateUtils2.getCountdown(item.getTime());
        String text = "";
        int textSize = 18;
        if (seconds > 0) {
            // Pads with leading zeros to at least three digits: 7 becomes 007, while 1234 stays
            // 1234.
            DecimalFormat format = new DecimalFormat("000");
            text = format.format(seconds);
            tvCountdown.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            textSize = 22;
        } else {
            tvCountdown.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
            text = item.getHddjsend();
            if (TextUtils.isEmpty(text)) {
                text = "今日开始";
            }
            textSize = 18;
        }

        // Each character becomes its own list entry, so 007 gives three cells.
        for (int i = 0; i < text.length(); i++) {
            strings.add(
                    String.valueOf(text.charAt(i)));
        }
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_content);
        // A new inner adapter and layout manager are set on every bind, replacing whatever the
        // recycled view held.
        CountdownTextAdapter adapter = new CountdownTextAdapter(textSize);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter2, view, position) -> openLink(item, holder, adapter2, view, position));
        adapter.setList(strings);
        // Tags the view with this item so a late image result for an earlier item can be detected
        // after the view is recycled.
        ivCountdown.setTag(R.id.iv_countdown_bg, item);
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .placeholder(R.drawable.vc_default_image_4_1)
                .load(item.getUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The view was rebound to another item while loading, so this result is
                        // dropped.
                        if (ivCountdown.getTag(R.id.iv_countdown_bg) != item) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams = ivCountdown.getLayoutParams();
                        int width = DensityUtil2.getScreenWidth(holder.itemView.getContext());
                        int margin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
                        width = width - margin * 2;
                        layoutParams.width = width;
                        // Height over width of the bitmap. A bitmap 1000 wide and 400 high gives
                        // 0.4, so a 1000 px view width becomes 400 px high.
                        float whRadio = 1f * resource.getHeight() / resource.getWidth();
                        int height = (int) (width * whRadio);
                        layoutParams.height = height;
                        // Loads the same url again, this time into the view itself through the
                        // app's image loader.
                        ImageLoaderFacade.newBuilder(holder.itemView.getContext())
                                .placeholder(R.drawable.vc_default_image_4_1)
                                .load(item.getUrl())
                                .into(ivCountdown);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Only the item and holder are used; nothing happens when the item has no link.
     */
    public static void openLink(ActivityCountdownResult.ActivityBean item, final BaseRecyclerHolder holder, BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(item.getLink())) {
            AppNavigator.openAdvertUrl(holder.itemView.getContext(), item.getLink());
        }
    }
}
