/*
 * Binds live report entries to list rows whose layout follows the item's type: 1 text only, 2 one
 * picture, 3 two pictures, 7 four pictures, and 4, 5 and 6 a shared video layout. convert first
 * fills the name, time, content and marker dot that every type shows, then runs the binder for the
 * type; type 1 has no binder of its own. Images go through loadRoundedImage, which follows the
 * app-wide round image setting. Every click handler opens a screen and then performs a click on
 * the row's root view, so any click listener on that root also runs.
 */
package news.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

import advert.DateUtils2;
import click.guard.DensityUtils;
import click.guard.ImageLoader;
import router.RouterHelper;

public class LiveReportMultiAdapter extends BaseMultiItemQuickAdapter<LiveReportBean, BaseViewHolder> {
    /**
     * Types 4, 5 and 6 inflate the same video layout; convert sizes 4 and 5 as a full-width 16:9
     * cover and 6 as a half-width 9:16 cover.
     */
    public LiveReportMultiAdapter(Context context) {
        addItemType(1, R.layout.item_live_list_nopic);
        addItemType(2, R.layout.item_live_list_bigonepic);
        addItemType(3, R.layout.item_live_list_two_pic);
        addItemType(7, R.layout.item_live_list_four_pic);
        addItemType(4, R.layout.item_live_video);
        addItemType(5, R.layout.item_live_video);
        addItemType(6, R.layout.item_live_video);
        // The stroke drawable must exist before convert runs, because bindCommonFields sets it on
        // every row.
        initStrokeDrawable(context);
    }


    public final int maxPicCount = 3;

    /**
     * One instance is shared as the vPoint background of every row, so changing its stroke or
     * color changes all rows at once.
     */
    public GradientDrawable strokeDrawable;

    /**
     * Builds a white oval with a 1.5 dp outline in the app theme color; the dp value is converted
     * to pixels and cut to an int.
     */
    public final void initStrokeDrawable(Context context){
        strokeDrawable = new GradientDrawable();
        strokeDrawable.setStroke((int) DensityUtils.dpToPx(1.5f), AppThemeInstance.getInstance().getThemeColorRes());
        strokeDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        strokeDrawable.setShape(GradientDrawable.OVAL);

    }

    /**
     * Uses the 3:2 default image as both placeholder and error image.
     */
    public final void loadDefaultImage(ImageView imageView, Object item) {
        loadImage(imageView, item, com.dravator.basic.common.R.drawable.vc_default_image_3_2);
    }

    // 工具方法
    public final void loadVerticalImage(ImageView imageView, Object obj) {
        // Same as loadDefaultImage but with the 9:16 default, used for portrait video covers.
        loadImage(imageView,obj, com.dravator.basic.common.R.drawable.vc_default_image_9_16);
    }

