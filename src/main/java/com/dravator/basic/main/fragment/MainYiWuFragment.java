/*
 * Customizes the main news screen's title bar and channel list. setupTitleBar trims the theme's
 * top navigation and may add a weather entry. It also builds flash-news and scan buttons, each
 * with a word laid over it, and then applies the white style. Every channel load passes through
 * onChannelsLoaded, which appends a fixed channel for the user's stored bound street.
 * loadBoundStreetChannels refreshes that stored data from the server, or drops the channel when
 * logged out, and republishes through pushChannelList. Tapping flash fetches a channel JSON into
 * flashNewsList, and a single reused StyleCardDialog then shows that list.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.api.NewsApiService;
import app.api.UserApi;

import app.local.LocalDataManager;

import auth.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.main.R;

import advert.EditionChecks;
import advert.IntegralHelper;
import advert.NewsItemParser;
import advert.RxLifecycleUtils;
import advert.ThemeIconLoader;

import click.guard.DensityUtils;
import click.guard.StatusBarManager;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import dialog.StyleCardDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainYiWuFragment")
public class MainYiWuFragment extends MainWhiteFragment {

    public ImageView flashIcon;
    public ImageView scanIcon;
    /**
     * Theme color read in setupTitleBar; until then it is 0, so applyTitleAlpha would paint with
     * that value.
     */
    public int themeColor;
    public LinearLayout navTopMiddleLayout;
    public TextView searchHintText;
    public ImageView searchBoxIcon;
    public ImageView addChannelIcon;
    public StyleCardDialog flashNewsDialog;
    /**
     * Shared between requestFlashNewsListResultJson, which refills it, and showFlashNewsDialog,
     * which hands it to the dialog as its argument.
     */
    public ArrayList<NewsItemBean> flashNewsList = new ArrayList<>();

    private void onFlashClick(View v) {
        // The list is only filled and the dialog only shown once this request completes, so a
        // failed request shows nothing.
        requestFlashNewsListResultJson(String.format("https://content.example/json/channel/%s/list.json", "kuaixun"));
    }

    private void onScanClick(View v) {
        ScanUtils.Companion.scanHandleByApp(this);
    }

    private void showFlashNewsDialog() throws Exception {
        // One dialog instance is kept and given fresh arguments on each call.
        if (flashNewsDialog == null) {
            flashNewsDialog = new StyleCardDialog();
        }
        Bundle intent = new Bundle();
        intent.putParcelableArrayList("contentList", flashNewsList);
        flashNewsDialog.setArguments(intent);
        // Needs mContext to be an AppCompatActivity; the show is skipped while the dialog is
        // already showing or the activity is finishing.
        if (!flashNewsDialog.isShowing() && !((AppCompatActivity) mContext).isFinishing()) {
            flashNewsDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager());
        }
        flashNewsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The dialog's window exists only once shown, so the status-bar flags are applied
                // from the show callback and guarded against a null dialog.
                if (flashNewsDialog.getDialog() != null) {
                    StatusBarManager.getInstance().applyWindowFlags(flashNewsDialog.getDialog().getWindow());
                    StatusBarManager.getInstance().applyStatusBarStyle(flashNewsDialog.getDialog().getWindow());
                }
            }
        });
    }

    @Override
    public void setupTitleBar() {
        forceWhiteStatus = true;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        // Edits the theme's nav list in place before the theme is handed to
        // customTitleBar.setData. It keeps search entries and null entries, keeps logo entries
        // only when EditionChecks.hasLogoNav(), and removes everything else.
        List<NavListBean> navList = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
        if (navList != null) {
            Iterator<NavListBean> iterator = navList.iterator();
            while (iterator.hasNext()) {
                NavListBean bean = iterator.next();
                if (bean != null) {
                    if (!Objects.equals(bean.getToolType(), AppTheme.ToolType.search.name())) {
                        if (EditionChecks.hasLogoNav() && Objects.equals(bean.getToolType(), AppTheme.ToolType.logo.name())) {
                            continue;
                        }
                        iterator.remove();
                    }
                }
            }
        }
        // With weather enabled and no logo, a weather entry goes to index 0 so it comes before the
        // kept search entry.
        if (EditionChecks.hasWeatherNav() && !EditionChecks.hasLogoNav()) {
            NavListBean weatherBean = new NavListBean(AppTheme.ToolType.weather.name());
            weatherBean.setIcon("ignore");
            if (navList == null) {
                navList = new ArrayList<>();
            }
            navList.add(0, weatherBean);
        }
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
        customTitleBar.constrainLayout.setPadding((int) DensityUtils.dp2px(mContext, 11), customTitleBar.constrainLayout.getPaddingTop(), 0, customTitleBar.constrainLayout.getPaddingBottom());

        // These views must exist before applyWhiteStyle at the end, which tints flashIcon,
        // scanIcon and the search views and would fail on null.
        flashIcon = new ImageView(mContext);
        flashIcon.setOnClickListener(this::onFlashClick);
        ThemeIconLoader.setTintedIcon(flashIcon, "icon_home_flash.png");
        RelativeLayout.LayoutParams rightLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(36));
        rightLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightLayoutParam.setMargins(SizeUtils.dp2px(6), 0, 0, 0);

        // The word is added after the icon and copies its layout rules with a wrapping height, so
        // it sits centred over the icon within the same 36 dp row; the stock right icon is hidden.
        customTitleBar.rlyNavTopRight2.addView(flashIcon, rightLayoutParam);
        RelativeLayout.LayoutParams flashWordParam = new RelativeLayout.LayoutParams(rightLayoutParam);
        flashWordParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customTitleBar.rlyNavTopRight2.addView(toolWord(R.string.feed_flash), flashWordParam);
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);

        navTopMiddleLayout = customTitleBar.llyNavTopMiddle;
        scanIcon = new ImageView(mContext);
        scanIcon.setOnClickListener(this::onScanClick);
        ThemeIconLoader.setIconResource(scanIcon, "icon_home_scan.png");
        LinearLayout.LayoutParams iconLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLayoutParam.setMarginEnd(SizeUtils.dp2px(12));
        iconLayoutParam.setMarginStart(SizeUtils.dp2px(8));
        // The scan icon and its centred word share one FrameLayout slot, which is appended to the
        // middle layout with 8 dp start and 12 dp end margins.
        FrameLayout scanSlot = new FrameLayout(mContext);
        scanSlot.addView(scanIcon);
        scanSlot.addView(toolWord(R.string.client_scan), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        navTopMiddleLayout.addView(scanSlot, iconLayoutParam);
        searchBoxIcon = customTitleBar.ivSearchBox;
        searchHintText = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);
        applyWhiteStyle();
    }

    /** A tool's word on a dark chip, laid over its icon's middle (it takes no taps). */
    private TextView toolWord(int word) {
        TextView view = new TextView(mContext);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(9);
        view.setBackgroundColor(0xCC000000);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onChannelsLoaded(List<ChannelBean> channelList) {
        // Runs on every channel load, so the bound-street channel is rebuilt from local data each
        // time and the daily report is sent each time a named street is stored.
        if (UserSession.getInstance().hasUserId()) {
            BindRankModularData boundStreet = new LocalDataManager(mContext).getBoundStreet();
            if (boundStreet != null && !TextUtils.isEmpty(boundStreet.getRankModilarName())) {
                ChannelBean boundStreetChannel = new ChannelBean();
                boundStreetChannel.setId(boundStreet.getRankModilarId());
                boundStreetChannel.setName(boundStreet.getRankModilarName());
                boundStreetChannel.setLongCode("CHANNEL_CODE_USER_BOUND_STREET");
                boundStreetChannel.setAlias(boundStreet.getAlias());
                boundStreetChannel.setSourceType("");
                // Built as a fixed channel carrying the marker long code that
                // insertBoundStreetChannel and loadBoundStreetChannels search for.
                boundStreetChannel.setIsFixed(1);
                insertBoundStreetChannel(boundStreetChannel, channelList);
                IntegralHelper.reportDailyLiving(boundStreet.getRankModilarConfigId());
            }
        }
        // The edited list goes to super, so the bound street is part of what the base class shows.
        super.onChannelsLoaded(channelList);
    }

    // Replaces any existing bound-street channel with the given one.
    public final void insertBoundStreetChannel(ChannelBean boundStreetChannel, List<ChannelBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (boundStreetChannel != null) {
            // Every entry whose long code contains the marker is removed, and only then is the new
            // one appended at the end. For example, [A, street-old, B] becomes [A, B, street-new].
            // A null channel leaves the list untouched.
            for (ListIterator<ChannelBean> iterator = list.listIterator(); iterator.hasNext(); ) {
                ChannelBean channelBean = iterator.next();
                if (channelBean.getLongCode().contains("CHANNEL_CODE_USER_BOUND_STREET")) {
                    iterator.remove();
                }
            }
            list.add(boundStreetChannel);
        }
    }

    @Override
    public void applySelectedState(boolean notBottomMode) {
        // Styles are switched only on a real change. titleAlpha is floored to 0 or 1 by
        // applyTitleAlpha, so when it already matches the target style the call returns early.
        if (notBottomMode && !isDarkStatus && !isNoWhiteState) {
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
    }


    @Override
    public void handleChannelResult(ChannelListResult channelListResult) {
        super.handleChannelResult(channelListResult);
        if (UserSession.getInstance().hasUserId()) {
            LocalDataManager localDataManager = new LocalDataManager(mContext);
            BindRankModularData data = localDataManager.getBoundStreet();
            // The server is asked again only when nothing is stored or the stored state equals 3.
            if (data == null || data.getState() == 3) {
                loadBoundStreetChannels();
            }
        }
    }

    public final void loadBoundStreetChannels() {
        if (mChanneListResult != null) {
            // Records the alias of the channel on the current page before the list may be rebuilt.
            pendingChannelAlias = mChanneListResult.getList().get(viewPager.getCurrentItem()).getAlias();
        }
        if (!UserSession.getInstance().hasUserId()) {
            if (mChanneListResult == null) {
                return;
            }
            List<ChannelBean> channelList = mChanneListResult.getList();
            if (channelList == null) {
                return;
            }
            // Logged out: only the first marked channel is removed before republishing. When none
            // is found, nothing changes.
            for (ListIterator<ChannelBean> iterator = channelList.listIterator(); iterator.hasNext(); ) {
                ChannelBean channelBean = iterator.next();
                if (channelBean.getLongCode().contains("CHANNEL_CODE_USER_BOUND_STREET")) {
                    iterator.remove();
                    pushChannelList(channelList);
                    return;
                }
            }
            return;
        }
        RetrofitManager.getInstance()
                .create(UserApi.class)
                .getUserBindInfo(new BaseParam().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(mActivity))
                .subscribe(new Observer<BindRankModularData>() {

                    @Override
                    public void onNext(BindRankModularData result) {
                        // Logged in: a non-null result is saved first, then the current list is
                        // republished. onChannelsLoaded then reads the saved data and re-inserts
                        // the bound-street channel. An error or null result changes nothing.
                        if (result != null) {
                            LocalDataManager localDataManager = new LocalDataManager(mContext);
                            localDataManager.saveBoundStreet(result);
                            if (mChanneListResult != null) {
                                pushChannelList(mChanneListResult.getList());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public final void pushChannelList(List<ChannelBean> channelList) {
        // Rebuilds the navigator after the list has passed through onChannelsLoaded, so the
        // bound-street channel and the tabs stay in step.
        onChannelsLoaded(channelList);
        setupNavigator();
    }

    @Override
    public void updateChannelTitleAlpha(float alpha) {
    }

    @Override
    public void applyTitleAlpha(float alpha) {
        // Floors the incoming alpha, so 0.0 up to 0.99 gives 0 (transparent) and 1.0 gives full
        // themeColor; no partial fade is drawn.
        this.titleAlpha = (float) Math.floor(alpha);
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, titleAlpha));
    }

    @Override
    public void applyTransparentStyle() {
        super.applyTransparentStyle();
        addChannelIcon.setColorFilter(Color.WHITE);
    }

    @Override
    public void applyWhiteStyle() {
        super.applyWhiteStyle();
        addChannelIcon.setColorFilter(Color.WHITE);
        // Every title-bar icon is tinted white, and the search box gets the dark background with
        // semi-white hint and icon.
        flashIcon.setColorFilter(Color.WHITE);
        scanIcon.setColorFilter(Color.WHITE);
        ImageView weatherIcon = customTitleBar.ivWeather;
        if (weatherIcon != null) {
            weatherIcon.setColorFilter(Color.WHITE);
        }
        navTopMiddleLayout.setBackgroundResource(R.drawable.feed_nav_search_bg_dark);
        searchHintText.setTextColor(ContextCompat.getColor(mContext, R.color.white_p60));
        searchBoxIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white_p40));
        searchBoxIcon.setImageResource(R.mipmap.ic_yiwu_search_white);
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        super.onLoginChangedEvent(event);
        // Reloading after a login change adds the bound street when logged in and removes it when
        // logged out.
        loadBoundStreetChannels();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBindStreetEvent(BindStreetEvent bindStreetEvent) {
        // Republishing the current list makes onChannelsLoaded pick up the bound street most
        // recently saved to local storage.
        if (bindStreetEvent != null && mChanneListResult != null) {
            pushChannelList(mChanneListResult.getList());
        }
    }

    @Override
    public void setStatusMode(boolean notBottomMode) {
        // The status bar mode is set the same way whatever notBottomMode is.
        StatusBarUtils.setStatusBarMode(mActivity);
    }

    public void requestFlashNewsListResultJson(String channelJsonUrl) {
        RetrofitManager.getInstance().create(NewsApiService.class).streamBaseUrlBody(channelJsonUrl)
                .subscribeOn(Schedulers.io()).map(NewsItemParser::parseNewsContentResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(this)).doOnComplete(this::showFlashNewsDialog)
                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        // Runs before doOnComplete's action, so the dialog always receives the
                        // list refilled here.
                        List<NewsItemBean> list = newsContentResult.getList();
                        flashNewsList.clear();
                        // keep at most the first five items
                        if (list != null && !list.isEmpty()) {
                            // For example, 8 items keep indices 0 to 4. A null or empty list
                            // leaves flashNewsList empty, and the dialog is still shown.
                            if (list.size() > 5) {
                                flashNewsList.addAll(list.subList(0, 5));
                            } else {
                                flashNewsList.addAll(list);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    public void resetChannelPosition() {
        selectPage(currentPageIndex);
        // The bounds check keeps an index such as -1 or fragments.size() from reaching get().
        if (fragments != null && !fragments.isEmpty() && currentPageIndex >= 0 && currentPageIndex < fragments.size()) {
            Fragment f = fragments.get(currentPageIndex);
            if (f instanceof BaseNewsListFragment) {
                ((BaseNewsListFragment) f).scrollToTop();
                if (customTitleBar != null) {
                    // The transparent background is posted 10 ms later, not set at once.
                    customTitleBar.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            customTitleBar.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }, 10);
                }
            }
        }
    }
}
