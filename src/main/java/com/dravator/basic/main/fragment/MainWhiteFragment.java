/*
 * Fades the main title bar between a clear look over a carousel and an opaque one as page content
 * scrolls. Scroll fractions arrive as ScrollAlphaEvent on the main thread and are applied only
 * while the pager shows currentPageIndex; otherwise they are kept in scrollAlpha and replayed when
 * that page is selected again. titleAlpha records the last applied alpha (0 clear, 1 opaque) and
 * lets applySelectedState skip repeated work. Carousel color events recolor carouselBg or toggle
 * isNoWhiteState. Most logic is skipped unless isFragmentEnabled, and subclasses restyle through
 * applyWhiteStyle, applyTransparentStyle, applyStateStyle and onScrollOffset.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.utils.EventUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import click.guard.ColorUtils2;
import click.guard.LogUtil2;
import click.guard.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import advert.FeatureUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class MainWhiteFragment extends MainFragment {

    @BindView(R2.id.title_bar_bg)
    public View carouselBg;
    /**
     * Last alpha given to applyTitleAlpha; 0.01 and 0.1 are set elsewhere only so the next
     * applySelectedState matches neither 0 nor 1 and restyles.
     */
    public float titleAlpha = 0;
    public float scrollAlpha = 0;

    /**
     * Title views by tab position, created once in setupNavigator and kept across navigator
     * rebuilds.
     */
    public List<Main2ChannelTitleView> channelTitleViews;

    @Override
    public void setupExtras() {
        super.setupExtras();
        // Festive mode fixes the carousel backgrounds and registers no carousel observer.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            setupCarouselStyle();
        } else {
            if (!isFragmentEnabled()) {
                return;
            }
            carouselColorObserver = new Function1<CarouselColorStateEvent, Unit>() {
                @Override
                public Unit invoke(CarouselColorStateEvent carouselColorStateEvent) {
                    if (carouselColorStateEvent != null && customTitleBar != null) {
                        // Integer.MAX_VALUE carries a no-white state change instead of a color. On
                        // a change, titleAlpha 0.1 defeats both early returns, so
                        // applySelectedState(false) applies the opaque style (or the white one if
                        // forced) and sets the status bar, then the navigator is rebuilt.
                        if (carouselColorStateEvent.getCarouselColor() == Integer.MAX_VALUE) {
                            if (isNoWhiteState != carouselColorStateEvent.isNoWhiteState()) {
                                isNoWhiteState = carouselColorStateEvent.isNoWhiteState();
                                titleAlpha = 1f / 10;
                                applySelectedState(false);
                                onNormalPage();
                            }
                        } else {
                            carouselBg.setBackgroundColor(carouselColorStateEvent.getCarouselColor());
                        }
                    }
                    return null;
                }
            };
            EventUtils.observe(carouselColorObserver);

        }

    }

    private Function1<CarouselColorStateEvent, Unit> carouselColorObserver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops carousel events from touching views of a destroyed layout.
        if (carouselColorObserver != null) {
            EventUtils.unobserve(carouselColorObserver);
            carouselColorObserver = null;
        }
    }

    public final void setupCarouselStyle() {
        customTitleBar.constrainLayout.setBackgroundResource(R.drawable.status_bar_bg);
        customTitleBar.llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
        // Forcing white makes isWhiteTitle true and applySelectedState always choose the white
        // style.
        forceWhiteStatus = true;
    }

    @Override
    public void setupViewPager() {
        super.setupViewPager();
        // Added after the parent's pager setup, alongside any listener the parent registers.
        viewPager.addOnPageChangeListener(pageChangeListener2);
    }

    public boolean forceWhiteStatus;
    public boolean isNoWhiteState;

    @Override
    public boolean isWhiteTitle() {
        if (!isFragmentEnabled()) {
            return super.isWhiteTitle();
        }
        // A title counts as white on the selected page only while scrolling hasn't made it dark
        // and no carousel asked for no-white.
        final boolean isTargetWhiteStatus = viewPager.getCurrentItem() == currentPageIndex && !isDarkStatus && !isNoWhiteState;
        return super.isWhiteTitle() || isTargetWhiteStatus || forceWhiteStatus;
    }

    @Override
    public void onTitleViewCreated(Main2ChannelTitleView view, int position) {
        super.onTitleViewCreated(view, position);
        if (!isFragmentEnabled()) {
            return;
        }
        // Start colors are white tones; end colors are night-mode greys or the theme's default and
        // theme colors. updateChannelTitleAlpha later hands each view the scroll alpha.
        final int selectedStartColor = ContextCompat.getColor(mContext, R.color.white_p60);
        final int selectedEndColor = ContextCompat.getColor(mContext, R.color.white);
        view.setNormalStartColor(selectedStartColor);
        view.setSelectedStartColor(selectedEndColor);

        int normalColor;
        int selectedColor;
        if (ThemeManager.getInstance().isNightMode()) {
            normalColor = getResources().getColor(R.color.color_99);
            selectedColor = getResources().getColor(R.color.color_dd);
        } else {
            normalColor = ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
            selectedColor = AppThemeInstance.getInstance().getThemeColorRes();
        }
        view.setNormalEndColor(normalColor);
        view.setSelectedEndColor(selectedColor);

        // Replaces an existing non-null entry at position, otherwise appends: with 3 entries,
        // position 1 is replaced and position 3 is added at index 3; a null slot leads to an
        // append at the end.
        if (channelTitleViews.size() >= position + 1 && channelTitleViews.get(position) != null) {
            channelTitleViews.set(position, view);
        } else {
            channelTitleViews.add(view);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollAlphaEvent event) {
        if (event == null || mChannelBeans == null || viewPager == null) {
            return;
        }
        if (!isFragmentEnabled()) {
            return;
        }
        // The current item must be a valid index into mChannelBeans.
        final ChannelBean currentChannelBean = mChannelBeans.get(viewPager.getCurrentItem());
        if (currentChannelBean == null) {
            return;
        }
        scrollAlpha = event.getAlpha();
        LogUtil2.info("white-alpha: " + scrollAlpha);
        // Off the selected page the value is only stored, to be replayed by pageChangeListener2.
        if (viewPager.getCurrentItem() == currentPageIndex) {
            onTitleScroll(scrollAlpha);
        }
    }

    public int currentPageIndex = -1;

    @Override
    public void selectPage(int position) {
        // Updated before super so any callbacks from the parent's selection already see the new
        // index.
        currentPageIndex = position;
        super.selectPage(position);
    }

    @Override
    public void onNormalPage() {
        super.onNormalPage();
        if (!isFragmentEnabled()) {
            return;
        }
        // A fresh navigator is built each time; post defers selecting the current page, with zero
        // scroll offset, until the indicator's queued work has run.
        final CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(navigator);
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                final int selectedIndex = viewPager.getCurrentItem();
                navigator.onPageSelected(selectedIndex);
                navigator.onPageScrolled(selectedIndex, 0, 0);
            }
        });
    }

    public void onScrollOffset(float alpha) {
    }

    public void applySelectedState(boolean selected) {
        // && binds tighter than ||, so forceWhiteStatus alone picks the white style. titleAlpha 0
        // after applyWhiteStyle gives a light status bar, 1 after applyTransparentStyle a dark
        // one.
        if (selected && !isDarkStatus && !isNoWhiteState || forceWhiteStatus) {
            if (titleAlpha == 0) {
                return;
            }
            applyWhiteStyle();
        } else {
            if (titleAlpha == 1) {
                return;
            }
            applyTransparentStyle();
        }
        setStatusMode(titleAlpha == 0);
    }

    public void applyStateStyle(boolean dark) {
    }

    public boolean isDarkStatus;

    public void applyTitleAlpha(float alpha) {
        this.titleAlpha = alpha;
        // ColorUtils takes a 0..1 alpha here: 0 leaves the bar clear and 1 paints the opaque
        // background color.
        customTitleBar.setBackgroundColor(
                ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.color_bg_ff_1d1d1e), alpha));
    }

    public void updateChannelTitleAlpha(float alpha) {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView channelTitleView : channelTitleViews) {
            channelTitleView.applyColorTransition(alpha);
        }
    }

    public boolean isFragmentEnabled() {
        return FeatureUtil.isNotMainFlavor();
    }

    public void onTitleScroll(float alpha) {
        if (!isFragmentEnabled()) {
            return;
        }
        if (isNoWhiteState) {
            return;
        }
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            return;
        }
        applyTitleAlpha(alpha);
        updateChannelTitleAlpha(alpha);
        // With alpha 0.3 the status bar goes light and isDarkStatus false; with 0.8 it goes dark
        // and isDarkStatus true, which then blocks the white style in isWhiteTitle and
        // applySelectedState.
        final boolean lightMode = alpha < 0.5;
        applyStateStyle(lightMode);
        onScrollOffset(alpha);
        setStatusMode(lightMode);
        isDarkStatus = !lightMode;
    }

    public void resetChannelTitles() {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView channelTitleView : channelTitleViews) {
            channelTitleView.applyTextColor();
        }
    }

    public void setStatusMode(boolean lightMode) {
        if (mActivity == null) {
            return;
        }
        if (lightMode) {
            StatusBarUtils.setLightMode(mActivity);
        } else {
            StatusBarUtils.setDarkMode(mActivity);
        }
    }

    /**
     * The opaque look, full background alpha; applyWhiteStyle is its clear counterpart with alpha
     * 0.
     */
    public void applyTransparentStyle() {
        applyTitleAlpha(1);
    }

    @Override
    public void setupNavigator() {
        super.setupNavigator();
        if (channelTitleViews == null) {
            channelTitleViews = new ArrayList<>();
        }
    }

    public void applyWhiteStyle() {
        applyTitleAlpha(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_white;
    }

    public final ViewPager.OnPageChangeListener pageChangeListener2 = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (!isFragmentEnabled()) {
                return;
            }
            // The full-screen short video channel hides carouselBg and sets titleAlpha 0.01 so the
            // next applySelectedState restyles.
            if (TextUtils.equals(mChannelBeans.get(position).getAlias(), "smallvideo_fullscreen")) {
                titleAlpha = 0.01f;
                carouselBg.setVisibility(View.INVISIBLE);
            } else {
                carouselBg.setVisibility(View.VISIBLE);
                // Elsewhere the style follows whether this position is the selected page; that
                // page replays the stored scroll alpha, and any other has applyTextColor rerun on
                // its channel titles.
                applySelectedState(position == currentPageIndex);
                if (position == currentPageIndex) {
                    onTitleScroll(scrollAlpha);
                } else {
                    resetChannelTitles();
                }
            }
        }
    };

    @Override
    public void selectTab(int position) {
        super.selectTab(position);
        // Runs the page styling directly, so it applies even when the pager reports no selection
        // for this tab.
        pageChangeListener2.onPageSelected(position);
    }

    @Override
    public IPagerIndicator createIndicator() {
        return null;
    }
}
