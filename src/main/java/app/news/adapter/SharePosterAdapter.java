/*
 * Renders share posters in two layouts: type 1 uses the share poster image and type 2 the cover
 * image. Title, slogan, publish date and a QR code are filled in from the item's ShareInfo. The
 * slogan comes from JSON stored in shared preferences under app_mode_last. Clicks on
 * view_background are registered as child clicks for the host to handle.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;

import java.util.Calendar;
import java.util.Date;

import advert.DateUtils2;
import click.guard.DensityUtil2;
import click.guard.QrCodeUtils;
import click.guard.SpUtils;
import json.JsonUtils;

public class SharePosterAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {
    public Context context;

    public SharePosterAdapter(Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // An item without ShareInfo is left unbound, so a recycled view keeps what it showed
        // before.
        if (shareInfo == null) {
            return;
        }
        ImageView coverV = helper.getView(R.id.poster_img);

        String coverUrl = item.getItemType() == 1 ? shareInfo.getSharePoster() : shareInfo.getCoverImg();

        Glide.with(context).asBitmap()
                .load(coverUrl)
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(coverV);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());

        TextView tv_poster_time_year = helper.getView(R.id.tv_poster_time_year);
        TextView tv_poster_time_month = helper.getView(R.id.tv_poster_time_month);
        TextView tv_poster_time_day = helper.getView(R.id.tv_poster_time_day);

        // When no ExpandInfoResponse is obtained, the slogan is not set and the view keeps its
        // earlier text.
        ExpandInfoResponse expandInfoResponse = JsonUtils.fromJson(SpUtils.getString(context, "app_mode_last"), ExpandInfoResponse.class);
        if (expandInfoResponse != null) {
            helper.setText(R.id.tv_slogan, expandInfoResponse.getAppSlogan());
        }

        // The publish time is parsed with the yyyy-MM-dd pattern and split into year, month and
        // day. Calendar months start at 0, hence the +1: month index 2 becomes 3 and is shown as
        // 03.
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateUtils2.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tv_poster_time_year.setText(String.valueOf(year));
            tv_poster_time_month.setText(transformMonthOrDay(month));
            tv_poster_time_day.setText(transformMonthOrDay(day));
        }

        ImageView erImageView = helper.getView(R.id.er_img);
        // A bitmap already on ShareInfo is reused. Otherwise a 45dp square QR code is built from
        // getRemoveDetailParamShareUrl() on each bind.
        Bitmap bitmap = shareInfo.getBitmap();
        if (bitmap != null) {
            erImageView.setImageBitmap(bitmap);
        } else {
            erImageView.setImageBitmap(QrCodeUtils.createQrCode(context
                    , shareInfo.getRemoveDetailParamShareUrl(), DensityUtil2.dp2px(45), DensityUtil2.dp2px(45), null, null, true));
        }
    }

    /**
     * Pads to two digits: values above 9 stay as they are and others get a leading 0, so 7 gives
     * 07 and 0 gives 00.
     */
    public final String transformMonthOrDay(int t) {
        if (t > 9) {
            return String.valueOf(t);
        } else {
            return "0" + t;
        }
    }

    /**
     * Maps an item type to a ratio string: 1, 3, 5 and 6 give 3:2, 2 gives 2:1, 7 gives 4:1 and 10
     * gives 16:9. Any other type, such as 4, 8 or 9, gives 4:3.
     */
    public final String getAspectRatio(int itemType) {
        switch (itemType) {
            case 2:
                return "2:1";
            case 1:
            case 3:
            case 5:
            case 6:
                return "3:2";
            case 7:
                return "4:1";
            case 10:
                return "16:9";
            default:
                return "4:3";
        }
    }

}
