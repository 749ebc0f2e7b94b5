/*
 * Loads top navigation icons into ImageViews through Glide, either from theme files on disk or
 * from app resources. It keeps static counters so the middle icon can be narrowed to fit between
 * the side icons. Horizontally scaled loads size each view to a fixed height and then report
 * through onNavImageReady, which counts left and right images and adds up their widths. Once
 * loadedNavCount reaches expectedNavCount, applyPendingMiddleNav clamps the held middle view. All
 * state is static and shared, so counters are reset and the expected count set before a new round
 * of loads. The class also picks a nav bar background from the theme.
 */
package com.dravator.basic.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import click.guard.ThemeManager;
import click.guard.ColorUtils2;

import java.io.File;

import advert.EditionChecks;

public class NavImageHelper {

    /**
     * Running sum of left image widths, each plus SizeUtils.dp2px(12f); only resetCounters sets it
     * back to zero.
     */
    public static int leftNavWidth = 0;

    public static int rightNavWidth = 0;

    /**
     * Number of side images to wait for before the middle one is clamped. resetCounters leaves it
     * unchanged, so it keeps its old value until setExpectedNavCount is called again.
     */
    public static int expectedNavCount = 0;

    /**
     * Counts only left and right images reported through onNavImageReady; the middle image is
     * never counted.
     */
    public static int loadedNavCount = 0;

    /**
     * Middle view waiting for the side widths. applyPendingMiddleNav clears it after clamping, but
     * resetCounters does not.
     */
    public static ImageView topMiddleNav;


    /**
     * Records one more loaded nav image.
     */
    public static void incrementLoadedCount() {
        loadedNavCount++;
    }

    /**
     * Adds the width of a left nav image, plus spacing, to the left total.
     *
     * @param width The width in pixels.
     */
    public static void addLeftNavWidth(int width) {
        leftNavWidth += width + SizeUtils.dp2px(12f);
    }

    /**
     * Adds the width of a right nav image, plus spacing, to the right total.
     *
     * @param width The width in pixels.
     */
    public static void addRightNavWidth(int width) {
        rightNavWidth += width + SizeUtils.dp2px(12f);

    }

    /**
     * If the middle image arrives after all side images, it is clamped in this same call; if it
     * arrives earlier, it waits for the last side image. With expectedNavCount at 0, the check
     * passes on the very first call.
     */
    public static void onNavImageReady(ImageView imageView) {
        int imageWidth = 0;
        // Width <= 0 also covers MATCH_PARENT (-1) and WRAP_CONTENT (-2), so those fall back to
        // SizeUtils.dp2px(30f).
        if (imageView.getLayoutParams().width <= 0) {
            imageWidth = SizeUtils.dp2px(30f);
        } else {
            imageWidth = imageView.getLayoutParams().width;
        }

        if (isTopLeftNav(imageView)) {
            incrementLoadedCount();
            addLeftNavWidth(imageWidth);
        } else if (isTopRightNav(imageView)) {
            incrementLoadedCount();
            addRightNavWidth(imageWidth);
        } else if (imageView.getId() == R.id.iv_nav_top_middle) {
            topMiddleNav = imageView;
        }

        if (loadedNavCount >= expectedNavCount) {
            applyPendingMiddleNav();
        }
    }

