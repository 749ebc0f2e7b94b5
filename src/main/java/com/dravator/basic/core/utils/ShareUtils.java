/*
 * Builds and shows the app's share bottom sheets, turns a tapped item into an Umeng ShareAction
 * (web link, mini-program, plain text or image), and records each share through EventBus events
 * and StatisticsManager. A show method stores the ShareInfo in the shared singleton, rebuilds
 * shareItems and shareMedias, inflates a layout, binds shareRecycler through setupShareList or
 * setupPosterShareList, and only then creates and shows bottomSheetDialog. The click listeners
 * read shareItems and the poster fields at click time, so they act on whatever the most recent
 * show call left there. defaultShareListener forwards SDK callbacks to the caller's shareListener
 * and adds success-time bookkeeping.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.RecyclerDividerBuilder;

import advert.DateUtils2;
import advert.EditionChecks;
import advert.FeatureUtil;
import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ShareAdapter;
import app.news.adapter.SharePosterAdapter;
import auth.UserSession;
import click.guard.AppConfig;
import click.guard.AppContext;
import click.guard.BitmapUtils;
import click.guard.ColorUtils2;
import click.guard.DensityUtil2;
import click.guard.DensityUtils;
import click.guard.SpUtils;
import click.guard.StatusBarManager;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import statistics.StatisticsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateful singleton. Every sheet, list, listener and poster view lives in public instance fields
 * that each show call overwrites, so only one share sheet is driven at a time.
 */
public class ShareUtils {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    public static volatile ShareUtils instance;

    /**
     * Passed as the callback to every ShareAction built here. Each event is forwarded to the
     * caller-supplied shareListener when one is set. onResult reads the shareInfo field, which is
     * the value stored by the last show call, not a value carried with the share itself.
     */
    public UMShareListener defaultShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            if (shareListener != null) {
                shareListener.onStart(media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Integral is granted here only in editions where it waits for a confirmed success.
            // Otherwise recordShareEvents posts it at click time, so each recorded share posts
            // AddIntegralEvent from just one of the two places.
            if (EditionChecks.isIntegralOnShareSuccess()) {
                if (shareInfo != null) {
                    EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type,1));

                }

            }

