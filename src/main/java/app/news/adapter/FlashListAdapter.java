/*
 * Binds flash news items as cards half the screen wide. The cover image's aspect ratio and corner
 * radius come from the app theme. The title and time are hidden when missing. All items share one
 * layout and one type.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import click.guard.DensityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class FlashListAdapter extends BaseNewsAdapter<NewsItemBean, XYBaseViewHolder> {
    public FlashListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int type) {
        return R.layout.item_flash_list;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // Screen width minus two 10 dp margins, halved. On a 1080 px screen at 3x density this is
        // (1080 - 60) / 2 = 510 px.
        layoutParams.width = (int) ((DensityUtils.getScreenWidth(holder.getContext()) - (int) (DensityUtils.dp2px(holder.getContext(), 10))*2) / 2);
        holder.rootView.setLayoutParams(layoutParams);

        RCImageView imageViewPic = holder.getView(R.id.iv_pic);
        // The same theme ratio string drives both the ConstraintLayout dimension ratio and the
        // choice of default image.
        String radioStyle = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ConstraintLayout.LayoutParams viewCover = (ConstraintLayout.LayoutParams) imageViewPic.getLayoutParams();
        viewCover.dimensionRatio = radioStyle;
        imageViewPic.setLayoutParams(viewCover);
        // Corners are rounded to 3 dp only when the theme enables image radian; otherwise they are
        // square.
        imageViewPic.setRadius(AppThemeInstance.getInstance().isImageRadian() ? SizeUtils.dp2px(3) : 0);
        holder.setImage(R.id.iv_pic,
                item.getMCoverImg_s(),
                ImageLoadHelper.getInstance().getDefaultImage(radioStyle));

        holder.setTextOrHide(R.id.tv_title, item.getTitle(true));
        holder.setTextOrHide(R.id.tv_time, item.getPublishTime());
    }
}
