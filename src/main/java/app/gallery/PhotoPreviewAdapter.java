/*
 * Builds the pages of a swipeable media preview from a list of HandShootPictureData, choosing for
 * each item how to show its region URL. instantiateItem inflates one layout holding a video
 * player, a zoomable PhotoView, a SubsamplingScaleImageView and a scrolling PhotoView, then shows
 * only the one that fits the item. GIFs are sized over HTTP on an IO thread and shown as normal or
 * long GIFs, SVGs go straight to the PhotoView, and videos get a GSY player with a cover. Other
 * images are first decoded to measure their aspect ratio. Tap and long-click listeners assigned
 * before pages are created are attached to each new page.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.config.PictureMimeType;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.dravator.basic.dao.model.response.gyqmp.HandShootPictureData;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.politics.gy.R;

import io.reactivex.Observable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.github.chrisbanes.photoview.OnViewTapListener;

import net.dravator.gyqmp.ui.widgets.CarouselVideoPlayer;

import audioplayer.AudioPlayerManager;

public class PhotoPreviewAdapter extends PagerAdapter {

    /**
     * Backing list: setItems replaces its contents, and getCount and instantiateItem read from it
     * by position.
     */
    public ArrayList<HandShootPictureData> items = new ArrayList<>();
    public Context context;
    public OnViewTapListener tapListener;
    /**
     * Holds the player of whichever page instantiateItem built most recently, not necessarily the
     * page on screen, because the pager also builds neighbouring pages.
     */
    public CarouselVideoPlayer videoPlayer;
    public View.OnLongClickListener longClickListener;

    public PhotoPreviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given entries rather than keeping the caller's list, then tells the pager to
     * rebuild its pages.
     */
    public void setItems(List<HandShootPictureData> data) {
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached here; the view is added to the container explicitly at the end, or earlier
        // when there is no URL.
        View itemView = LayoutInflater.from(context).inflate(R.layout.gyqmp_handphoto_picture_detail_adapter_layout, container, false);
        final CarouselVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
        this.videoPlayer = videoPlayer;
        final PhotoView previewImage = itemView.findViewById(R.id.preview_image);
        previewImage.setZoomable(true);
        final SubsamplingScaleImageView longImageView = itemView.findViewById(R.id.longImg);
        final ScrollView scrollView = itemView.findViewById(R.id.sv_longgif);
        final PhotoView longGifImageView = itemView.findViewById(R.id.preview_image_longgif);
        HandShootPictureData handShootPictureData = items.get(position);
        String url = handShootPictureData.getRegionUrl();
        // With an empty URL the page is added blank, with every child left as the layout declares
        // it and no listeners wired.
        if (TextUtils.isEmpty(url)) {
            container.addView(itemView, 0);
            return itemView;
        }
        int index = 0;
        try {
            index = url.indexOf("@");
        } catch (Exception ignored) {
        }
        // Keeps only the part before the first "@", so "a/b.jpg@w=100" becomes "a/b.jpg"; a URL
        // that starts with "@" or has no "@" is left whole.
        if (index != 0 && index != -1) {
            url = "" + url.substring(0, index);
        }
        previewImage.setTag(url);
        // The branches are tested in this order, so a URL containing both ".gif" and a video
        // extension is treated as a GIF.
        if (url.contains(".gif") || url.contains(".GIF")) {
            String finalUrl = url;
            // The query string is dropped for display, while the size probe below still requests
            // the full URL.
            final String targetUrl = finalUrl.split("\\?")[0];
            // The HTTP size read runs on the IO scheduler and the views are touched on the main
            // thread; any error goes to handleError, which drops it and leaves the page as
            // inflated.
            Observable.just(finalUrl)
                    .map(inputUrl -> fetchImageSize(inputUrl))
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(imageSize -> {
                        showImageForSize(videoPlayer, longImageView, previewImage, scrollView, longGifImageView, targetUrl, imageSize);
                    }, error -> handleError(error));
        } else if (url.contains("svg") || url.contains("SVG")) {
            videoPlayer.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            longImageView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            String finalUrl = url;
            final String targetUrl = finalUrl.split("\\?")[0];
            Glide.with(context)
                    .load(targetUrl)
                    .placeholder(R.drawable.gyqmp_bg_common_default_16_9)
                    .into(previewImage);
        } else if (PictureMimeType.isUrlHasVideo(url)) {
            String finalUrl = url;
            // The cover is inflated without a parent because the player takes it as its thumbnail
            // view; tapping it starts playback.
            View thumb = LayoutInflater.from(context).inflate(R.layout.gyqmp_video_handphoto_cover, null);
            thumb.setOnClickListener(v -> videoPlayer.startPlayLogic());
            scrollView.setVisibility(View.GONE);
            longImageView.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            ImageView iv_player_cover = thumb.findViewById(R.id.iv_player_cover);
            Glide.with(context).load(handShootPictureData.getVideoCover()).into(iv_player_cover);
            // 视频
            new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                    .setThumbImageView(thumb)
                    .setUrl(finalUrl)
                    .setNeedLockFull(false)
                    .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                        // Leaving fullscreen and stopping the shared audio player happen both when
                        // playback ends normally and when it fails.
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            if (videoPlayer.isIfCurrentIsFullscreen()) {
                                videoPlayer.onBackFullscreen();
                            }
                            AudioPlayerManager.stop();
                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            super.onPlayError(url, objects);
                            if (videoPlayer.isIfCurrentIsFullscreen()) {
                                videoPlayer.onBackFullscreen();
                            }
                            AudioPlayerManager.stop();
                        }
                    })
                    .build(videoPlayer);
        } else {
            String finalUrl = url;
            // DATA caching stores the downloaded source, so the second load of the same image
            // below can reuse it instead of fetching it again.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            final String targetUrl = finalUrl.split("\\?")[0];
            // Loads a bitmap of at most screen width only to measure its aspect ratio; the decoded
            // bitmap itself is kept only for long images.
            Glide.with(context)
                    .asBitmap()
                    .load(finalUrl)
                    .apply(options)
                    .override(ScreenUtils.getScreenWidth(context))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            // 判断是否为长图（垂直方向上显示不完全的部分），是则按长图处理，反之按普通图片展示
                            boolean isLongImg = bitmapHeight > (bitmapWidth * 3);

                            // For example, 1080x4000 is long because 4000 > 3240, while 1080x2000
                            // goes to the normal PhotoView.
                            previewImage.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);

                            if (isLongImg) {
                                setupLongImage(resource, longImageView);
                            } else {
                                // Normal images are reloaded by the query-free URL into the
                                // zoomable view instead of reusing the measured bitmap.
                                Glide.with(context)
                                        .load(targetUrl)
                                        .placeholder(R.drawable.gyqmp_bg_common_default_16_9)
                                        .into(previewImage);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        // Set for every non-empty page whatever its media type, so the tap listener must be
        // assigned before pages are created.
        previewImage.setOnViewTapListener(tapListener);
        if (longClickListener != null) {
            previewImage.setOnLongClickListener(longClickListener);
        }
        // Clicks on the long-image view are forwarded to the same tap listener as the PhotoView.
        longImageView.setOnClickListener(this::onImageClick);
        container.addView(itemView, 0);
        return itemView;
    }

    private ImageSize fetchImageSize(String i) throws Exception {
        return readImageSize(i);
    }

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public ImageSize() {
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Downloads only as far as the image header: with inJustDecodeBounds set, BitmapFactory fills
     * outWidth and outHeight without allocating pixels. Returns null for an empty URL, for any
     * status other than 200, or on any exception. Only the connect step is limited, to five
     * seconds.
     */
    public final ImageSize readImageSize(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(imageUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                // 上面第一步已经从网络输入流中获取到图片数据，这里就不需要用HttpURLConnection对象再获取一次了
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, new Rect(), options);
                conn.disconnect();
                return new ImageSize(options.outWidth, options.outHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream and disconnects on every path, including after
            // the early disconnect on success.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    private void showImageForSize(CarouselVideoPlayer videoPlayer, SubsamplingScaleImageView longImageView, PhotoView previewImage,
                                  ScrollView scrollView, PhotoView longGifImageView, String targetUrl, ImageSize imageSize) throws Exception {
        // A null size from a failed probe leaves the page as inflated.
        if (null != imageSize) {
            int width = imageSize.getWidth();
            int height = imageSize.getHeight();
            // An image counts as long when it is narrower than 9:16. For example, 400x800 gives
            // 0.5 and goes to the scroll view, while 720x1280 gives exactly 0.5625 and stays
            // normal.
            boolean isLongImg = ((float) width / height) < 0.5625F;
            if (isLongImg) {
                videoPlayer.setVisibility(View.GONE);
                longImageView.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // Fits the GIF to the screen width less 6dp and keeps its ratio: on a 1080px
                // screen at 3x density that is 1062px wide, and a 400x800 GIF gets a height of
                // 1062*800/400 = 2124px.
                int realWidth = ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(6.0F);
                int realHeight = realWidth * height / width;
                longGifImageView.setMinimumScale(1f);
                longGifImageView.setMaximumScale(5f);
                longGifImageView.setZoomTransitionDuration(100);
                longGifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestOptions requestOptions = new RequestOptions()
                        .override(realWidth, realHeight);
                Glide.with(context)
                        .load(targetUrl)
                        .apply(requestOptions)
                        .into(longGifImageView);
            } else {
                videoPlayer.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                longImageView.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(targetUrl)
                        .placeholder(R.drawable.gyqmp_bg_common_default_16_9)
                        .into(previewImage);
            }
        }
    }

    private void onImageClick(View v) {
        if (null != tapListener) {
            // Passes coordinates 0, 0 because a plain click carries no tap position.
            tapListener.onViewTap(v, 0, 0);
        }
    }

    /**
     * On 2G, 3G or 4G mobile data the placeholder drawable is shown instead of the bitmap.
     * Otherwise the view allows pan and zoom up to 5x, with a minimum scale taken from
     * computeMinScale.
     */
    @SuppressLint("CheckResult")
    public final void setupLongImage(Bitmap bitmap, final SubsamplingScaleImageView longImage) {
        // 3、4G下不加载长图大图
        if (NetworkUtils.isMobileData()
                && (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G
                || NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G
                || NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G)) {
            longImage.setImage(ImageSource.resource(R.drawable.gyqmp_bg_common_default_16_9));
        } else {
            longImage.setQuickScaleEnabled(true);
            longImage.setZoomEnabled(true);
            longImage.setPanEnabled(true);
            longImage.setDoubleTapZoomDuration(100);
            longImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
            longImage.setMaxScale(5);
            longImage.setDoubleTapZoomDpi(2);
            float minScale = computeMinScale(bitmap.getWidth());
            longImage.setMinScale(minScale);
            longImage.setDrawingCacheEnabled(false);
            // Opens at the minimum scale, centred on source point (0, 0), unrotated.
            longImage.setImage(
                    ImageSource.bitmap(bitmap),
                    new ImageViewState(minScale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
        }
    }

    // Scale at which the bitmap is shown at its dp size, but no wider than the screen
    public final float computeMinScale(int bitmapWidth) {
        // For example, at 3x density a 500px bitmap becomes 1500px, which is wider than a 1080px
        // screen, giving 1080/500 = 2.16; a 300px bitmap becomes 900px, giving 900/300 = 3.
        int scaledWidth = ScreenUtils.dip2px(context, bitmapWidth);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        return 1f * (scaledWidth > screenWidth ? screenWidth : scaledWidth) / bitmapWidth;
    }

    public static void handleError(Throwable throwable) throws Exception {
        // errors while reading the image size are ignored
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem returned as its key object.
        container.removeView((View) object);
    }

    public CarouselVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public HandShootPictureData getItem(int position) {
        // Returns null for an empty list or for a position at or past the end.
        if (items != null && items.size() > 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and then recycles it, so the caller must not use it
     * after a successful save. A null bitmap is ignored, and write errors are only printed.
     */
    public void saveBitmap(Bitmap bitmapDataRaw, File destFile) {
        if (bitmapDataRaw != null) {
            try (FileOutputStream out = new FileOutputStream(destFile)) {
                bitmapDataRaw.compress(Bitmap.CompressFormat.JPEG, 100, out);
                bitmapDataRaw.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setVideoPlayer(CarouselVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setTapListener(OnViewTapListener tapListener) {
        this.tapListener = tapListener;
    }
}