            // Statistics are recorded for every platform except WEIXIN_FAVORITE; getMediaName
            // would return an empty name for it anyway.
            if (platform != SHARE_MEDIA.WEIXIN_FAVORITE) {
                if (shareInfo != null) {

                    recordShareEvent(AppContext.getContext(), shareInfo, platform);
                }
            }
            if (shareListener != null) {
                shareListener.onResult(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            if (shareListener != null) {
                shareListener.onError(media, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (shareListener != null) {
                shareListener.onCancel(media);
            }
        }
    };

    /**
     * Lazy creation. The unsynchronized null check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new opaque ARGB_8888 bitmap in which each pixel is composited over white. Input
     * null gives null. It reads pixels one at a time with getPixel, so the cost grows with width
     * times height.
     */
    public static Bitmap blendBitmapWithWhite(Bitmap original) {
        if (original == null) return null;

        int width = original.getWidth();
        int height = original.getHeight();
        // One int per pixel, filled row by row so index equals y * width + x, which is the layout
        // Bitmap.createBitmap(int[], w, h, config) expects.
        int[] pixels = new int[width * height];

        int index = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = original.getPixel(x, y);
                pixels[index++] = blendPixelWithWhite(pixel);
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Drops alpha by compositing each colour channel over white and returning a fully opaque
     * colour. A fully transparent pixel becomes pure white.
     */
    public static int blendPixelWithWhite(int pixel) {
        int alpha = Color.alpha(pixel);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);

        red   = blendChannel(red, alpha);
        green = blendChannel(green, alpha);
        blue  = blendChannel(blue, alpha);

        return Color.rgb(red, green, blue);
    }

    /**
     * Integer form of channel * a + 255 * (1 - a) with a = alpha / 255. Example: channel 100,
     * alpha 128 gives 12800 / 255 = 50, plus 127, so 177. Alpha 255 leaves the channel unchanged
     * and alpha 0 gives 255. Division truncates, so results can be one below the exact value.
     */
    public static int blendChannel(int channel, int alpha) {
        int result = (channel * alpha / 255) + (255 - alpha);
        return result > 255 ? 255 : result;
    }
    /**
     * @return 是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Linear scan of every installed package for an exact match on the WeChat package name. A
        // null package list is treated as not installed.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Platform per position, rebuilt by each builder. The builders index it with the same i as
     * their string and icon resource arrays, so its order must match those arrays.
     */
    public List<SHARE_MEDIA> shareMedias = new ArrayList<>();
    /**
     * onCollect receives the current collect state from ShareInfo. onDismiss is called only when a
     * sheet closes after a recorded platform share (see recordPending).
     */
    public interface CollectListener {
        void onCollect(int isCollect);
        void onDismiss();
    }

    /**
     * Invoked from the share list when the item titled "删除" is tapped in the second-to-last
     * position.
     */
    public interface DeleteListener {
        void onDelete();
    }

    /**
     * One cell of the share list. It is a non-static inner class, so it is created from instance
     * methods and holds a reference to the ShareUtils instance. layoutType is set to 2 only when
     * the delete button is requested; otherwise it stays 0.
     */
    public class ShareItem {

        /**
         * 图标资源
         */
        public int iconRes;
        /**
         * 分享对象
         */
        public SHARE_MEDIA media;
        /**
         * 说明文字
         */
        public String title;
        /**
         * 布局类型
         */
        public int layoutType;
        /**
         * 0：未收藏 1：收藏
         */
        public int collectState;

        public int getIconRes() {
            return iconRes;
        }

        public int getCollectState() {
            return collectState;
        }

        public String getTitle() {
            return title;
        }

        public SHARE_MEDIA getMedia() {
            return media;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMedia(SHARE_MEDIA media) {
            this.media = media;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }
    }

    /**
     * Current list items. Click handlers look them up by adapter position when the click happens,
     * so this list must hold the same items, in the same order, as the adapter that is showing.
     */
    public ArrayList<ShareItem> shareItems;

    /**
     * Optional caller callback that defaultShareListener forwards to. It stays set across sheets
     * until it is replaced.
     */
    public UMShareListener shareListener;
    /**
     * Content of the most recent sheet. isGridLayout, the collect item and defaultShareListener
     * read this field rather than a parameter, so every show method assigns it before building
     * items.
     */
    public ShareInfo shareInfo;
    /**
     * The single live sheet. Each show method replaces it, and dismissSheet and the cancel
     * handlers act on the latest one.
     */
    public BottomSheetDialog bottomSheetDialog;

    public ShareAction shareAction;
    public ClipData clipData;
    public ClipboardManager clipboardManager;
    public RecyclerView shareRecycler;

    // 海报分享相关
    public ViewPager2 posterPager;
    /**
     * Set together with posterPager by createPosterView. "保存图片" uses the pager path only when both
     * are non-null.
     */
    public SharePosterAdapter posterAdapter;
    /**
     * Not assigned anywhere here; it is used only when it is non-null and
     * EditionChecks.usePosterLayout() is true, and then it takes priority over the pager card for
     * screenshots.
     */
    public ConstraintLayout posterLayout;
    /**
     * The collection click and the dismiss handlers depend on it. Without it, tapping the
     * collection item only shows a "not supported" toast.
     */
    public CollectListener collectListener;


    /**
     * Cleared at the start of every item click and set when a platform share is recorded. The
     * dismiss handlers fire collectListener.onDismiss only while it is true, then clear it, so one
     * share gives at most one onDismiss.
     */
    public boolean recordPending = false;


    /**
     * Decides whether the "share poster" item is offered. Example: type 4, list pattern 5,
     * non-empty cover gives true. Type 5 with a cover fails the first test and falls through to
     * the dedicated-poster check. Type 3 without a sharePoster gives false. share must be
     * non-null.
     */
    public boolean canShowPoster(ShareInfo share) {
        int schemeType = share.getType();
        // 有封面图时：资讯(1)、直播(2)，以及 4~10 中列表模板不是 8/4 的类型（5 除外）可生成海报
        boolean isAlwaysPosterFamily =
                schemeType == 1 ||
                        schemeType == 2 ||
                        (schemeType >= 4 && schemeType <= 10 && share.getmListPattern() != 8 && share.getmListPattern() != 4);
        // Type 5 lies inside the 4..10 range but is excluded here, so for type 5 only a
        // sharePoster image enables the poster.
        if (!TextUtils.isEmpty(share.getCoverImg()) && isAlwaysPosterFamily && schemeType != 5) return true;

        // 有专用海报图时总可以生成海报
        return !TextUtils.isEmpty(share.getSharePoster());
    }



    /**
     * Null-safe, so click handlers can call it even when no sheet has been created.
     */
    public void dismissSheet(){
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * Mutates the given ShareInfo in place. A URL without "?" gains "?shareAppId=" plus the app
     * id, and one with a query gains "&shareAppId=". The contains check makes repeated clicks on
     * the same ShareInfo append the parameter only once. Null info or an empty URL is left alone.
     */
    public final void appendShareAppId(final ShareInfo shareInfo) {
        // The check matches the text "shareAppId" anywhere in the URL, including inside a path or
        // another parameter's value.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl()) && !shareInfo.getShareUrl().contains("shareAppId")) {
            String url = shareInfo.getShareUrl();
            String link = "shareAppId";
            String param;

            // This only looks for a "?", so a URL with a "#" fragment gets the parameter appended
            // after the fragment.
            if (url.contains("?")) {
                param = "&" + link + "=" + AppThemeInstance.getInstance().getAppId();
            } else {
                param = "?" + link + "=" + AppThemeInstance.getInstance().getAppId();
            }
            url += param;
            shareInfo.setShareUrl(url);
        }
    }

    /**
     * Full sheet with the text-size bar and the collect option; no delete listener, copying
     * allowed, no delete button.
     */
    public void showShareSheet(Activity activity, ShareInfo shareInfo) {
        showShareDialogWithSize(activity, shareInfo, true);
    }
    /**
     * 可选的分享类型
     * <pre>
     * WEIXIN = 1 微信
     * WEIXIN_CIRCLE = 2 朋友圈
     * QQ = 3
     * WEIXIN_FAVORITE = 4 微信收藏
     * QZONE = 5 QQ空间
     * SINA = 6 新浪微博
     * </pre>
     *
     * @param activityIn 当前Activity
     * @param shareInfo  分享内容
     * @param types      分享类型
     */
    public void showShareSheetWithTypes(Activity activityIn, ShareInfo shareInfo, List<Integer> types) {
        // Null info shows nothing. Unlike showShareDialogFull, this sheet takes its platforms from
        // the caller's type codes rather than from resource arrays, and it sets no dismiss
        // listener, so recordPending never triggers collectListener.onDismiss here.
        if (shareInfo == null) {
            return;
        }
        WeakReference<Activity> weakActivity = new WeakReference<>(activityIn);
        Activity activity = weakActivity.get();
        // Must be stored before setupShareList, because isGridLayout, called from setupShareList,
        // reads this field to choose the layout manager.
        this.shareInfo = shareInfo;
        buildShareItems(activity, types);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_share, null);
        View llChangeSize = view.findViewById(R.id.ll_tv_size);
        llChangeSize.setVisibility(View.GONE);
        RangeBar rangeBar = view.findViewById(R.id.rangeBar);
        rangeBar.setVisibility(View.GONE);
        View line = view.findViewById(R.id.divider);
        line.setVisibility(View.GONE);
        View change_font = view.findViewById(R.id.tv_change_font);
        change_font.setVisibility(View.GONE);
        TextView tvCancel = view.findViewById(R.id.share_cancel);
        // The cancel button only dismisses the dialog.
        tvCancel.setOnClickListener(this::onCancelClick);
        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // Not a poster and no copy permission, so "复制链接", if present, shows the not-allowed toast.
        // No delete listener is passed.
        setupShareList(activity, shareInfo,false,false, null);
        bottomSheetDialog = new BottomSheetDialog(activity,R.style.Theme_Dialog_BottomSheet);
        StatusBarManager.getInstance().apply(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(view);
        // Clears the design sheet container's own background so the inflated layout's background
        // shows instead.
        View parent = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundColor( activity.getResources().getColor(R.color.transparent));
        bottomSheetDialog.show();
    }



    /**
     * Keeps the collect item shown; only the text-size bar is optional.
     */
    public void showShareDialogWithSize(Activity activityIn, ShareInfo shareInfo,boolean withSize) {
        showShareDialogWithFlags(activityIn, shareInfo, withSize, true);
    }

    /**
     * Shows the sheet with copying allowed, no delete listener and no delete button.
     */
    public void showShareDialogWithFlags(Activity activityIn, ShareInfo shareInfo, boolean withSize, boolean isShowCollect) {
        showShareDialogFull(activityIn, shareInfo, withSize, isShowCollect, null, true, false);

    }

    /**
     * Main sheet builder. Null shareInfo returns before any state changes. showSizebar toggles the
     * text-size controls, and the remaining flags feed item filtering and click handling. The
     * dialog is created after the list is bound and shown before its dismiss listener is attached.
     */
    public void showShareDialogFull(Activity activity, ShareInfo shareInfo,
                                     boolean showSizebar, boolean showCollect, DeleteListener deleteListener,
                                     boolean hasCopyPermission, boolean showDeleteBtn) {
        if (shareInfo == null) {
            return;
        }

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        Activity activityNew = weakActivity.get();

        // Type 1004 gets the poster item whenever the feature is on, without canShowPoster,
        // because its poster image comes from the ShareInfo callback (see the "分享海报" branch).
        boolean showPoster = false;
        if (shareInfo.getType() == 1004) {
            showPoster = FeatureUtil.isEnabledFeature();
        } else {
            showPoster = FeatureUtil.isEnabledFeature() && canShowPoster(shareInfo);
        }

        // Assigned before buildFilteredShareItems, whose grid check and collect-icon lookup read
        // the field, not the parameter.
        this.shareInfo = shareInfo;
        buildFilteredShareItems(activityNew, showCollect, showPoster, showDeleteBtn, shareInfo);
        LayoutInflater inflater = activityNew.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_share, null);

        if (!showSizebar) {
            View llChangeSize = view.findViewById(R.id.ll_tv_size);
            llChangeSize.setVisibility(View.GONE);
            RangeBar rangeBar = view.findViewById(R.id.rangeBar);
            rangeBar.setVisibility(View.GONE);
            View line = view.findViewById(R.id.divider);
            line.setVisibility(View.GONE);
            View change_font = view.findViewById(R.id.tv_change_font);
            change_font.setVisibility(View.GONE);
        } else {
            RangeBar rangeBar = view.findViewById(R.id.rangeBar);
            // WORD_SIZE is stored as 1..4 (see saveWordSize) and the bar uses 0-based thumbs. The
            // default 2 selects thumb 1 when nothing has been saved.
            int index = SpUtils.getInt(activityNew, "WORD_SIZE", 2);
            rangeBar.setThumbIndices(index - 1);
            rangeBar.setOnRangeBarChangeListener((changedBar, index1) -> onTextSizeChanged(activityNew, changedBar, index1));
        }
        TextView tvCancel = view.findViewById(R.id.share_cancel);
        // The text-size bar applies each change as it happens, so cancelling only closes the sheet
        // and does not undo a size change.
        tvCancel.setOnClickListener(this::onRangeCancelClick);
        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // isPoster is always false here, so the list is either the 5-column grid (when
        // isGridLayout) or a horizontal row.
        setupShareList(activityNew, shareInfo, false, hasCopyPermission, deleteListener);
        bottomSheetDialog = new BottomSheetDialog(activityNew, R.style.Theme_Dialog_BottomSheet);

        StatusBarManager.getInstance().apply(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(view);
        // Same background clearing as the other sheets, but reached through the dialog window
        // rather than its delegate.
        View parent = (View) bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundResource(R.color.transparent);
        bottomSheetDialog.show();
        // Attached after show(). The dismiss handler only reports to collectListener when a
        // platform share was recorded during this sheet.
        bottomSheetDialog.setOnDismissListener(this::onSheetDismiss);
    }



    /**
     * Minimal sheet: no size bar, no collect item, no delete; copying allowed.
     */
    public void showShareDialog(Activity activityIn, ShareInfo shareInfo) {
        showShareDialogFull(activityIn, shareInfo,
                false, false, null, true, false);

    }

    /**
     * Binds shareItems to shareRecycler and handles every item tap. The item's title text, and for
     * some items its position, picks the action; any other title is treated as a platform share.
     * shareRecycler must already point at the inflated recycler, and shareItems must already be
     * built.
     */
    public final void setupShareList(Activity activityIn, final ShareInfo shareInfo,
                                boolean isPoster, boolean hasCopyPermission, DeleteListener deleteListener) {

        WeakReference<Activity> weakReference = new WeakReference<>(activityIn);
        Activity activity = weakReference.get();

        // The grid check takes precedence over isPoster, so a grid-type ShareInfo uses 5 columns
        // even inside a poster sheet.
        if (isGridLayout()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
            shareRecycler.setLayoutManager(gridLayoutManager);
        } else if (isPoster) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            shareRecycler.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            shareRecycler.setLayoutManager(linearLayoutManager);
        }

        // The adapter style follows the same priority: 3 for grid, 2 for poster, 1 for the
        // horizontal row.
        ShareAdapter shareAdapter = new ShareAdapter(activity);
        if (isGridLayout()) {
            shareAdapter.setShareStyle(3);
        } else {
            shareAdapter.setShareStyle(isPoster ? 2 : 1);
        }
        shareAdapter.resetAndAddAll(false, shareItems);
        shareRecycler.setAdapter(shareAdapter);
        // The listener captures activity, shareInfo, isPoster, hasCopyPermission and
        // deleteListener from this call, but reads shareItems, the poster fields and
        // bottomSheetDialog from the instance when the click happens.
        shareAdapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // Reset on every tap so a later dismiss only reports to collectListener if this
                // tap went on to record a platform share.
                recordPending = false;
                // 分享出去的链接末尾追加参数：当前appId
                appendShareAppId(shareInfo);
                // These titles are matched as literal text. Items built from resource arrays reach
                // these branches only if the resource strings equal these literals.
                if (shareItems.get(position).title.equalsIgnoreCase("复制链接")) {
                    // Without permission nothing is copied, but the sheet still closes.
                    if (hasCopyPermission) {
                        clipboardManager = (ClipboardManager) activity.getSystemService(
                                Context.CLIPBOARD_SERVICE);
                        clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtils2.show(activity.getString(R.string.copied));

                        //    复制链接时也存一份到分享记录
                        addShareRecord(shareInfo);
                    } else {
                        ToastUtils2.show(activity.getString(R.string.copy_not_allow));
                    }
                    dismissSheet();
                } else if (shareItems.get(position).title.equalsIgnoreCase("举报") && position == (shareItems.size() - 1)) {
                    // The report item is honoured only in the last position, where buildShareItems
                    // and the resource order put it. Without a logged-in user the sheet stays open
                    // and the login screen opens.
                    if (UserSession.getInstance().hasUserId()) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/LiveReportActivity")
                                .withString("mediaId", shareInfo.getMediaId())
                                .withString("title", shareInfo.getShareTitle())
                                .withString("contentId",shareInfo.getId())
                                .withInt("contentType",shareInfo.getType())
                                .navigation();
                        dismissSheet();
                    } else {
                        AppNavigator.openLogin(activity);
                    }
                } else if (shareItems.get(position).title.equalsIgnoreCase("分享海报")) {
                    // The current sheet closes first, since showPosterShare replaces
                    // bottomSheetDialog with a new sheet.
                    dismissSheet();
                    // For type 1004 only the ShareInfo's callback is invoked, and no poster sheet
                    // is opened here.
                    if (shareInfo.getType() == 1004) {
                        // 本地生活：海报图由回调方生成
                        if (shareInfo.getLocalLifePostImageCallback() != null) {
                            shareInfo.getLocalLifePostImageCallback().getPostImage();
                        }
                    } else {
                        showPosterShare(activity, shareInfo);

                    }

                } else if (shareItems.get(position).title.equalsIgnoreCase("保存图片")) {
                    // Type 1004 saves the ShareInfo's own bitmap. Other types use the first
                    // available source: the current pager card, then the poster layout, then
                    // shareInfo.bitmap.
                    if (shareInfo.getType() == 1004) {
                        //本地生活
                        BitmapUtils.saveToGallery(activity, shareInfo.getBitmap());
                    } else {
                        // The pager path applies only after createPosterView has run;
                        // savePosterImage still returns quietly if no card is found.
                        if (posterPager != null && posterAdapter != null) {
                            savePosterImage();
                        } else if (EditionChecks.usePosterLayout() && posterLayout != null) {
                            Bitmap bitmap = BitmapUtils.captureView(posterLayout);
                            bitmap = BitmapUtils.roundCorners(bitmap, 8);
                            BitmapUtils.saveToGallery(activity, bitmap);
                        } else {
                            Bitmap bitmap = shareInfo.bitmap;
                            if (bitmap != null) {
                                BitmapUtils.saveToGallery(activity, bitmap);
                            }
                        }
                    }
                } else if (shareItems.get(position).title.equalsIgnoreCase("删除") && position == (shareItems.size() - 2)) {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                } else if(shareItems.get(position).title.equalsIgnoreCase(activity.getResources().getString(R.string.main_collection))){
                    if (collectListener != null) {
                        // && binds tighter than ||, so an article type passes regardless of the
                        // check state.
                        if (NewsItemBean.isSubscribe(ShareUtils.this.shareInfo.getType())
                                && ShareUtils.this.shareInfo.getMediaCheckState() == 3
                                || NewsItemBean.isArticle(ShareUtils.this.shareInfo.getType())) {
                            collectListener.onCollect(shareInfo.getIsCollect());
                        }

                    } else {
                        ToastUtils2.show(activity.getResources().getString(R.string.not_support_collect));
                    }
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                } else {
                    // Platform share. checkShareApp only shows a toast when the app is missing and
                    // does not stop the share, so the ShareAction below still runs.
                    SHARE_MEDIA share_media = shareItems.get(position).getMedia();
                    // 分享之前判断APP是否安装

                    checkShareApp(activity, share_media);

                    //添加到分享记录里面去
                    if (shareInfo != null && shareInfo.id != null) {
                        // Recording happens at click time, before any result arrives, and marks
                        // recordPending so the sheet's dismiss reports to collectListener.
                        recordPending = true;
                        recordShareEvents(activity, shareInfo, share_media);
                    }

                    // Image share when the sheet is a poster sheet or the content already carries
                    // a bitmap; otherwise a text, web or mini-program share follows.
                    if (isPoster || shareInfo.bitmap != null) {
                        Bitmap bitmap = null;
                        // Poster layout capture wins when the edition allows it. Otherwise a card
                        // is captured only when there is no ready-made bitmap, and a missing card
                        // ends the click with the sheet still open.
                        if (EditionChecks.usePosterLayout() && posterLayout != null) {
                            bitmap = BitmapUtils.captureRounded(posterLayout, 8);
                        } else if (shareInfo.bitmap == null) {
                            // findPosterCard reads posterPager, so this path needs
                            // createPosterView to have run first.
                            View card = findPosterCard();
                            if (card == null) return;
                            Bitmap shotBitmap = null;
                            View bigBg = card.findViewById(R.id.fl_poster_big_bg);

                            // Capturing at the big background's width and height limits the image
                            // to that area of the card.
                            if (bigBg != null) {
                                shotBitmap = BitmapUtils.captureViewWithSize(card, bigBg.getWidth(), bigBg.getHeight());
                            } else {
                                shotBitmap = BitmapUtils.captureView(card);
                            }

                            bitmap = BitmapUtils.roundCorners(shotBitmap, 8);
                        }

                        // A ready-made shareInfo.bitmap always wins, after prepareShareBitmap. The
                        // captured bitmap is used only when there is none.
                        Bitmap thumbBitmap = shareInfo.bitmap != null ? BitmapUtils.prepareShareBitmap(shareInfo.bitmap) : bitmap;
                        UMImage image = new UMImage(activity, thumbBitmap);
                        // The image serves as its own thumbnail.
                        image.setThumb(image);
                        new ShareAction(activity).withMedia(image)
                                .setPlatform(share_media)
                                .setCallback(defaultShareListener)
                                .share();
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    } else {
                        // Type 1000 shares the title as plain text, with no link or image.
                        if (shareInfo.getType() == 1000) {
                            ShareAction shareAction = new ShareAction(activity);
                            shareAction.setPlatform(share_media).withText(shareInfo.getShareTitle())
                                    .setCallback(defaultShareListener).share();
                        } else {
                            UMImage image;
                            // Thumbnail order: the content's sharePic URL, then the configured
                            // share icon URL, then the app icon.
                            if (!TextUtils.isEmpty(shareInfo.sharePic)) {
                                image = new UMImage(activity, shareInfo.sharePic);
                            } else {
                                // If this config and sharePic are both empty, the app icon bitmap
                                // is used.
                                String iconUrl = AppThemeInstance.getInstance().getShareIconUrl();
                                if (TextUtils.isEmpty(iconUrl)) {
                                    image = new UMImage(activity, ColorUtils2.getAppIcon(activity));
                                } else {
                                    image = new UMImage(activity, iconUrl);
                                }

                                // Applies only to the first list item and only to the fallback
                                // icon, not to sharePic. If asBitmap returns null,
                                // blendBitmapWithWhite returns null and the unblended image is
                                // kept.
                                if (position == 0) {
                                    Bitmap bitmap = blendBitmapWithWhite(image.asBitmap());
                                    if (bitmap != null) {
                                        image = new UMImage(activity, bitmap);
                                    }
                                }
                            }

                            // A WeChat share becomes a mini-program card when minId is set; every
                            // other case, including WeChat without minId, takes the UMWeb branch.
                            if (share_media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(shareInfo.minId)) {
                                UMMin umWeb = new UMMin(shareInfo.shareUrl);
                                umWeb.setThumb(image);
                                umWeb.setTitle(shareInfo.getShareTitle());
                                if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
                                    // Summaries longer than 50 chars are cut to their first 50;
                                    // for example, an 80-char summary sends characters 0–49. An
                                    // empty summary falls back to a single space or to the
                                    // localized intro template, depending on the edition check.
                                    umWeb.setDescription(shareInfo.shareSummary.length() > 50 ? shareInfo.shareSummary.substring(0, 50) : shareInfo.shareSummary);
                                } else {
                                    if (EditionChecks.useBlankShareSummary()){
                                        umWeb.setDescription(" ");

                                    }else{
                                        umWeb.setDescription(activity.getString(R.string.share_intro_template,
                                                activity.getString(R.string.app_name)));
                                    }

                                }
                                // minPath is set as given, and minType values other than "1" and
                                // "2" leave the SDK mode unchanged.
                                umWeb.setPath(shareInfo.minPath);
                                if (TextUtils.equals("1", shareInfo.minType)) {
                                    //测试版本
                                    com.umeng.socialize.Config.setMiniTest();
                                } else if (TextUtils.equals("2", shareInfo.minType)) {
                                    //预览版本
                                    com.umeng.socialize.Config.setMiniPreView();
                                }
                                umWeb.setUserName(shareInfo.minId);

                                new ShareAction(activity).withMedia(umWeb).setPlatform(share_media)
                                        .setCallback(defaultShareListener).share();
                            } else {
                                // Same title and 50-char description rules as the mini-program
                                // branch, but the link is shared as a web page.
                                UMWeb umWeb = new UMWeb(shareInfo.shareUrl);
                                umWeb.setThumb(image);
                                umWeb.setTitle(shareInfo.getShareTitle());
                                if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
                                    umWeb.setDescription(shareInfo.shareSummary.length() > 50 ? shareInfo.shareSummary.substring(0, 50) : shareInfo.shareSummary);
                                } else {
                                    if (EditionChecks.useBlankShareSummary()){
                                        umWeb.setDescription(" ");
                                    }else{
                                        umWeb.setDescription(activity.getString(R.string.share_intro_template,
                                                activity.getString(R.string.app_name)));
                                    }

                                }
                                new ShareAction(activity).withMedia(umWeb).setPlatform(share_media)
                                        .setCallback(defaultShareListener).share();
                            }
                        }
                        // The sheet closes after a non-image share. A card-capture failure earlier
                        // returns before this point and leaves the sheet open.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    }

                }
            }
        });

    }

    /**
     * Simplified list for showPosterShareSheet: always a horizontal row in style 1, no permission
     * check on copy, and every other item shares an image.
     */
    public final void setupPosterShareList(Activity activityIn, final ShareInfo shareInfo) {

        WeakReference<Activity> weakReference = new WeakReference<>(activityIn);
        Activity activity = weakReference.get();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        shareRecycler.setLayoutManager(linearLayoutManager);

        ShareAdapter shareAdapter = new ShareAdapter(activity);
        shareAdapter.setShareStyle(1);
        shareAdapter.resetAndAddAll(false, shareItems);
        shareRecycler.setAdapter(shareAdapter);
        // Unlike setupShareList, this listener does not call appendShareAppId, checkShareApp or
        // the report, delete or collection branches.
        shareAdapter.setItemClickListener((position, item, view) -> {
            recordPending = false;
            // Copying is always allowed here. The record goes to statistics through
            // addShareRecord, and recordPending stays false.
            if (shareItems.get(position).title.equalsIgnoreCase("复制链接")) {
                clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils2.show(activity.getString(R.string.copied));
                //    复制链接时也存一份到分享记录
                addShareRecord(shareInfo);
                dismissSheet();
            } else {
                // The shared image is loaded from shareUrl, with sharePic as its thumbnail; no web
                // card is built.
                SHARE_MEDIA share_media = shareItems.get(position).getMedia();
                // Example: with a sharePic URL set, the thumb loads from it while the main image
                // loads from shareUrl.
                UMImage image = new UMImage(activity, shareInfo.getShareUrl());
                UMImage thumb = new UMImage(activity, shareInfo.getSharePic());
                image.setThumb(thumb);
                new ShareAction(weakReference.get()).withMedia(image)
                        .setPlatform(share_media)
                        .setCallback(defaultShareListener)
                        .share();
                //最后添加到分享记录里面去
                recordPending = shareInfo.id != null;
                // Recording runs even when id is null; recordPending then stays false, so dismiss
                // does not notify collectListener.
                recordShareEvents(activity, shareInfo, share_media);
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

    }

    /**
     * Turns caller type codes 1..6 into items in the caller's order and always appends the report
     * item last. Codes outside 1..6 still add an item with none of its fields set. shareMedias
     * lists only the recognised platforms, so its indices do not follow shareItems.
     */
    public final void buildShareItems(Activity activity, List<Integer> types) {

        // The platform list is reset, while shareItems gets a new list so adapters bound earlier
        // keep their old list object.
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }
        shareItems = new ArrayList<>();

        ShareItem sharetem;
        // Example: types [1, 3] gives WeChat, QQ, then the report item; the report item is at
        // index 2, the last position the click handler requires.
        for (int i = 0; i < types.size(); i++) {
            sharetem = new ShareItem();
            if (types.get(i) == 1) {
                //微信
                sharetem.setMedia(SHARE_MEDIA.WEIXIN);
                sharetem.setTitle("微信");
                sharetem.setIconRes(R.drawable.ic_share_wechat);
                shareMedias.add(SHARE_MEDIA.WEIXIN);
            } else if (types.get(i) == 2) {
                //朋友圈
                sharetem.setMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                sharetem.setTitle("朋友圈");
                sharetem.setIconRes(R.drawable.ic_share_wxcircle);
                shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (types.get(i) == 3) {
                //QQ
                sharetem.setMedia(SHARE_MEDIA.QQ);
                sharetem.setTitle("QQ");
                sharetem.setIconRes(R.drawable.ic_share_qq);
                shareMedias.add(SHARE_MEDIA.QQ);
            } else if (types.get(i) == 4) {
                //微信收藏
                sharetem.setMedia(SHARE_MEDIA.WEIXIN_FAVORITE);
                sharetem.setTitle("微信收藏");
                sharetem.setIconRes(R.drawable.ic_share_wechat_like);
                shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
            } else if (types.get(i) == 5) {
                //QQ空间
                sharetem.setMedia(SHARE_MEDIA.QZONE);
                sharetem.setTitle("QQ空间");
                sharetem.setIconRes(R.drawable.ic_share_qzone);
                shareMedias.add(SHARE_MEDIA.QZONE);
            } else if (types.get(i) == 6) {
                //微博
                sharetem.setMedia(SHARE_MEDIA.SINA);
                sharetem.setTitle("微博");
                sharetem.setIconRes(R.drawable.ic_share_sina);
                shareMedias.add(SHARE_MEDIA.SINA);
            }
            // Added for every code, recognised or not.
            shareItems.add(sharetem);
        }
        // The report item uses SHARE_MEDIA.MORE and is matched in the click handler by title and
        // last position, never by platform.
        sharetem = new ShareItem();
        sharetem.setMedia(SHARE_MEDIA.MORE);
        sharetem.setTitle("举报");
        sharetem.setIconRes(R.drawable.ic_share_report);
        shareItems.add(sharetem);
    }


    /**
     * Builds the main sheet's items from the share_texts and share_icons arrays. A text is dropped
     * when its platform's app key is missing or its feature flag is off. Index i addresses the
     * texts, the icons and shareMedias together, so skipped entries never shift the pairing.
     * Requires the field shareInfo to be set (isGridLayout and the collect state read it).
     */
    public final void buildFilteredShareItems(Activity activity, boolean hasLike, boolean hasShareTheme, boolean hasDelete, ShareInfo shareInfo) {
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        // A missing app key in AppConfig hides the matching platforms: QQ hides QQ and QZone,
        // WeChat hides three WeChat entries, Weibo hides Sina.
        boolean noQqConfig = TextUtils.isEmpty(AppConfig.getValue("QQ_APPID"));
        boolean noWxConfig = TextUtils.isEmpty(AppConfig.getValue("WECHAT_APPID"));
        boolean noSinaConfig = TextUtils.isEmpty(AppConfig.getValue("WEIBO_APPKEY"));
        // Eleven fixed entries in resource order; the MORE entries pair with non-platform items
        // such as copy, report or poster. share_texts must not have more than eleven entries, or
        // shareMedias.get(i) throws IndexOutOfBoundsException.
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.QQ);
        shareMedias.add(SHARE_MEDIA.QZONE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);

        Resources resources = activity.getResources();
        // The two arrays are read in parallel by index, so they must have the same order and
        // length.
        String[] texts = resources.getStringArray(R.array.share_texts);
        TypedArray icons = resources.obtainTypedArray(R.array.share_icons);

        shareItems = new ArrayList<>();

        ShareItem sharetem;
        // Example: with no QQ key, the QQ and QZone texts are skipped, yet the next item still
        // takes its icon and media from its own index i.
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            // Matching is by exact string against localized resources, so renaming a resource
            // string without also updating share_texts disables its filter.
            if (noQqConfig && (TextUtils.equals(text, resources.getString(R.string.qq))
                    || TextUtils.equals(text, resources.getString(R.string.qq_zone)))) {
                continue;
            }

            if (noWxConfig && (TextUtils.equals(text, resources.getString(R.string.wx_circle))
                    || TextUtils.equals(text, resources.getString(R.string.wechat)) ||
                    TextUtils.equals(text, resources.getString(R.string.wechat_like)))) {
                continue;
            }

            if (noSinaConfig && TextUtils.equals(text, resources.getString(R.string.sina))) {
                continue;
            }

            // hasLike, the showCollect argument, controls the WeChat favourite entry here, not the
            // grid collect item.
            if (!hasLike && TextUtils.equals(text, resources.getString(R.string.wechat_like))) {
                continue;
            }
            if (!hasShareTheme && TextUtils.equals(text, resources.getString(R.string.share_poster))) {
                continue;
            }
            // The collect item exists only in grid layout; there its icon and state come from the
            // ShareInfo (see below).
            if (!isGridLayout() && TextUtils.equals(text, resources.getString(R.string.collect))) {
                continue;
            }
            if (!hasDelete && TextUtils.equals(text, resources.getString(R.string.share_del))) {
                continue;
            }

            // Report is hidden when the content asks for it or has no id.
            if ((shareInfo.hideReport || TextUtils.isEmpty(shareInfo.id)) && TextUtils.equals(text, resources.getString(R.string.share_report))) {
                continue;
            }

            sharetem = new ShareItem();
            // Entries missing from the icon array resolve to 0.
            sharetem.setIconRes(icons.getResourceId(i, 0));
            sharetem.setTitle(text);
            sharetem.setMedia(shareMedias.get(i));

            // Collect state 0 shows the un-collected icon; any other value shows the collected
            // icon and is stored as the item's collectState.
            if (isGridLayout() && TextUtils.equals(text, resources.getString(R.string.collect))) {
                int isCollect = this.shareInfo.getIsCollect();
                sharetem.setIconRes(isCollect == 0 ? R.drawable.ic_share_un_collect : R.drawable.ic_share_collect);
                sharetem.setCollectState(isCollect);
            }
            // Every item gets layoutType 2 when the delete button is requested.
            if(hasDelete){
                sharetem.setLayoutType(2);
            }
            shareItems.add(sharetem);
        }

        // TypedArray must be recycled after use; it is recycled after the loop because the loop
        // reads icons for every kept item.
        icons.recycle();
    }

    /**
     * Collect item shown and no size bar; the caller controls the delete listener, copy permission
     * and delete button.
     */
    public void showShareDialogWithCallback(Activity activity, ShareInfo shareInfo,
                                            DeleteListener deleteListener, boolean hasCopyPermission, boolean showDeleteBtn) {
        showShareDialogFull(activity, shareInfo, false, true,
                deleteListener, hasCopyPermission, showDeleteBtn);
    }



    /**
     * Reads the field shareInfo, so its answer belongs to the last sheet shown; it is false before
     * any ShareInfo is stored. Example: type 4 with list pattern 5 is grid; list pattern 8 is grid
     * for any type, as are types 13 and 18.
     */
    public final boolean isGridLayout() {
        if (shareInfo == null) return false;
        return (shareInfo.getType() == 4 && shareInfo.getmListPattern()==5)||
                shareInfo.getmListPattern() ==8||
                shareInfo.getType() == 13||
                shareInfo.getType() == 18;
    }

    /**
     * Numbers of 9 or less get a leading "0": 7 gives "07", 0 gives "00", and 12 stays "12".
     */
    public final String formatTwoDigits(int number) {
        return number > 9 ? String.valueOf(number) : "0" + number;
    }

    /**
     * Maps an aspect-ratio string to the list-pattern code stored on the ShareInfo; any other
     * string, including an empty one, gives 20. A null ratio throws NullPointerException because
     * Java switches on String call hashCode().
     */
    public final int ratioToCode(String ratio) {
        switch (ratio) {
            case "3:2": return 1;
            case "2:1": return 2;
            case "4:1": return 7;
            case "16:9": return 10;
            default: return 20;
        }
    }

    /**
     * Builds a fresh ShareInfo from loose values and opens the poster sheet. It sets no type or
     * id, so canShowPoster is not consulted and the report item is not involved.
     */
    public void shareByUrl(String shareUrl, String title, String pubTime,
                           String coverUrl, String aspectRatio, Activity activity) {

        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareUrl(shareUrl);
        shareInfo.setCoverImg(coverUrl);
        shareInfo.setShareTitle(title);

        // An empty publish time is replaced by today's date as formatted by DateUtils2.
        if (StringUtils2.isEmpty(pubTime)) {
            pubTime = DateUtils2.formatDateOnly(new Date());
        }
        shareInfo.setPubTime(pubTime);
        // The ratio code is stored as the list pattern, so "3:2" sets pattern 1.
        shareInfo.setmListPattern(ratioToCode(aspectRatio));

        showPosterShare(activity, shareInfo);
    }

    /**
     * 保存图片分享海报: 保存海报背景视图的截图快照
     */
    public final void savePosterImage() {
        // Saves the visible poster card. With a big background view, the capture is cut to that
        // view's size and rounded by 8 before saving; without one, the whole card view is saved.
        // No card means nothing is saved and nothing is shown to the user.
        View currentCard = findPosterCard();
        if (currentCard == null) return;

        // The same big-background sizing rule as the platform-share capture in setupShareList, so
        // the saved and shared images match.
        View shareViewLayout = currentCard.findViewById(R.id.fl_poster_big_bg);
        Bitmap bitmap;

        if (shareViewLayout != null) {
            bitmap = BitmapUtils.captureViewWithSize(currentCard, shareViewLayout.getWidth(), shareViewLayout.getHeight());
            bitmap = BitmapUtils.roundCorners(bitmap, 8);
            BitmapUtils.saveToGallery(currentCard.getContext(), bitmap);
        } else {
            BitmapUtils.saveViewToGallery(currentCard);
        }
    }

    /**
     * 查找当前显示的海报卡片
     */
    public final View findPosterCard() {
        // Depends on ViewPager2 keeping its internal RecyclerView as child 0, and on posterPager
        // being set by createPosterView; a different first child would fail the cast.
        RecyclerView recyclerView = (RecyclerView) posterPager.getChildAt(0);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) return null;

        // Looks up the current page among views the layout manager currently holds; a page that is
        // not laid out gives null.
        int currentPos = posterPager.getCurrentItem();
        View currentView = manager.findViewByPosition(currentPos);
        if (currentView == null) return null;

        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(currentView);
        if (viewHolder == null) return null;

        // Returns null when the page layout has no cl_poster view.
        return viewHolder.itemView.findViewById(R.id.cl_poster);
    }

    /**
     * Inflates the poster sheet and fills posterPager with up to two pages: a big page when
     * sharePoster is set, then a small page when a cover image is set. The page indicator is shown
     * only when both pages exist. Overwrites posterPager and posterAdapter, which the save and
     * capture paths read later.
     */
    public final View createPosterView(Activity activity, ShareInfo shareInfo) {
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_poster_share, null);
        posterPager = view.findViewById(R.id.view_page_share);
        posterAdapter = new SharePosterAdapter(view.getContext());
        // Any child click on a poster page closes the sheet.
        posterAdapter.setOnItemChildClickListener((adapter, view1, position) -> onPosterChildClick(adapter, view1, position));

        List<SharePosterBean> list = new ArrayList<>();


        // Both pages share the same ShareInfo and differ only in the big flag, so with both images
        // present the big poster is page 0.
        if (!StringUtils2.isEmpty(shareInfo.getSharePoster())) {
            SharePosterBean bean = new SharePosterBean();
            bean.setShareInfo(shareInfo);
            bean.setBig(true);
            list.add(bean);
        }

        // With neither image set the pager has no pages, and findPosterCard later returns null.
        if (!StringUtils2.isEmpty(shareInfo.getCoverImg())) {
            SharePosterBean bean = new SharePosterBean();
            bean.setShareInfo(shareInfo);
            bean.setBig(false);
            list.add(bean);
        }
        posterAdapter.setList(list);
        posterPager.setAdapter(posterAdapter);
        // The internal RecyclerView is reached through ViewPager2's first child; the instanceof
        // check skips the styling if that changes.
        View child = posterPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setClipToPadding(false); // 是否在 padding 区域绘制内容
            Context context = posterPager.getContext();
            // 左、右、下各留 12dp 内边距
            recyclerView.setPadding((int) DensityUtils.dp2px(context, 12f), 0, (int) DensityUtils.dp2px(context, 12f), (int) DensityUtils.dp2px(context, 12f));
            // A 12dp transparent divider separates pages.
            recyclerView.addItemDecoration(new RecyclerDividerBuilder.Builder(context).setSize(R.dimen.dimen12).setColor(R.color.transparent).build());
        }
        MagicIndicator shareMagicIndicator = view.findViewById(R.id.share_magic_indicator);
        posterPager.setVisibility(View.VISIBLE);
        // The indicator dot count equals the page count, which here can only be 2.
        if (list.size() > 1) {
            shareMagicIndicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(shareMagicIndicator.getContext());
            circleNavigator.setCircleCount(list.size());
            circleNavigator.setRadius((int) DensityUtils.dp2px(shareMagicIndicator.getContext(), 4f));
            circleNavigator.setCircleColor(ContextCompat.getColor(shareMagicIndicator.getContext(), R.color.login_register_bg));
            circleNavigator.setUnSelectColor(ContextCompat.getColor(shareMagicIndicator.getContext(), R.color.white_p40));
            shareMagicIndicator.setNavigator(circleNavigator);
            MagicIndicatorBinder.bindViewPager2(shareMagicIndicator, posterPager);
        }
        return view;
    }

    /**
     * 检查所选App是否安装
     */
    public final void checkShareApp(Activity activity, SHARE_MEDIA platform) {
        // Only warns. It returns nothing, so callers carry on with the share even if the app is
        // missing. Platforms other than the WeChat and QQ families are never checked.
        if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                && !DensityUtils.isAppInstalled(activity, "com.tencent.mm")) {
            // 判断是否安装微信
            ToastUtils2.show(activity.getString(R.string.check_we_chat));
        } else if ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE)
                && !DensityUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            // 判断是否安装QQ
            ToastUtils2.show(activity.getString(R.string.check_qq));
        }

    }


    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Also controls whether the collection item works and whether dismiss is reported.
     */
    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Cancel for the main sheet; dismissing also runs its dismiss listener.
     */
    private void onRangeCancelClick(View view) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    private void onCancelClick(View view) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    private void onPosterCancelClick(View view) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Bound through a method reference in createPosterView; the arguments are ignored.
     */
    private void onPosterChildClick(BaseQuickAdapter adapter, View view, int position) {
        dismissSheet();
    }

    /**
     * Same rule as onSheetDismiss, attached to the sheet from showPosterShareSheet.
     */
    private void onPosterSheetDismiss(DialogInterface v) {
        if (collectListener != null && recordPending) {
            collectListener.onDismiss();
            recordPending = false;
        }
    }

    /**
     * Reports a dismiss only once per recorded share, then clears the flag so a second dismiss
     * stays silent.
     */
    private void onSheetDismiss(DialogInterface v) {
        if (collectListener != null && recordPending) {
            collectListener.onDismiss();
            recordPending = false;
        }
    }

    /**
     * Saves first and then posts the event, so subscribers reading WORD_SIZE see the new value.
     */
    private void onTextSizeChanged(Activity activity, RangeBar changedBar, int index1) {
        saveWordSize(activity, index1);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
    }

    /**
     * Bar indices 0..3 are stored as 1..4, the 1-based scale that showShareDialogFull reads back.
     * Any other index leaves the stored value unchanged.
     */
    public final void saveWordSize(Activity activity, int index) {
        switch (index) {
            case 0:
                SpUtils.putInt(activity, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(activity, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(activity, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(activity, "WORD_SIZE", 4);
                break;
            default:
                break;
        }
    }

    /**
     * Standalone callback that shows a toast for the outcome; it holds its Activity weakly, so the
     * listener does not keep the Activity alive.
     */
    public static class ToastShareListener implements UMShareListener {

        public WeakReference<Activity> weakReference;

        public ToastShareListener(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The three WeChat platforms are matched by enum name and get no success toast; every
            // other platform does. Error and cancel toasts show for every platform.
            if (!platform.name().equals("WEIXIN_FAVORITE") && !platform.name().equals("WEIXIN")
                    && !platform.name().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(weakReference.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(weakReference.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(weakReference.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares a bitmap directly as an image with itself as the thumbnail. No events are recorded
     * and recordPending is left unchanged.
     */
    public void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA share_media) {
        WeakReference weakReference = new WeakReference<>(activity);

        UMImage image = new UMImage((Context) weakReference.get(), bitmap);
        image.setThumb(image);
        new ShareAction((Activity) weakReference.get()).withMedia(image)
                .setPlatform(share_media)
                .setCallback(defaultShareListener)
                .share();
    }

    /**
     * Web share without the sheet. Unlike setupShareList, the summary is not cut to 50 characters,
     * no app-install check runs, and no white blending is applied. Events are recorded right after
     * the share call, but recordPending is not set, so dismiss does not notify collectListener.
     */
    public void sharePosterWeb(Activity activity, ShareInfo shareInfo, SHARE_MEDIA share_media) {
        UMImage image;
        if (!TextUtils.isEmpty(shareInfo.sharePic)) {
            image = new UMImage(activity, shareInfo.sharePic);
        } else {
            String iconUrl = AppThemeInstance.getInstance().getShareIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                image = new UMImage(activity, ColorUtils2.getAppIcon(activity));
            } else {
                image = new UMImage(activity, iconUrl);
            }
        }
        UMWeb umWeb = new UMWeb(shareInfo.shareUrl);
        umWeb.setThumb(image);
        umWeb.setTitle(shareInfo.getShareTitle());
        if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
            // The summary is sent at full length.
            umWeb.setDescription(shareInfo.shareSummary);
        } else {
            if (EditionChecks.useBlankShareSummary()){
                umWeb.setDescription(" ");
            }else{
                umWeb.setDescription(activity.getString(R.string.share_intro_template,
                        activity.getString(R.string.app_name)));
            }

        }
        // Recording follows the share call without waiting for its result; with
        // integral-on-success editions, integral still waits for defaultShareListener.onResult.
        new ShareAction(activity).withMedia(umWeb).setPlatform(share_media)
                .setCallback(defaultShareListener).share();
        //最后添加到分享记录里面去
        recordShareEvents(activity, shareInfo, share_media);
    }

    /**
     * 显示基础分享弹窗（移除排版样式）
     */
    public void showPosterShareSheet(Activity activity, ShareInfo shareInfo) {
        // Null info shows nothing. The items come from buildFilteredShareItems with the collect,
        // poster and delete flags all off, and are bound through setupPosterShareList, so taps
        // share an image built from the URL.
        if (shareInfo == null) return;
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        Activity activityNew = weakActivity.get();

        this.shareInfo = shareInfo;
        // Grid and report rules still apply here, since they read the stored ShareInfo.
        buildFilteredShareItems(activityNew, false, false, false, shareInfo);
        LayoutInflater inflater = activityNew.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_share, null);
        // 隐藏排版样式相关视图
        view.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        view.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        view.findViewById(R.id.divider).setVisibility(View.GONE);
        view.findViewById(R.id.tv_change_font).setVisibility(View.GONE);
        // 设置取消按钮
        view.findViewById(R.id.share_cancel).setOnClickListener(this::onPosterCancelClick);
        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // 设置分享列表（显示所有分享选项，不隐藏）
        setupPosterShareList(activityNew, shareInfo);
        // 创建BottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(activityNew, R.style.Theme_Dialog_BottomSheet);

        StatusBarManager.getInstance().apply(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(view);
        View parent = (View) bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundResource(R.color.transparent);
        bottomSheetDialog.show();
        // Uses the poster dismiss handler, which applies the same recordPending rule as the main
        // sheet.
        bottomSheetDialog.setOnDismissListener(this::onPosterSheetDismiss);
    }

    /**
     * 展示已生成的海报图片及分享选项
     */
    public void showLocalLifePosterSheet(Activity activity, ShareInfo shareInfo) {
        // Sheet showing a ready-made poster bitmap with a 3-column share grid. Items come from
        // share_texts_poster: WeChat key gates indices 0 and 1, and the Weibo key gates index 2,
        // even though that index is paired with MORE here. The array must have at most three
        // entries to match shareMedias.
        WeakReference weakReference = new WeakReference<>(activity);
        Activity activityNew = (Activity) weakReference.get();
        boolean hasWx = !TextUtils.isEmpty(AppConfig.getValue("WECHAT_APPID"));
        boolean hasWb = !TextUtils.isEmpty(AppConfig.getValue("WEIBO_APPKEY"));
        // Three fixed platforms matched to the poster text array by index.
        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);
        String[] shareTexts = activityNew.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray shareIcons = activityNew.getResources().obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            boolean valid = true;
            // Indices above 2 are always kept.
            if (i == 0 || i == 1) {
                if (!hasWx) valid = false;
            } else if (i == 2) {
                if (!hasWb) valid = false;
            }
            if (valid) {
                ShareItem sharetem = new ShareItem();
                sharetem.setIconRes(shareIcons.getResourceId(i, 0));
                sharetem.setTitle(shareTexts[i]);
                sharetem.setMedia(shareMedias.get(i));
                shareItems.add(sharetem);
            }
        }

        shareIcons.recycle();


        View view = activityNew.getLayoutInflater().inflate(R.layout.bottom_poster_share_local_life, null);
        ImageView inflateImage = view.findViewById(R.id.poster_img);
        inflateImage.setImageBitmap(shareInfo.getBitmap());
        view.findViewById(R.id.poster_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // isPoster true selects the 3-column grid and the image-share branch; the shared image is
        // shareInfo.bitmap, so it must be set.
        setupShareList(activityNew, shareInfo, true, false, null);

        bottomSheetDialog = new BottomSheetDialog(activityNew, R.style.Theme_Dialog_BottomSheet);

        StatusBarManager.getInstance().apply(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(view);

        // The behavior is looked up on the view's parent, which exists only after setContentView;
        // this must stay after that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        int screenHeight = DensityUtil2.getScreenHeight(activityNew);
        // A peek height equal to the full screen height, together with STATE_EXPANDED, opens the
        // sheet fully.
        behavior.setPeekHeight((int) (screenHeight));

        // Any drag is pushed back to expanded, so the sheet cannot be dragged shut; it closes
        // through the close button or dialog dismissal.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // 防止往下拖动成收缩
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Like showLocalLifePosterSheet but uses the local-life arrays, where index 2 is Sina and
     * index 3 is MORE, and binds a horizontal row (isPoster false). With shareInfo.bitmap set,
     * taps still take the image-share branch.
     */
    public void showLocalLifePosterShare(Activity activity, ShareInfo shareInfo) {
        WeakReference weakReference = new WeakReference<>(activity);
        Activity activityNew = (Activity) weakReference.get();
        boolean hasWx = !TextUtils.isEmpty(AppConfig.getValue("WECHAT_APPID"));
        boolean hasWb = !TextUtils.isEmpty(AppConfig.getValue("WEIBO_APPKEY"));
        // Four platforms for a text array of at most four entries; Weibo gates index 2.
        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.MORE);
        String[] shareTexts = activityNew.getResources().getStringArray(R.array.share_texts_poster_local_life);
        TypedArray shareIcons = activityNew.getResources().obtainTypedArray(R.array.share_icons_poster_local_life);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            boolean valid = true;
            // WeChat key gates indices 0 and 1; the Weibo key gates the Sina item at index 2.
            if (i == 0 || i == 1) {
                if (!hasWx) valid = false;
            } else if (i == 2) {
                if (!hasWb) valid = false;
            }
            if (valid) {
                ShareItem sharetem = new ShareItem();
                sharetem.setIconRes(shareIcons.getResourceId(i, 0));
                sharetem.setTitle(shareTexts[i]);
                sharetem.setMedia(shareMedias.get(i));
                shareItems.add(sharetem);
            }
        }

        shareIcons.recycle();


        View view = activityNew.getLayoutInflater().inflate(R.layout.bottom_poster_share_local_life, null);
        ImageView inflateImage = view.findViewById(R.id.poster_img);
        inflateImage.setImageBitmap(shareInfo.getBitmap());
        view.findViewById(R.id.poster_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // Not a poster list, no copy permission, no delete listener.
        setupShareList(activityNew, shareInfo, false, false, null);
        bottomSheetDialog = new BottomSheetDialog(activityNew, R.style.Theme_Dialog_BottomSheet);

        StatusBarManager.getInstance().apply(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(view);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        int screenHeight = DensityUtil2.getScreenHeight(activityNew);
        behavior.setPeekHeight((int) (screenHeight));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // 防止往下拖动成收缩
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Opens the poster sheet for any content: poster pages from createPosterView plus a 3-column
     * share grid. Only the WeChat key filters items here; there is no Weibo check. Overwrites
     * posterPager, posterAdapter, shareItems and bottomSheetDialog.
     */
    public void showPosterShare(Activity activity, ShareInfo shareInfo) {

        WeakReference weakReference = new WeakReference<>(activity);
        Activity activityNew = (Activity) weakReference.get();
        // WeChat availability is the only gate in this method.
        boolean hasWx = !TextUtils.isEmpty(AppConfig.getValue("WECHAT_APPID"));
        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);
        String[] shareTexts = activityNew.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray shareIcons = activityNew.getResources().obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareTexts.length; i++) {
            boolean valid = true;
            // Example: with no WeChat key and a 3-entry array, only index 2 (MORE) becomes an
            // item.
            if ((i == 0 || i == 1) && !hasWx) {
                valid = false;
            }
            if (valid) {
                ShareItem sharetem = new ShareItem();
                sharetem.setIconRes(shareIcons.getResourceId(i, 0));
                sharetem.setTitle(shareTexts[i]);
                sharetem.setMedia(shareMedias.get(i));
                shareItems.add(sharetem);
            }
        }

        shareIcons.recycle();
        // Removal happens after the items are built, since the loop needs the full list for index
        // pairing; the items already hold their own media, so they are not affected.
        if (!hasWx) {
            shareMedias.remove(SHARE_MEDIA.WEIXIN);
            shareMedias.remove(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        // Creates the pager before the list is bound, so card captures in setupShareList can find
        // the current page.
        View view = createPosterView(activityNew, shareInfo);
        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // isPoster true gives a 3-column grid, unless isGridLayout chooses 5 columns, and image
        // shares captured from the current card.
        setupShareList(activityNew, shareInfo, true, false, null);

        bottomSheetDialog = new BottomSheetDialog(activityNew, R.style.Theme_Dialog_BottomSheet);

        StatusBarManager.getInstance().apply(bottomSheetDialog.getWindow());
        bottomSheetDialog.setContentView(view);
        View parent = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundColor(activityNew.getResources().getColor(R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        int screenHeight = DensityUtil2.getScreenHeight(activityNew);
        behavior.setPeekHeight((int) (screenHeight));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // 防止往下拖动成收缩
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            }
        });

        bottomSheetDialog.show();


    }

    /**
     * 添加到分享记录里面去
     */

    public final void recordShareEvents(Context context, ShareInfo shareInfo, SHARE_MEDIA share_media) {
        // Posts a share-count event on every call. Integral is posted here only in editions that
        // do not wait for success; the others post it in defaultShareListener.onResult. Then the
        // page-action record is written. Null info does nothing.
        if (shareInfo != null) {
            EventBus.getDefault().post(new AddCountEvent(shareInfo.id, shareInfo.type, 1));
            // The opposite of the check in defaultShareListener.onResult, so each recorded share
            // posts integral from one place only.
            if (!EditionChecks.isIntegralOnShareSuccess()) {
                EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
            }
            recordPageInfo(shareInfo);
        }

    }

    /**
     * Copy-link statistics only; no count or integral events are posted.
     */
    public void addShareRecord(ShareInfo shareInfo) {
        if (shareInfo != null) {
            // Uses getChannelName() here, while recordShareEvent reads the channelName field
            // directly.
            StatisticsManager.getInstance().recordCopyLink(shareInfo.id, shareInfo.getShareTitle(), shareInfo.shareUrl, shareInfo.channelId, shareInfo.getChannelName());
        }
    }

    /**
     * Called from defaultShareListener.onResult, so it records only shares the SDK reports as
     * successful.
     */
    public final void recordShareEvent(Context context, ShareInfo shareInfo, SHARE_MEDIA platform) {
        if (shareInfo != null) {
            StatisticsManager.getInstance().recordShare(getMediaName(context, platform),
                    shareInfo.id, shareInfo.getShareTitle(), shareInfo.shareUrl, shareInfo.channelId, shareInfo.channelName);
        }
    }

    /**
     * Localized platform label for statistics. Any platform not listed here gets an empty string.
     * A null platform throws NullPointerException, since a switch on an enum calls ordinal().
     */
    public static String getMediaName(Context context, SHARE_MEDIA platform) {
        String name = "";
        // Example: WEIXIN_CIRCLE maps to the weixin_cricle string resource, while MORE returns "".
        switch (platform) {
            case QQ:
                name = context.getString(R.string.tencent_qq);
                break;
            case QZONE:
                name = context.getString(R.string.tencent_qzone);
                break;
            case WEIXIN:
                name = context.getString(R.string.weixin);
                break;
            case WEIXIN_CIRCLE:
                name = context.getString(R.string.weixin_cricle);
                break;
            case SINA:
                name = context.getString(R.string.sina);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Copies the share's id, media id, title, URL, publish time and type into a PageInfoBean and
     * hands it to PageInfoUtils. shareInfo must be non-null.
     */
    public final void recordPageInfo(ShareInfo shareInfo) {
        PageInfoBean newsInfoBean = new PageInfoBean();
        newsInfoBean.setId(shareInfo.getId());
        newsInfoBean.setMediaId(shareInfo.getMediaId());
        newsInfoBean.setTitle(shareInfo.getShareTitle());
        newsInfoBean.setUrl(shareInfo.getShareUrl());
        newsInfoBean.setPublishTime(shareInfo.getPubTime());
        newsInfoBean.setType(shareInfo.getType());
        // Live state is copied only for type 7; other types leave the bean's default.
        if (shareInfo.getType() == 7) {
            newsInfoBean.setLiveState(shareInfo.getLiveState());
        }
        PageInfoUtils.trackPageAction(newsInfoBean);
    }
}