    /**
     * Passes one resource as both placeholder and error image.
     */
    public final void loadImage( ImageView iv, Object obj, int defaultResId) {
        loadRoundedImage(iv,obj,defaultResId,defaultResId);
    }
    /**
     * An RCImageView has its corner radius set on the view itself and always loads with STYLE_NONE.
     * Other image views load with STYLE_ROUNDED when round images are on, otherwise STYLE_NONE.
     */
    public final void loadRoundedImage(ImageView imageView, Object obj, int defaultResId,int errorResId) {
        if (imageView instanceof RCImageView) {
            RCImageView component = (RCImageView) imageView;
            // Both branches set the radius on every bind, so a recycled view never keeps a radius
            // from an earlier setting; rounded corners use 3 dp converted to pixels.
            if (BaseApplication.instance().isRoundImg()) {
                component.setRadius(SizeUtils.dp2px(3.0f));
            }else {
                component.setRadius(0);
            }
            ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_NONE,getContext(),imageView,obj,defaultResId,errorResId);
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_ROUNDED,getContext(),imageView,obj,defaultResId,errorResId);
            } else {
                ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_NONE,getContext(),imageView,obj,defaultResId,errorResId);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportBean item) {
        // Common fields are bound first for every type; a type with no case below, such as 1, gets
        // only those.
        bindCommonFields(helper, item);
        switch (item.getItemType()){
            case 2:
                bindSinglePic(helper,item);
                break;
            case 3:
                bindTwoPics(helper,item);
                break;
            case 4:
            case 5:
                bindVideoHorizontal(helper,item);
                break;
            case 6:
                bindVideoVertical(helper,item);
                break;
            case 7:
                bindFourPics(helper,item);
                break;

        }
    }

    /**
     * Only the first report image is shown; tapping it opens the whole report rather than a photo
     * viewer.
     */
    public final void bindSinglePic(BaseViewHolder helper, LiveReportBean item){
        loadDefaultImage(helper.getView(R.id.iv_cell_news_list_pic1), item.getReportImg1_s());
        helper.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(v -> onSinglePicClick(item,helper,v));
    }

    /**
     * Shows four report images and makes each open the photo viewer at its own position, 0 to 3,
     * with all four URLs passed along.
     */
    public final void bindFourPics(BaseViewHolder helper, LiveReportBean item){
        ImageView iv1 = helper.getView(R.id.iv_cell_news_list_pic1);
        ImageView iv2 = helper.getView(R.id.iv_cell_news_list_pic2);
        ImageView iv3 = helper.getView(R.id.iv_cell_news_list_pic3);
        ImageView iv4 = helper.getView(R.id.iv_cell_news_list_pic4);
        loadDefaultImage(iv1, item.getReportImg1_s());
        loadDefaultImage(iv2, item.getReportImg2_s());
        loadDefaultImage(iv3, item.getReportImg3_s());
        loadDefaultImage(iv4, item.getReportImg4_s());
        // The list is built once per bind and captured by all four listeners; its order matches
        // the views, so index n opens picture n.
        List<String> photos = new ArrayList<>();
        photos.add(item.getReportImg1_s());
        photos.add(item.getReportImg2_s());
        photos.add(item.getReportImg3_s());
        photos.add(item.getReportImg4_s());
        iv1.setOnClickListener(v -> onGridPhotoClick0(photos,helper,v));
        iv2.setOnClickListener(v -> onGridPhotoClick1(photos,helper,v));
        iv3.setOnClickListener(v -> onGridPhotoClick2(photos,helper,v));
        iv4.setOnClickListener(v -> onGridPhotoClick3(photos,helper,v));
    }

    /**
     * Sends every URL joined by commas as picString and photo_index 0 to the photo detail route,
     * then clicks the root. For example, tapping iv3 on a four-picture row goes through
     * onGridPhotoClick2, so the viewer gets all four URLs and starts at index 2.
     */
    public static void onGridPhotoClick0(List<String> photos, BaseViewHolder helper,View v) {
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", AppNavigator.joinWithComma(photos))
                .withInt("photo_index",0).navigation();
        helper.getView(R.id.root).performClick();
    }
    public static void onGridPhotoClick1(List<String> photos,BaseViewHolder helper,View v) {
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", AppNavigator.joinWithComma(photos))
                .withInt("photo_index",1).navigation();
        helper.getView(R.id.root).performClick();
    }
    public static void onGridPhotoClick2(List<String> photos,BaseViewHolder helper,View v) {
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", AppNavigator.joinWithComma(photos))
                .withInt("photo_index",2).navigation();
        helper.getView(R.id.root).performClick();
    }
    public static void onGridPhotoClick3(List<String> photos,BaseViewHolder helper,View v) {
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", AppNavigator.joinWithComma(photos))
                .withInt("photo_index",3).navigation();
        helper.getView(R.id.root).performClick();
    }

    /**
     * Unlike the grid handlers, this opens the whole report through AppNavigator instead of the
     * photo viewer.
     */
    public static void onSinglePicClick(LiveReportBean item,BaseViewHolder helper,View v) {
        AppNavigator.openLiveReport(item);
        helper.getView(R.id.root).performClick();
    }



    public final void bindCommonFields(BaseViewHolder helper, LiveReportBean item) {
        helper.setText(R.id.tv_name, item.getReporterName());
        // The creation time is formatted by DateUtils2 with its flag set to true.
        helper.setText(R.id.tv_date, DateUtils2.formatCreateTime(item.getCreatetime(),true));
        helper.setText(R.id.tv_content, item.getContent());

        helper.getView(R.id.vPoint).setBackground(strokeDrawable);
    }



    /**
     * Sizes the cover for a portrait video: width is half of the usable width after 80 dp is taken
     * off, and height follows from the 9:16 ratio.
     */
    public final void bindVideoVertical(BaseViewHolder helper, LiveReportBean item) {
        ImageView imageView = helper.getView(R.id.iv_cell_news_list_pic1);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // The difference is cut to an int before halving, and the halving is integer division. For
        // example, with 1081 px usable and 80 dp at 240 px, (1081 - 240) / 2 gives 420 px width,
        // and 9:16 gives about 747 px height.
        params.width = (int) ((int) (DensityUtils.getUsableWidth(getContext()) - DensityUtils.dpToPx(80f)) / 2);
        params.dimensionRatio = "9:16";
        // The params are changed in place and set back so the new size takes effect; both video
        // binders set width and ratio on every bind because the three video types share one layout
        // but need different shapes.
        imageView.setLayoutParams(params);
        loadVerticalImage(imageView, item.getVideoCover_s());
        // Both the cover area and the play button open the report screen; neither starts playback
        // inside the row.
        helper.getView(R.id.real).setOnClickListener(v -> onVideoRealClick(item,helper,v));
        helper.getView(R.id.startplay).setOnClickListener(v -> onVideoStartClick(item,helper,v));
    }

    /**
     * Shows two report images, and tapping either one opens the photo viewer at index 0 or 1 with
     * both URLs.
     */
    public final void bindTwoPics(BaseViewHolder helper, LiveReportBean item) {
        ImageView iv1 = helper.getView(R.id.iv_cell_news_list_pic1);
        ImageView iv2 = helper.getView(R.id.iv_cell_news_list_pic2);
        loadDefaultImage(iv1, item.getReportImg1_s());
        loadDefaultImage(iv2, item.getReportImg2_s());
        // The list order matches iv1 and iv2, so the index each handler sends points at the tapped
        // picture.
        List<String> photos = new ArrayList<>();
        photos.add(item.getReportImg1_s());
        photos.add(item.getReportImg2_s());
        iv1.setOnClickListener(v -> onTwoPicPhotoClick0(photos,helper,v));
        iv2.setOnClickListener(v -> onTwoPicPhotoClick1(photos,helper,v));
    }

    public static void onTwoPicPhotoClick0(List<String> photos,BaseViewHolder helper,View v) {
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", AppNavigator.joinWithComma(photos))
                .withInt("photo_index",0).navigation();
        helper.getView(R.id.root).performClick();
    }
    public static void onTwoPicPhotoClick1(List<String> photos,BaseViewHolder helper,View v) {
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", AppNavigator.joinWithComma(photos))
                .withInt("photo_index",1).navigation();
        helper.getView(R.id.root).performClick();
    }

    /**
     * Sizes the cover for a landscape video: full parent width, with height from the 16:9 ratio.
     */
    public final void bindVideoHorizontal(BaseViewHolder helper, LiveReportBean item) {
        ImageView imageView = helper.getView(R.id.iv_cell_news_list_pic1);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        params.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimensionRatio = "16:9";
        imageView.setLayoutParams(params);
        // Loads with the 16:9 default as placeholder and error image, not the 3:2 one used for
        // photos.
        loadImage(imageView, item.getVideoCover_s(), R.drawable.vc_default_image_16_9);
        helper.getView(R.id.real).setOnClickListener(v -> onVideoCardRealClick(item,helper,v));
        helper.getView(R.id.startplay).setOnClickListener(v -> onVideoCardStartClick(item,helper,v));
    }
    /**
     * All four video handlers do the same: they open the report and then click the root view.
     */
    public static void onVideoCardRealClick(LiveReportBean item,BaseViewHolder helper,View v) {
        AppNavigator.openLiveReport(item);
        helper.getView(R.id.root).performClick();
    }
    public static void onVideoCardStartClick(LiveReportBean item,BaseViewHolder helper,View v) {
        AppNavigator.openLiveReport(item);
        helper.getView(R.id.root).performClick();
    }

    public static void onVideoRealClick(LiveReportBean item,BaseViewHolder helper,View v) {
        AppNavigator.openLiveReport(item);
        helper.getView(R.id.root).performClick();
    }
    public static void onVideoStartClick(LiveReportBean item,BaseViewHolder helper,View v) {
        AppNavigator.openLiveReport(item);
        helper.getView(R.id.root).performClick();
    }

}
