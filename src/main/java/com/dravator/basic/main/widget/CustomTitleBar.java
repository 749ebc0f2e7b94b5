/*
 * A configurable top bar for an app page. It inflates layout_nav_top into itself, binds the child
 * views with ButterKnife, and rebuilds its left, middle and right slots from one footer entry of
 * an AppTheme. setData or updateData first calls resetNavItems, which hides every slot and refills
 * navItemLayouts. Then setupFootItem walks the entry's nav list and shows a title, a search box,
 * an indicator or icons, placing icons into navItemLayouts by index. When a slot is clicked, click
 * passes the slot's tag, which is the item's tool type, to the listener stored by the last setData
 * or updateData call. A hot-word request can replace the middle slot's click handler until the
 * next reset.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import auth.UserSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import click.guard.ClickGuard;
import click.guard.ColorUtils2;
import click.guard.DensityUtil2;
import click.guard.ImageLoader;
import click.guard.ThemeManager;

import advert.EditionChecks;
import advert.RxLifecycleUtils;

import app.api.NewsApiService;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavImageHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.utils.WeatherUtils;

import io.reactivex.disposables.Disposable;

import rx.ResultObserver;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomTitleBar extends ConstraintLayout {
    public static final String TAG = "CustomTitleBar";
    /**
     * The constructor's context. It is used for inflating, density, drawables and image loading,
     * and as the lifecycle owner of the hot-word request.
     */
    public Context context;

    /**
     * The configured icon URL of the personal item. loadAvatar shows it in place of a user photo
     * when no user is logged in.
     */
    public String avatarIconUrl;

    @BindView(R2.id.constrainLayout)
    public ConstraintLayout constrainLayout;

    //顶部导航栏
    @BindView(R2.id.rly_nav_top_left1)
    public RelativeLayout rlyNavTopLeft1;
    @BindView(R2.id.rly_nav_top_left2)
    public RelativeLayout rlyNavTopLeft2;
    @BindView(R2.id.rly_nav_top_middle)
    public RelativeLayout rlyNavTopMiddle;
    @BindView(R2.id.rly_nav_top_right1)
    public RelativeLayout rlyNavTopRight1;
    @BindView(R2.id.rly_nav_top_right2)
    public RelativeLayout rlyNavTopRight2;

    @BindView(R2.id.ll_tab_content)
    public LinearLayout llTabContent;
    @BindView(R2.id.iv_nav_top_left1)
    public ImageView ivNavTopLeft1;
    @BindView(R2.id.iv_nav_top_left2)
    public ImageView ivNavTopLeft2;
    @BindView(R2.id.iv_nav_top_right1)
    public ImageView ivNavTopRight1;
    @BindView(R2.id.iv_nav_top_right2)
    public ImageView ivNavTopRight2;
    @BindView(R2.id.iv_nav_top_middle)
    public ImageView ivNavTopMiddle;
    @BindView(R2.id.iv_search_box)
    public ImageView ivSearchBox;
    @BindView(R2.id.iv_add_channel)
    public ImageView ivAddChannel;
    /**
     * ButterKnife does not bind this view. setupFootItem sets it to the image of the slot that
     * holds the personal item, and loadAvatar does nothing while it is null.
     */
    public ImageView ivAvatar;


    @BindView(R2.id.tv_nav_top_middle)
    public TextView tvNavTopMiddle;
    @BindView(R2.id.tv_pull_channel)
    public TextView tvPullChannel;
    @BindView(R2.id.search_nav_top_middle)
    public TextView searchNavTopMiddle;
    @BindView(R2.id.magic_indicator_nav_top_middle)
    public MagicIndicator magicIndicatorNavTopMiddle;
    @BindView(R2.id.magic_indicator_content)
    public MagicIndicator magicIndicatorContent;

    @BindView(R2.id.fl_custom_container)
    public FrameLayout flCustomContainer;
    @BindView(R2.id.vf_hot_words)
    public ViewFlipper vfHotWords;

    public Unbinder unbinder;
    @BindView(R2.id.ll_root)
    public View rootView;
    @BindView(R2.id.ll_nav_top_middle)
    public LinearLayout llyNavTopMiddle;

    @BindView(R2.id.rl_nav_top_indicator)
    public RelativeLayout rlNavTopIndicator;

    /**
     * Set by loadWeatherIcon. resetNavItems does not clear it, so it keeps the last weather image
     * across reconfigurations.
     */
    public ImageView ivWeather;

    /**
     * Holds each RelativeLayout child of constrainLayout, in child order, rebuilt by
     * resetNavItems. setupFootItem picks slots by index: a layout-1 item is centered in slot 2,
     * and once the middle is taken, placement resumes at index 3.
     */
    public List<RelativeLayout> navItemLayouts = new ArrayList<>();
    /**
     * Gets the tag of a clicked slot. It is replaced on every setData or updateData call and is
     * null before the first one, so clicks do nothing until then.
     */
    public OnItemClickListener2 listener;


    /**
     * Each constructor goes through initView, so the bound fields are set as soon as construction
     * returns.
     */
    public CustomTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's views directly under this bar, which is
        // the tree ButterKnife binds against.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nav_top,this);
        unbinder = ButterKnife.bind(this,view);
        // This must come after bind, because setTopHeight reads constrainLayout and
        // flCustomContainer.
        setTopHeight(49); //设置默认顶部高度
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A bar attached again after onDetachedFromWindow's unbind binds its views again.
        if (constrainLayout == null) {
            // Binding against the bar itself finds the views that initView inflated, since they
            // stay children of this bar after unbind.
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ButterKnife unbind sets the bound view fields to null until onAttachedToWindow binds
        // them again.
        unbinder.unbind();
    }

    /**
     * Sets the height in dp and adds the status bar height in pixels on top. For example, at 3x
     * density with a 72 px status bar, setTopHeight(49) gives 147 + 72 = 219 px, and
     * setTopHeight(0) leaves only the 72 px status bar strip.
     */
    public void setTopHeight(int height){
        int statusBarHeight = DensityUtil2.getStatusBarHeight(context);
        ViewGroup.LayoutParams layoutParams = constrainLayout.getLayoutParams();
        layoutParams.height = DensityUtil2.dp2px(height) + statusBarHeight;
        constrainLayout.setLayoutParams(layoutParams);
        int padding = DensityUtil2.dp2px(6);
        // Top padding equal to the status bar height keeps the slots below the status bar. Both
        // sides get 6 dp.
        constrainLayout.setPadding(padding,statusBarHeight,padding,0);
        ViewGroup.LayoutParams layoutParams2 = flCustomContainer.getLayoutParams();
        // The background container matches the bar's full height, status bar strip included, so a
        // theme background set on it spans the whole bar.
        layoutParams2.height = layoutParams.height ;
        flCustomContainer.setLayoutParams(layoutParams2);
    }

    /**
     * The theme background goes onto flCustomContainer before the slots are rebuilt. resetCounters
     * clears NavImageHelper's counts before setupFootItem reports the new expected count.
     */
    public void setData(AppTheme appTheme, int position, OnItemClickListener2 listener) {
        resetNavItems();
        this.listener = listener;
        NavImageHelper.resetCounters();
        NavImageHelper.applyThemeBackground(flCustomContainer, appTheme, position);
        setupFootItem(appTheme, position);
        // In festive or switch mode the pull-channel text turns white. Otherwise its earlier color
        // stays, because nothing here sets it back.
        if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isSwitchEnabled()) {
            tvPullChannel.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 更新数据（不重新设置背景）
     */
    public void updateData(AppTheme appTheme, int position, OnItemClickListener2 listener) {
        // Runs the same steps as setData but skips the background and the pull-channel text color,
        // so what an earlier setData applied stays in place.
        resetNavItems();
        this.listener = listener;
        NavImageHelper.resetCounters();
        setupFootItem(appTheme, position);
    }

    /**
     * Hides every RelativeLayout slot and all of its children, and makes each slot clickable again
     * (a logo may have turned that off). setupFootItem then shows only what the new config needs.
     * Any other RelativeLayout child added to the layout also becomes a slot.
     */
    public final void resetNavItems() {
        if (constrainLayout == null) {
            return;
        }
        // A hot-word load replaces the middle slot's click handler; the new config's item goes
        // through click again.
        rlyNavTopMiddle.setOnClickListener(this::click);
        // The list is cleared before refilling so indices start at 0 on each call. Without this it
        // would grow by a full set of slots on every reconfiguration.
        navItemLayouts.clear();
        for (int i = 0; i < constrainLayout.getChildCount(); i++) {
            View childView = constrainLayout.getChildAt(i);
            if (childView instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) childView;
                layout.setVisibility(GONE);
                layout.setClickable(true);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    layout.getChildAt(j).setVisibility(GONE);
                }
                navItemLayouts.add(layout);
            }
        }
    }

    public ConstraintLayout getConstrainLayout() {
        return constrainLayout;
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicatorContent;
    }

    public MagicIndicator getMagicIndicatorNavTopMiddle() {
        return magicIndicatorNavTopMiddle;
    }

    public TextView getPullChannelTV() {
        // Returns null unless the current entry made the pull-channel text visible, and also
        // returns null while the views are unbound.
        if (tvPullChannel == null || tvPullChannel.getVisibility() != VISIBLE) {
            return null;
        }
        return tvPullChannel;
    }

    public TextView getTvNavTopMiddle() {
        return tvNavTopMiddle;
    }

    /**
     * Shows the tab strip and shows the add-channel icon only at position 0. The edition checks
     * run in order, and the first one that matches picks the icon.
     */
    public void updateTabContent(int position) {
        llTabContent.setVisibility(VISIBLE);
        ivAddChannel.setVisibility(position == 0 ? VISIBLE : GONE);
        if (EditionChecks.isEditionF()) {
            ivAddChannel.setImageResource(R.drawable.vc_add_black);
        } else {
            if (EditionChecks.isEditionXOrT() || EditionChecks.isEditionW()) {
                ivAddChannel.setImageResource(R.drawable.ic_title_channel_jx_black);
            } else {
                if (EditionChecks.isEditionLOrM()) {
                    ivAddChannel.setImageResource(R.drawable.ic_title_channel_ck_red);
                } else if (EditionChecks.isEditionWOrX()) {
                    ivAddChannel.setImageResource(R.drawable.ic_title_channel_nthh);
                } else {
                    ivAddChannel.setImageResource(R.drawable.ic_arrow_down_channel);
                }
            }
        }
        // 4 dp under the layout's 40 dp, set outright so that every call on these editions gives
        // the same height.
        if (EditionChecks.isEditionWOrX()) {
            ViewGroup.LayoutParams layoutParams = llTabContent.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(36.0f);
            llTabContent.setLayoutParams(layoutParams);
        }
        // Festive mode uses the drawable background with a white icon. Outside festive mode,
        // position 0 applies the configured color only when it is neither 0 nor opaque white; with
        // 0 or 0xFFFFFFFF, the background and icon filter from an earlier call stay. Other
        // positions get the fixed background resource and keep the icon filter unchanged.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
            ivAddChannel.setColorFilter(Color.WHITE);
        } else {
            int backgroundColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
            if (position == 0) {
                if (backgroundColor != 0 && backgroundColor != Color.WHITE) {
                    llTabContent.setBackgroundColor(backgroundColor);
                    ivAddChannel.setColorFilter(Color.WHITE);
                }
            } else {
                llTabContent.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the footer list. The order of the
     * early returns matters: outlink and qmp are checked before the top nav, so they collapse the
     * bar to the status bar strip even when they carry a nav config.
     */
    public final void setupFootItem(AppTheme appTheme, int position) {
        FootListBean footListBean = appTheme.getFootList().get(position);

        if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.outlink.name())) {
            setTopHeight(0);
            flCustomContainer.setVisibility(GONE);
            return;
        }

        if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.qmp.name())) {
            setTopHeight(0);
            flCustomContainer.setBackgroundResource(R.color.trans);
            flCustomContainer.setVisibility(VISIBLE);
            return;
        }
        setTopHeight(49); // every other entry has the default height again, after an earlier outlink or qmp entry

        // An entry without a top nav hides the background container. It keeps the default height,
        // and its slots stay as resetNavItems hid them.
        if (footListBean.getTopNav() == null) {
            flCustomContainer.setVisibility(GONE);
            return;
        }

        List<NavListBean> navList = footListBean.getTopNav().getNavList();
        // With no nav items, the footer type picks a fallback. A bbs entry shows the indicator on
        // T or U editions and the entry name elsewhere, burst shows a fixed title, and any other
        // type hides the container.
        if (navList == null || navList.size() <= 0) {
            if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.bbs.name())) {
                if (EditionChecks.isEditionTOrU()) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                } else {
                    showTitleText(appTheme, footListBean.getName());
                }
            } else if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.burst.name())) {
                showTitleText(appTheme, "我的报料");
            } else {
                flCustomContainer.setVisibility(GONE);
            }
            return;
        }

        // A serve entry hides the container even when it has nav items, after the height has
        // already been set back to 49.
        if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.serve.name())) {
            flCustomContainer.setVisibility(GONE);
            return;
        }

        flCustomContainer.setVisibility(VISIBLE);
        // itemIndex is the next free slot in navItemLayouts. nonLogoCount counts every item with a
        // tool type other than logo, including items skipped later for a missing icon or an
        // unlisted type. navTopMiddleImageView is the image handed to NavImageHelper at the end.
        int itemIndex = 0;
        int nonLogoCount = 0;
        ImageView navTopMiddleImageView = null;
        // Worked example: take the items logo, scan, channel (pull) and epaper, where each icon
        // item has an icon and layout 0. The logo fills slot 0 (itemIndex becomes 1), scan fills
        // slot 1 (becomes 2), the channel shows pull text in the middle and sets itemIndex to 3,
        // and epaper fills slot 3 (becomes 4). nonLogoCount ends at 3. navItemLayouts must hold
        // more slots than the highest index reached, or get throws.
        for (int i = 0; i < navList.size(); i++) {
            NavListBean navItem = navList.get(i);
            String toolType = navItem.getToolType();
            // An item with no tool type is neither counted nor given a slot.
            if (TextUtils.isEmpty(toolType)) {
                continue;
            }
            if (!TextUtils.equals(toolType, AppTheme.ToolType.logo.name())) {
                nonLogoCount++;
            }
            // A navCenter item fills the middle slot. The wemedia-1, rft-5 and bbs-on-T-or-U
            // entries get the indicator; other entries get text or an icon. The tag is set after
            // whichever branch runs.
            if (TextUtils.equals(toolType, AppTheme.ToolType.navCenter.name())) {
                if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.wemedia.name())
                        && footListBean.getWemediaType() == 1) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                } else if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.rft.name())
                        && footListBean.getWemediaType() == 5) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                } else if (TextUtils.equals(footListBean.getToolType(), AppTheme.ToolType.bbs.name())
                        && EditionChecks.isEditionTOrU()) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                } else if (TextUtils.isEmpty(navItem.getIcon())) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    tvNavTopMiddle.setVisibility(VISIBLE);
                    tvNavTopMiddle.setText(navItem.getName());
                    // White text in festive mode, in switch mode, or when the white theme is off;
                    // otherwise the theme color. The channel title and showTitleText use the same
                    // rule.
                    if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isSwitchEnabled() || !AppThemeInstance.getInstance().isWhiteThemeMode()) {
                        tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tvNavTopMiddle.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
                    }
                } else {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    ivNavTopMiddle.setVisibility(VISIBLE);
                    loadImage(ivNavTopMiddle, navItem.getIcon(), true, true);
                    // Only the icon case records an image for NavImageHelper. It loads with both
                    // the tint and logo flags true.
                    navTopMiddleImageView = ivNavTopMiddle;
                }
                // Centered and fixed at 260 dp wide.
                setLayoutInCenter(R.id.rly_nav_top_middle);
                rlyNavTopMiddle.setTag(navItem.getToolType());
            } else if (TextUtils.equals(toolType, AppTheme.ToolType.search.name())) {
                // navList.size() counts all items, including ones with no tool type. So a lone
                // search item becomes the middle search box, while a search item among others
                // takes the layout-based path below.
                if (navList.size() == 1) {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlyNavTopMiddle.setTag(navItem.getToolType());
                    llyNavTopMiddle.setVisibility(VISIBLE);
                    // The configured search font color is used only outside festive mode. Festive
                    // mode uses white text on the white10 background; otherwise the white theme
                    // picks the card background and any other theme picks corner30.
                    int searchFontColor = ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav().getSearchFontColor());
                    Drawable searchTextBg;
                    int searchTextColor = Color.WHITE;
                    if (AppThemeInstance.getInstance().isFestiveMode()) {
                        searchTextBg = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_white10);
                    } else {
                        searchTextBg = AppThemeInstance.getInstance().isWhiteThemeMode()
                                ? ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_card)
                                : ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                        searchTextColor = searchFontColor;
                    }
                    searchNavTopMiddle.setTextColor(searchTextColor);
                    llyNavTopMiddle.setBackground(searchTextBg);
                    // The white filter applies in festive mode only. A configured icon replaces
                    // the search image the layout already holds.
                    setImgColorFilter(ivSearchBox);
                    if (!TextUtils.isEmpty(navItem.getIcon())) {
                        loadIcon(ivSearchBox, navItem.getIcon());
                    }
                    // Hot words load only on W-or-X editions, and replace the static search text
                    // once they arrive.
                    if (EditionChecks.isEditionWOrX()) {
                        loadHotWords();
                    }
                } else {
                    // A layout-0 search item becomes an icon in a side slot. Slot 2 is skipped by
                    // jumping to 3, and this jump happens before the icon check, so a search item
                    // without an icon still moves the pointer to 3 without using a slot.
                    if (navItem.getLayout() == 0) {
                        if (itemIndex == 2) {
                            itemIndex = 3;
                        }
                        if (TextUtils.isEmpty(navItem.getIcon())) {
                            continue;
                        }
                        navItemLayouts.get(itemIndex).setVisibility(VISIBLE);
                        navItemLayouts.get(itemIndex).setTag(navItem.getToolType());
                        for (int j = 0; j < navItemLayouts.get(itemIndex).getChildCount(); j++) {
                            View childView2 = navItemLayouts.get(itemIndex).getChildAt(j);
                            if (!(childView2 instanceof ImageView)) {
                                continue;
                            }
                            childView2.setVisibility(VISIBLE);
                            ImageView img = (ImageView) childView2;
                            // When ThemeManager is enabled the icon is tinted grey, but
                            // setImgColorFilter runs next, so festive mode replaces the grey with
                            // white.
                            if (ThemeManager.getInstance().isEnabled()) {
                                img.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_d8));
                            }
                            setImgColorFilter(img);
                            loadIconTinted(img, navItem.getIcon(), true);
                            showToolWord(navItemLayouts.get(itemIndex), navItem.getToolType());
                            // Only the slot's first ImageView gets the icon.
                            break;
                        }
                        itemIndex++;
                        continue;
                    }

                    // A search item with a non-zero layout becomes the middle search box, styled
                    // the same way as the lone-search case.
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlyNavTopMiddle.setTag(navItem.getToolType());
                    llyNavTopMiddle.setVisibility(VISIBLE);
                    int searchFontColor = ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav().getSearchFontColor());
                    Drawable searchTextBg;
                    int searchTextColor = Color.WHITE;
                    if (AppThemeInstance.getInstance().isFestiveMode()) {
                        searchTextBg = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_white10);
                    } else {
                        searchTextBg = AppThemeInstance.getInstance().isWhiteThemeMode()
                                ? ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_card)
                                : ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
                        searchTextColor = searchFontColor;
                    }
                    llyNavTopMiddle.setBackground(searchTextBg);
                    searchNavTopMiddle.setTextColor(searchTextColor);
                    setImgColorFilter(ivSearchBox);
                    if (!TextUtils.isEmpty(navItem.getIcon())) {
                        loadIcon(ivSearchBox, navItem.getIcon());
                    }
                    if (EditionChecks.isEditionWOrX()) {
                        loadHotWords();
                    }
                }
            } else if (TextUtils.equals(toolType, AppTheme.ToolType.wemedia.name())
                    || TextUtils.equals(toolType, AppTheme.ToolType.politic.name())
                    || TextUtils.equals(toolType, AppTheme.ToolType.video.name())
                    || TextUtils.equals(toolType, AppTheme.ToolType.topic.name())
                    || TextUtils.equals(toolType, AppTheme.ToolType.scene.name())) {
                // These types show the middle indicator. The middle slot's tag makes a click
                // report the item's type.
                rlyNavTopMiddle.setVisibility(VISIBLE);
                rlyNavTopMiddle.setTag(navItem.getToolType());
                rlNavTopIndicator.setVisibility(VISIBLE);
                magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
            } else if (TextUtils.equals(toolType, AppTheme.ToolType.channel.name())) {
                rlyNavTopMiddle.setVisibility(VISIBLE);
                // Only the pull type sets the middle slot's tag. Level and title leave the tag as
                // it was, because resetNavItems does not clear tags.
                if (TextUtils.equals(navItem.getChannelType(), NavListBean.ChannelType.pull.name())) {
                    tvPullChannel.setVisibility(VISIBLE);
                    rlyNavTopMiddle.setTag(navItem.getToolType());
                } else if (TextUtils.equals(navItem.getChannelType(), NavListBean.ChannelType.level.name())) {
                    rlNavTopIndicator.setVisibility(VISIBLE);
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                } else if (TextUtils.equals(navItem.getChannelType(), NavListBean.ChannelType.title.name())) {
                    if (TextUtils.isEmpty(navItem.getIcon())) {
                        tvNavTopMiddle.setVisibility(VISIBLE);
                        tvNavTopMiddle.setText(navItem.getName());
                        if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isSwitchEnabled() || !AppThemeInstance.getInstance().isWhiteThemeMode()) {
                            tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvNavTopMiddle.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
                        }
                    } else {
                        ivNavTopMiddle.setVisibility(VISIBLE);
                        setImgColorFilter(ivNavTopMiddle);
                        loadIcon(ivNavTopMiddle, navItem.getIcon());
                    }
                    // Only the title type centers the middle slot.
                    setLayoutInCenter(R.id.rly_nav_top_middle);
                }
            } else {
                // Only the listed types with a non-empty icon take a slot. Any other item is
                // skipped, and itemIndex does not advance.
                if (!(TextUtils.equals(toolType, AppTheme.ToolType.logo.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.navImage.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.personal.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.epaper.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.burst.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.scan.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.outlink.name())
                        || TextUtils.equals(toolType, AppTheme.ToolType.weather.name()))
                        || TextUtils.isEmpty(navItem.getIcon())) {
                    continue;
                }
                // A layout-1 item is centered in slot 2 and placed there. The increment below then
                // moves itemIndex to 3 for the items that follow.
                if (navItem.getLayout() == 1) {
                    setLayoutInCenter(navItemLayouts.get(2).getId());
                    navTopMiddleImageView = ivNavTopMiddle;
                    itemIndex = 2;
                }
                if (TextUtils.equals(navItem.getToolType(), AppTheme.ToolType.logo.name())) {
                    // A getIsClick value of 0 makes the logo slot unclickable. The next
                    // resetNavItems makes it clickable again.
                    boolean isClick = navItem.getIsClick() != 0;
                    navItemLayouts.get(itemIndex).setClickable(isClick);
                }
                navItemLayouts.get(itemIndex).setVisibility(VISIBLE);
                navItemLayouts.get(itemIndex).setTag(navItem.getToolType());
                for (int j = 0; j < navItemLayouts.get(itemIndex).getChildCount(); j++) {
                    View childView = navItemLayouts.get(itemIndex).getChildAt(j);
                    if (childView instanceof ImageView) {
                        childView.setVisibility(VISIBLE);
                        // The personal slot shows the user's photo when someone is logged in, or
                        // else the configured icon. NavImageHelper is told right away that this
                        // image is ready.
                        if (TextUtils.equals(navItem.getToolType(), AppTheme.ToolType.personal.name())) {
                            ivAvatar = (ImageView) childView;
                            avatarIconUrl = navItem.getIcon();
                            loadAvatar();
                            NavImageHelper.onNavImageReady(ivAvatar);
                        } else if (TextUtils.equals(navItem.getToolType(), AppTheme.ToolType.weather.name())) {
                            loadWeatherIcon((ImageView) childView, navItem);
                            showToolWord(navItemLayouts.get(itemIndex), toolType);
                        } else {
                            // A logo keeps its own colors: it gets no festive filter and is loaded
                            // with isLogo true.
                            boolean isLogo = TextUtils.equals(toolType, AppTheme.ToolType.logo.name());
                            if (!isLogo) {
                                setImgColorFilter((ImageView) childView);
                            }
                            loadImage((ImageView) childView, navItem.getIcon(), true, isLogo);
                            showToolWord(navItemLayouts.get(itemIndex), toolType);
                        }
                        break;
                    }
                }
                itemIndex++;
                continue;
            }
            // 中间区域占用后，后续图标从右侧开始放置
            itemIndex = 3;
        }
        // NavImageHelper.topMiddleNav is a static field. When no middle image was recorded this
        // time, it keeps its earlier value.
        NavImageHelper.setExpectedNavCount(nonLogoCount);
        if (navTopMiddleImageView != null) {
            NavImageHelper.topMiddleNav = navTopMiddleImageView;
        }
    }

    /**
     * 设置约束布局中央
     */
    private void setLayoutInCenter(int viewId) {
        // Cloning copies the current constraints of every child, so applyTo changes only the given
        // view's centering and width.
        ConstraintSet set = new ConstraintSet();
        set.clone(constrainLayout);
        set.centerHorizontally(viewId, ConstraintSet.PARENT_ID);
        set.constrainWidth(viewId, DensityUtil2.dp2px(260));
        set.applyTo(constrainLayout);
    }

    @OnClick({R2.id.rly_nav_top_left1, R2.id.rly_nav_top_left2, R2.id.rly_nav_top_middle, R2.id.rly_nav_top_right1, R2.id.rly_nav_top_right2, R2.id.iv_add_channel})
    public void click(View view) {
        if (listener != null) {
            if (ClickGuard.isRapidClick(view.getId())) {
                return;
            }
            String layoutTag = (String) view.getTag();
            if (view.getId() == R.id.iv_add_channel) {
                layoutTag = "addChannel";
            }
            listener.onItemClick(layoutTag);
        }
    }

    public final void showTitleText(AppTheme appTheme, String title) {
        // Also makes constrainLayout itself visible, in case it was hidden.
        constrainLayout.setVisibility(VISIBLE);
        rlyNavTopMiddle.setVisibility(VISIBLE);
        tvNavTopMiddle.setVisibility(VISIBLE);
        tvNavTopMiddle.setText(title);
        if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isSwitchEnabled() || !AppThemeInstance.getInstance().isWhiteThemeMode()) {
            tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvNavTopMiddle.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        }
    }


    public interface OnItemClickListener2 {
        void onItemClick(String type);
    }

    /**
     * Acts only in festive mode. It never clears a filter, so a filter set earlier stays in other
     * modes.
     */
    private void setImgColorFilter(ImageView imageView) {
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            imageView.setColorFilter(Color.WHITE);
        }
    }

    /**
     * Loads without tint and not as a logo.
     */
    public final void loadIcon(ImageView imageView, String iconUrl) {
        loadIconTinted(imageView, iconUrl, false);
    }

    /**
     * Loads with the given tint choice and never as a logo.
     */
    public final void loadIconTinted(ImageView imageView, String iconUrl, boolean tint) {
        loadImage(imageView, iconUrl, tint, false);
    }

    /**
     * Uses NavImageHelper's theme loader once the theme reports an update, and its nav loader
     * before that.
     */
    public final void loadImage(ImageView imageView, String url, boolean tint, boolean isLogo) {
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            NavImageHelper.loadThemeImageInternal(imageView, url, tint, isLogo);
        } else {
            NavImageHelper.loadNavImageInternal(imageView, url, tint, isLogo);
        }
    }

    public void loadAvatar() {
        if (ivAvatar != null) {
            // Clearing cancels any pending load, so a late response from an earlier request cannot
            // overwrite the avatar.
            Glide.with(context).clear(ivAvatar);
            String imgUrl = null;
            if (UserSession.getInstance().hasUserId()) {
                imgUrl = UserSession.getInstance().getUserInfo().getHeadimg();
            }

            // These are pixel sizes: 30 dp, or 36 dp on X-or-T editions.
            int iconDp = DensityUtil2.dp2px(30);
            if (EditionChecks.isEditionXOrT()) {
                iconDp = DensityUtil2.dp2px(36);
            }

            if (UserSession.getInstance().hasUserId()) {
                // A zero color filter draws a transparent tint, which leaves the photo in its own
                // colors. This removes any festive white filter from an earlier call.
                ivAvatar.setColorFilter(0);
                ViewGroup.LayoutParams layoutParams = ivAvatar.getLayoutParams();
                layoutParams.width = iconDp;
                layoutParams.height = iconDp;
                ivAvatar.setLayoutParams(layoutParams);
                int padding = DensityUtil2.dp2px(1);
                ivAvatar.setPadding(padding, padding, padding, padding);
                ivAvatar.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_line_white));
                // The placeholder is shown first and is also passed as the loading and error
                // image. An empty head-image URL leaves the placeholder in place.
                int holder = R.drawable.ic_circle_replace;
                ivAvatar.setImageDrawable(ContextCompat.getDrawable(ivAvatar.getContext(), holder));
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.loadImageWithPlaceholders(3, context, ivAvatar, imgUrl, holder, holder);
                } else {
                    ivAvatar.setImageDrawable(ContextCompat.getDrawable(ivAvatar.getContext(), holder));
                }
            } else {
                // The cast relies on the avatar's parent being a RelativeLayout, which holds
                // because avatars sit in the RelativeLayout slots. The width wraps the icon, the
                // height is fixed, and the logged-in padding and circle background are removed.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                layoutParams.height = iconDp;
                ivAvatar.setLayoutParams(layoutParams);
                ivAvatar.setPadding(0, 0, 0, 0);
                ivAvatar.setBackground(null);
                loadIcon(ivAvatar, avatarIconUrl);
                // The white filter is set after loading the icon, so in festive mode the icon
                // shows white.
                if (AppThemeInstance.getInstance().isFestiveMode()) {
                    ivAvatar.setColorFilter(Color.WHITE);
                }
            }
        }
    }


    public final void loadWeatherIcon(ImageView imageView, NavListBean navItem) {
        // Keeps a reference to the image. B-or-Z editions get a white filter, and the C edition
        // uses a different weather icon loader from the others.
        ivWeather = imageView;
        if (EditionChecks.isEditionBOrZ()) {
            imageView.setColorFilter(Color.WHITE);
        }
        if (EditionChecks.isEditionC()) {
            WeatherUtils.loadTcWeatherIcon(imageView);
        } else {
            WeatherUtils.loadHfWeatherIcon(imageView, navItem);
        }
    }

    public final void loadHotWords() {
        // Runs the request on the IO scheduler and delivers the result on the main thread. The
        // request is tied to the context's lifecycle through RxLifecycleUtils.
        RetrofitManager.getInstance().create(NewsApiService.class).getHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> data) {
                        // Clears the old words first, so repeated loads do not stack them.
                        vfHotWords.removeAllViews();
                        if (data != null && data.size() > 0) {
                            vfHotWords.setVisibility(VISIBLE);
                            searchNavTopMiddle.setVisibility(GONE);
                            // A single word does not flip; two or more cycle through the flipper.
                            if (data.size() == 1) {
                                vfHotWords.stopFlipping();
                            } else {
                                vfHotWords.startFlipping();
                            }
                            // Replaces the ButterKnife click handler on the middle slot until
                            // resetNavItems puts click back. Clicks then open search with the word
                            // on screen, bypass the rapid-click guard and never reach listener.
                            rlyNavTopMiddle.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Always opens search with footer entry 0, whatever entry the
                                    // bar shows. The cast to TextView holds because only TextViews
                                    // are added to the flipper.
                                    AppNavigator.openSearchWithKey(AppThemeInstance.getInstance().getAppTheme().getFootList().get(0), 0, true, ((TextView) vfHotWords.getCurrentView()).getText().toString());
                                }
                            });
                            for (int i = 0; i < data.size(); i++) {
                                TextView textView = new TextView(context);
                                textView.setText(data.get(i));
                                textView.setTextSize(14);
                                textView.setTextColor(ContextCompat.getColor(context, R.color.color_hint));
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                textView.setSingleLine(true);
                                vfHotWords.addView(textView);
                            }
                        } else {
                            // A null or empty list hides the flipper and brings back the static
                            // search text.
                            vfHotWords.setVisibility(GONE);
                            searchNavTopMiddle.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Shows the scan, search or weather tool's word over its icon in the slot (the slot's text view, when it has one). */
    private void showToolWord(ViewGroup slot, String toolType) {
        // Every TextView child of the slot gets the word, not just the first one. Any tool type
        // other than scan, search or weather leaves the slot's text untouched.
        boolean scan = TextUtils.equals(toolType, AppTheme.ToolType.scan.name());
        boolean weather = TextUtils.equals(toolType, AppTheme.ToolType.weather.name());
        if (!scan && !weather && !TextUtils.equals(toolType, AppTheme.ToolType.search.name())) {
            return;
        }
        for (int i = 0; i < slot.getChildCount(); i++) {
            if (slot.getChildAt(i) instanceof TextView) {
                ((TextView) slot.getChildAt(i)).setText(scan ? R.string.client_scan : weather ? R.string.feed_weather : R.string.service_search);
                slot.getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }
}