    /**
     * Downloads the image to a local file first; on success, it posts to the view so a second
     * Glide request decodes that file as a GIF with no transformation. When isRes is true, the
     * name is turned into a resource id through ColorUtils2.getResourceId. Both callbacks return
     * false, leaving Glide's normal handling in place; on failure nothing is loaded into the view.
     */
    public static void loadFileIntoView(ImageView imageView, String imageNamePath, Context context, boolean isRes) {
        Glide.with(context).downloadOnly().load(isRes ? ColorUtils2.getResourceId(context, imageNamePath) : imageNamePath).listener(new RequestListener<File>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                imageView.post(() -> Glide.with(context).asGif().apply(RequestOptions.noTransformation()).load(resource).into(imageView));
                return false;
            }
        }).submit();
    }

    public static void loadThemeImage(ImageView imageView, String imageName) {
        loadThemeImageInternal(imageView, imageName, false, false);
    }

    public static void loadThemeImageScaled(ImageView imageView, String imageName, boolean isHorizontal) {
        loadThemeImageInternal(imageView, imageName, isHorizontal, false);
    }

    /**
     * Only the horizontal branch calls onNavImageReady, so GIF and plain loads never change the
     * nav counters or widths.
     */
    public static void loadThemeImageInternal(ImageView imageView, String imageName, boolean isHorizontal, boolean extraBool) {
        String imageNamePath = AppThemeInstance.getInstance().getNavIconDir() + File.separator + imageName;
        Uri imageUri = Uri.fromFile(new File(imageNamePath));
        if (isHorizontal) {
            Glide.with(imageView.getContext()).asBitmap().load(imageUri).into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Height is 30dp, or 36dp when extraBool is set, and width keeps the bitmap's
                    // aspect ratio with integer division. For example, a 200x100 bitmap at a
                    // height of 90 px gives 200*90/100 = 180 px.
                    int height = SizeUtils.dp2px(extraBool ? 36f : 30f);
                    int width = bitmap.getWidth() * height / bitmap.getHeight();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(bitmap);

                    onNavImageReady(imageView);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        } else if (isGifPath(imageNamePath)) {
            // The GIF check here runs on the full path, so any directory name containing gif also
            // selects this branch.
            loadFileIntoView(imageView, imageNamePath, imageView.getContext(), false);
        } else {
            Glide.with(imageView).load(imageUri).into(imageView);
        }
    }

    /**
     * Load nav into ImageView
     *
     * @param imageName file name; the part before the first dot, prefixed with "nav", names the resource
     */
    public static void loadNavImage(ImageView imageView, String imageName) {
        loadNavImageInternal(imageView, imageName, false, false);
    }

    public static void loadNavImageScaled(ImageView imageView, String imageName, boolean isHorizontal) {
        loadNavImageInternal(imageView, imageName, isHorizontal, false);
    }

    public static void loadNavImageInternal(ImageView imageView, String imageName, boolean isHorizontal, boolean extraBool) {
        // imageName must contain a dot; with none, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String navStr = imageName.substring(0, imageName.indexOf("."));
        Context context = imageView.getContext();
        String imageNamePath = "nav" + navStr;
        int resID = ColorUtils2.getResourceId(context, imageNamePath);
        if (isHorizontal) {
            Glide.with(context).asBitmap().load(resID).into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Same sizing as the theme variant: fixed height, with the width scaled from
                    // the bitmap and truncated.
                    int height = SizeUtils.dp2px(extraBool ? 36f : 30f);
                    int width = bitmap.getWidth() * height / bitmap.getHeight();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    imageView.setLayoutParams(layoutParams);
                    // Add the nav image to the ImageView
                    imageView.setImageBitmap(bitmap);
                    // Perform common nav image processing steps
                    onNavImageReady(imageView);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        } else if (isGifPath(imageName)) {
            // The GIF check runs on imageName with its extension. The resource name, not resID, is
            // passed on, so loadFileIntoView looks the id up again.
            loadFileIntoView(imageView, imageNamePath, context, true);
        } else {
            Glide.with(imageView).load(resID).into(imageView);
        }
    }

    public static boolean isTopLeftNav(ImageView imageView) {
        // Matching is by view id, so only these two slot ids add to leftNavWidth and
        // loadedNavCount.
        return imageView.getId() == R.id.iv_nav_top_left1 || imageView.getId() == R.id.iv_nav_top_left2;
    }

    public static boolean isTopRightNav(ImageView imageView) {
        return imageView.getId() == R.id.iv_nav_top_right1 || imageView.getId() == R.id.iv_nav_top_right2;
    }

    public static void applyPendingMiddleNav() {
        if (topMiddleNav != null) {
            clampToScreenWidth(topMiddleNav);
            topMiddleNav = null;
        }
    }

    /**
     * Narrows the middle image so it fits between the left and right nav images.
     */
    public static void clampToScreenWidth(ImageView imageView) {
        // Repeats the count check, so a direct call made before all side images are in changes
        // nothing.
        if (loadedNavCount < expectedNavCount) {
            return;
        }

        // The wider side is subtracted twice so the middle stays centred, plus SizeUtils.dp2px(12f) on each
        // side. If SizeUtils.dp2px(12f) is 36: 1080 - 2*300 - 72 = 408.
        int screenWidth = ScreenUtils.getAppScreenWidth() - 2 * Math.max(leftNavWidth, rightNavWidth) - 2 * SizeUtils.dp2px(12f);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Only ever narrows the view; a width that already fits in the space is left as it is.
        if (screenWidth < layoutParams.width) {
            layoutParams.width = screenWidth;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Clears the widths and the loaded count, but leaves expectedNavCount and topMiddleNav as they
     * are.
     */
    public static void resetCounters() {
        leftNavWidth = 0;
        rightNavWidth = 0;
        loadedNavCount = 0;
    }

    /**
     * Returns without touching the background when appTheme is null. When the Hpb image is shown,
     * no color is set, and the added image view fills the group instead.
     */
    public static void applyThemeBackground(ViewGroup view, AppTheme appTheme, int groupPosition) {
        Context context = view.getContext();
        if (appTheme == null) {
            return;
        }
        // Dark mode wins first, then the blue or festive mode; only after those is the Hpb image considered.
        if (ThemeManager.getInstance().isDarkMode()) {
            view.setBackgroundColor(ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_1d1d1e));
        } else if (AppThemeInstance.getInstance().isBlueOrFestiveMode()) {
            view.setBackgroundResource(com.dravator.basic.core.R.drawable.status_bar_bg);
        } else if (applyHpbBackground(view, appTheme, groupPosition)) {
            return;
        } else {
            if (AppThemeInstance.getInstance().isWhiteThemeMode()) {
                view.setBackgroundColor(Color.WHITE);
            } else {
                view.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorInt());
            }
        }
    }

    public static void setExpectedNavCount(int count) {
        expectedNavCount = count;
    }

    /**
     * Returns true only in edition B and when the string contains gif or GIF anywhere; mixed case
     * such as Gif does not match.
     */
    public static boolean isGifPath(final String pathName) {
        return EditionChecks.isEditionB() && (pathName.contains("gif") || pathName.contains("GIF"));
    }

    /**
     * The image is shown only for groupPosition 0, getIsOpenHpb() equal to 1 and a non-empty URL.
     * The new ImageView is inserted at index 0, behind the existing children, and each call that
     * passes the check adds another one.
     */
    public static boolean applyHpbBackground(ViewGroup view, @NonNull AppTheme appTheme, int groupPosition) {
        boolean shouldShow = groupPosition == 0 && appTheme.getIsOpenHpb() == 1 && !TextUtils.isEmpty(appTheme.getHpbUrl());
        if (shouldShow) {
            ImageView mIvBackground = new ImageView(view.getContext());
            mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.addView(mIvBackground, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(view.getContext())
                    .load(appTheme.getHpbUrl())
                    .into(mIvBackground);
        }
        return shouldShow;
    }
}
