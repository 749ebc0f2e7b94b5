/*
 * Pages through splash images in a ViewPager under one shared "skip N s" countdown, then reports
 * the outcome through PictureSplashEvent. newInstance stores a PictureSplashModeConfig as an
 * argument, and onCreate copies it into fields. onCreateView then builds the views and starts the
 * banner, so those fields must be set before the views exist. A single AdvTimeBtnRunable ticks
 * once per second and uses Handler messages to reschedule itself, advance the page or finish;
 * go2Index, stopTimer and onDestroyView cancel that loop. Item clicks, skip-label taps and a
 * resume after a click are forwarded to the host's callback.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.tools.ScreenSizeHelper;
import com.ixsafen.dznews.mvp.ui.widget.control.UITabViewPager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 单张图片启动页/横幅启动页 Fragment
 */
public class PictureSplashFragment extends Fragment implements ViewPager.OnPageChangeListener, BootBannerPagerAdapter.BannerItemListener, View.OnClickListener {


    private final static int MSG_WHAT_ADV_ALL_DISPLAYED = 0X7D1;
    private final static int MSG_WHAT_WELCOME_STAY_TIME_OUT = 0X7D4;
    private final static int MSG_WHAT_FUCNTION_GUIDE = 0X7D5;

    /**
     * Tick messages: run the runnable again after one second, run it again at once after a page
     * change, and advance the pager by one item.
     */
    private final static int MSG_WHAT_ADV_DIPLAY_1_SECS = 0X7D6;
    private final static int MSG_WHAT_CHANGE_PAGER = 0X7D7;
    private final static int MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH = 0X7D8;

    /**
     * Items and per-item countdown in use. When the config has no items, this is replaced by a
     * 3-second placeholder with an empty list.
     */
    private SplashPicture AdvSubs;
    /**
     * Fraction of the usable screen height left to the banner; the bottom band gets the rest.
     */
    private float ADV_PARENT_HEIGHT_PERCENT = 0.8f;
    private LinearLayout ll_point_container;
    private BootBannerPagerAdapter bootBannerPagerAdapter = null;
    private TagTextView tv_countDown;

    /**
     * Seconds left for the current page; reset to the per-item countdown at each page change.
     */
    private int mAdvShow = 3;
    /**
     * Starts at countdown times item count, is what the skip label shows, and drops by one per
     * tick.
     */
    private int mTotalAdvShow = 0; //总的倒计时时间
    /**
     * Index of the page the timer has moved to; incremented by MSG_WHAT_CHANGE_PAGER.
     */
    private int mBannerPosition = 0;
    private boolean hasGo2Index = false;
    private UITabViewPager mUiTabViewPager;
    /**
     * Last clicked item, or -1 before any click; onResume uses it to detect a return from the
     * clicked content.
     */
    private int mAdvClickedPos = -1;
    private PictureSplashEvent pictureSplashEvent = null;

    private RelativeLayout rl_bannerRoot;
    private RelativeLayout bottomViewLayout;
    private ImageView iv_bottom_logo;

    private PictureSplashModeConfig splashModeConfig;
    private boolean isFullScreen = false;
    private boolean openSkipOut = true;

    private int countDownViewLocation = 1;
    private int bottomImageLogoResId;
    private String bottomImageLogoUrl;

    /**
     * One runnable instance is reused so that removeCallbacks can cancel whichever scheduling is
     * pending.
     */
    private Runnable mAdvTimeRun = new AdvTimeBtnRunable();


    public PictureSplashFragment() {

    }

    /**
     * The config travels as a Serializable argument, so it comes back with the fragment's
     * arguments, and onCreate reads it from there.
     */
    public static PictureSplashFragment newInstance(PictureSplashModeConfig splashModeConfig) {

        PictureSplashFragment splashFragment = new PictureSplashFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("PictureSplashModeConfig",splashModeConfig);
        splashFragment.setArguments(bundle);

        return splashFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which relies on the fields this fills; without arguments a
        // default config is used.
        initBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
                            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.picture_splash_layout, container, false);

        initWidget(view);
        return view;
    }

    private void initBundleData(){

        if (getArguments() != null && getArguments().getSerializable("PictureSplashModeConfig") != null){

            splashModeConfig = (PictureSplashModeConfig) getArguments().getSerializable("PictureSplashModeConfig");

        }else {
            splashModeConfig = new PictureSplashModeConfig();
        }

        isFullScreen = splashModeConfig.isFullScreen();

        //设置splash列表,默认设置一个
        AdvSubs = splashModeConfig.getAdvs().getExtendList() != null && splashModeConfig.getAdvs().getExtendList().size() > 0 ? splashModeConfig.getAdvs() : new SplashPicture(3,new ArrayList<SplashExtendList>());

        countDownViewLocation = splashModeConfig.getCountDownViewLocation();

        ADV_PARENT_HEIGHT_PERCENT = splashModeConfig.getADV_PARENT_HEIGHT_PERCENT();

        bottomImageLogoResId = splashModeConfig.getBottomImageLogoResId();

        bottomImageLogoUrl = splashModeConfig.getBottomImageLogoUrl();

        openSkipOut = splashModeConfig.isOpenSkipOut();

    }

    /**
     * Finds the views, applies the config to them and ends by starting the banner, which schedules
     * the first tick.
     */
    private void initWidget(View view){

        rl_bannerRoot = (RelativeLayout) view.findViewById(R.id.rl_bannerRoot);
        ll_point_container = (LinearLayout) view.findViewById(R.id.ll_point_container);
        mUiTabViewPager = (UITabViewPager) view.findViewById(R.id.viewPager_banner);
        tv_countDown = (TagTextView) view.findViewById(R.id.ttvSkipAdv);

        // With skip-out off, the label is only made invisible and keeps its space. The tick never
        // shows it again because it checks openSkipOut first.
        if (openSkipOut){
            tv_countDown.setVisibility(View.VISIBLE);
        }else {
            tv_countDown.setVisibility(View.INVISIBLE);
        }

        tv_countDown.setOnClickListener(this);

        bottomViewLayout = (RelativeLayout) view.findViewById(R.id.rl_xhs_logo);
        iv_bottom_logo = (ImageView) view.findViewById(R.id.logo);

        // Full screen hides the bottom band. Otherwise the band is sized from
        // ADV_PARENT_HEIGHT_PERCENT and filled with the logo.
        if (isFullScreen){

            bottomViewLayout.setVisibility(View.GONE);
        }else {
            //默认显示底部
            bottomViewLayout.setVisibility(View.VISIBLE);
            reLayXhsLogHeight();
            setBottomImage();
        }

        setTvCountDown();

        mUiTabViewPager.addOnPageChangeListener(this);
        mUiTabViewPager.setScanScroll(false);
        // Keeps up to two pages on each side of the current one created.
        mUiTabViewPager.setOffscreenPageLimit(2);

        startBanner();


    }

    /**
     * Does nothing while the fragment is detached. Otherwise it builds the adapter, the dots and
     * the totals, then schedules the first tick one second out unless hasGo2Index is already set.
     */
    private void startBanner() {

        if (isAdded()) {
            List<SplashExtendList> banner = AdvSubs.getExtendList();
            //设置适配器
            bootBannerPagerAdapter = new BootBannerPagerAdapter(getActivity(), banner);
            bootBannerPagerAdapter.setBannerItemListener(this);
            mUiTabViewPager.setAdapter(bootBannerPagerAdapter);

            // ---- 标志位置处理
            drawIndicators(banner.size(),0);
            // ---- 初始化ViewPager
            mUiTabViewPager.setCurrentItem(0);
            // Example: countdown 3 with 2 items gives 6, the first value shown on the skip label.
            mTotalAdvShow = initTotalTime(AdvSubs);
            //广告显示时间
            if (!hasGo2Index) {
                mAdvShow = resetBannerShowTime(mBannerPosition);
                handler.postDelayed(mAdvTimeRun, 1000);
            }
        }
    }

    /**
     * 所有splash滚动的总时间
     */
    private int initTotalTime(SplashPicture advSubs){

        // A countdown of 0 counts as 1 second per item, matching resetBannerShowTime.
        int showTime = advSubs.getCountdown() == 0 ? 1 : advSubs.getCountdown();
        return showTime * advSubs.getExtendList().size();

    }

    /**
     * Rounds dp times screen density to the nearest pixel: 16 dp at density 3.0 gives 48.5, stored
     * as 48. When detached it assumes density 2 and truncates.
     */
    private int dip2px(float dpValue) {
        int px;
        if (getActivity() != null && isAdded()) {
            float scale = getActivity().getResources().getDisplayMetrics().density;
            px = (int) (dpValue * scale + 0.5f);
        } else {
            px = (int) (dpValue * 2f);
        }

        return px;
    }

    private void setTvCountDown() {
        // Reuses the label's existing RelativeLayout params, so the label must sit in a
        // RelativeLayout. The rules below are added to whatever the layout already set.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_countDown.getLayoutParams();
        lp.topMargin = dip2px(16);
        lp.bottomMargin = dip2px(16);

        // 0：左上，1：右上，2：左下，3：右下
        switch (countDownViewLocation) {
            case 0:
                lp.leftMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                break;
            case 1:
                lp.rightMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                break;
            case 2:
                lp.leftMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                break;

            case 3:
                lp.rightMargin = dip2px(10);

                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;

            // Any other value keeps only the 16 dp top and bottom margins and the layout's own
            // placement.
            default:

                break;
        }

        tv_countDown.setLayoutParams(lp);

        tv_countDown.changeWholeColorByResId(R.color.white_alpha_112,R.dimen.tag_stroke_width, R.color.black_alpha_128,R.dimen.tag_corner_radius , R.color.white_alpha_160);
        tv_countDown.update();

    }

    /**
     * Callbacks to the host: an item click, the countdown finishing, a resume after an item was
     * clicked, and a tap on the skip label.
     */
    public interface PictureSplashEvent{

        void handleSplashClick(SplashExtendList splashItem,int position);

        void finishTimeDown();

        void flashOnResume();

        void handleSkipOut();
    }

    /**
     * Each run handles one second. While the page has seconds left, it shows the total, counts
     * both values down and asks for another run in 1 s. Once the page is used up, it either
     * finishes on the last page or advances and restarts at once. Example with countdown 3 and 2
     * items: the label shows 6, 5, 4 on page one and 3, 2, 1 on page two, then the next run shows
     * 0 and finishes, about 7 s in all.
     */
    class AdvTimeBtnRunable implements Runnable {

        @Override
        public void run() {

            if (mAdvShow > 0) {

                if (openSkipOut && tv_countDown.getVisibility() != View.VISIBLE){
                    tv_countDown.setVisibility(View.VISIBLE);
                }

                tv_countDown.setText("跳过 " + mTotalAdvShow + " s");
                mAdvShow--;
                mTotalAdvShow--;
                //延时1秒发送
                handler.sendEmptyMessage(MSG_WHAT_ADV_DIPLAY_1_SECS);
            }else if(mUiTabViewPager.getCurrentItem() >= AdvSubs.getExtendList().size() - 1){//说明结束了
                tv_countDown.setText("跳过 " + mTotalAdvShow + " s");
                handler.sendEmptyMessage(MSG_WHAT_ADV_ALL_DISPLAYED);//直接跳转
            }else {// 显示下一页

                // The page change is queued before the 20 ms delayed tick, so the pager has moved
                // before the next page's first second is counted.
                mAdvShow = resetBannerShowTime(mBannerPosition);
                handler.sendEmptyMessage(MSG_WHAT_CHANGE_PAGER);
                // 20ms后继续倒计时
                handler.sendEmptyMessageDelayed(MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH, 20);

            }

            Timber.i("AdvTimeBtnRunable结束执行 ,mAdvShow==" + mAdvShow);
        }
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * fragment, and every timer step runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MSG_WHAT_ADV_ALL_DISPLAYED) {
                go2Index();
            } else if (msg.what == MSG_WHAT_WELCOME_STAY_TIME_OUT) {
                go2Index();
                hasGo2Index = true;
            } else if (msg.what == MSG_WHAT_FUCNTION_GUIDE) {

            } else if (msg.what == MSG_WHAT_ADV_DIPLAY_1_SECS) {

                handler.postDelayed(mAdvTimeRun, 1000);
            }else if (msg.what == MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH) {

                handler.post(mAdvTimeRun);

            }else if (msg.what == MSG_WHAT_CHANGE_PAGER) {

                // The bound check keeps a message past the last item from moving the pager, though
                // the position still increases.
                mBannerPosition++;
                if (mBannerPosition < AdvSubs.getExtendList().size()) {
                    mUiTabViewPager.setCurrentItem(mBannerPosition, true);
                }
            }
        }
    };


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dots in step with the page, whether the timer or another cause changed it.
        setCurrentIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void reLayXhsLogHeight() {

        if(isAdded()) {

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomViewLayout.getLayoutParams();

            int screenHeight = ScreenSizeHelper.getScreenHeightHasVirtualKey(getActivity());
            int virtualKeyHeight = ScreenSizeHelper.getHeightOfVirtualKey(getActivity());
            // The bottom band gets what the banner leaves of the height above the virtual keys.
            // With 1800 px usable and a percent of 0.8, that is about 360 px, and the cast drops
            // any fraction.
            float xhs_logo_height = (screenHeight - virtualKeyHeight) * (1 - ADV_PARENT_HEIGHT_PERCENT);

            lp.height = (int) xhs_logo_height;
            bottomViewLayout.setLayoutParams(lp);
            //强制重新布局
            bottomViewLayout.requestLayout();
        }
    }

    @Override
    public void onBannerClick(int position, SplashExtendList advBean) {

        if (advBean != null) {
            // Remembered so that onResume can restore this page and report flashOnResume after the
            // user returns.
            mAdvClickedPos = position;

            //处理点击事件
            if (pictureSplashEvent != null){
                pictureSplashEvent.handleSplashClick(advBean,position);
            }
        }
    }

    /**
     * 设置小圆点指示器状态普通：press
     *
     * @param currentPosition
     */
    private void setCurrentIndicator(int currentPosition) {
        // With one item or none, no dots exist to update; dots are matched to pages by child
        // order.
        int size = ll_point_container.getChildCount();
        if (size > 1) {

            for (int i = 0; i < size; i++) {
                ImageView point = (ImageView) ll_point_container.getChildAt(i);
                if (i == currentPosition) {
                    point.setImageResource(R.mipmap.ic_pager_indecator_press);
                } else {
                    point.setImageResource(R.mipmap.ic_pager_indecator_normal);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stops the timer before notifying the host, so no tick can report finishTimeDown
            // after the skip.
            case R.id.ttvSkipAdv:
                //enter mainActivity
                stopTimer();

                if (pictureSplashEvent != null){
                    pictureSplashEvent.handleSkipOut();
                }
                break;
        }


    }



    /**
     * Returns the per-item countdown with 0 treated as 1 second; the same value serves every page.
     */
    private int resetBannerShowTime(int advPos) {

        int showTime = AdvSubs.getCountdown();

        if(showTime == 0){
            showTime = 1;
        }

        return showTime;
    }

    /**
     * 画小圆点
     *
     * @param size
     */
    private void drawIndicators(int size, int defaultSelectId) {

        // A single item gets no dots. Otherwise old dots are cleared first, so a repeated call
        // does not add duplicates.
        if (size > 1) {

            ll_point_container.removeAllViews();

            // 根据图片的多少设置指示器的多少
            for (int i = 0; i < size; i++) {

                ImageView point = new ImageView(getActivity());
                // Child index and view id both equal the item index.
                point.setId(i);
                if (i == defaultSelectId) {
                    point.setImageResource(R.mipmap.ic_pager_indecator_press);
                } else {
                    point.setImageResource(R.mipmap.ic_pager_indecator_normal);
                }
                ll_point_container.addView(point);
            }

        }

    }

    /**
     * Cancels pending ticks before telling the host, so this run of the loop reports
     * finishTimeDown only once.
     */
    private void go2Index() {

        removeMsgs();

        if (pictureSplashEvent != null){
            pictureSplashEvent.finishTimeDown();
        }
    }

    /**
     * Clears the runnable and the three tick message codes, leaving any other messages in place.
     */
    private void removeMsgs() {
        handler.removeCallbacks(mAdvTimeRun);
        handler.removeMessages(MSG_WHAT_ADV_DIPLAY_1_SECS);
        handler.removeMessages(MSG_WHAT_CHANGE_PAGER);
        handler.removeMessages(MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH);
    }

    public PictureSplashEvent getPictureSplashEvent() {
        return pictureSplashEvent;
    }

    public void setPictureSplashEvent(PictureSplashEvent pictureSplashEvent) {
        this.pictureSplashEvent = pictureSplashEvent;
    }

    /**
     * fragemen 从不在表层的显示状态重新显示到表层 ，也会触发该函数,
     * 注意：fragemen被遮挡住的时候，依然回调该函数
     */
    @Override
    public void onResume() {

        // Stays -1 until an item is clicked, so the first resume after creation does nothing
        // extra. Later resumes move back to the clicked page and report flashOnResume.
        if (mAdvClickedPos != -1) {
            mUiTabViewPager.setCurrentItem(mAdvClickedPos);
            if (pictureSplashEvent != null){
                pictureSplashEvent.flashOnResume();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Drops every pending runnable and message, so no tick touches views that are being torn
        // down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    /**
     * Only cancels the loop: no callback is sent and the label keeps its last value.
     */
    public void stopTimer() {
        removeMsgs();
    }

    private void setBottomImage(){

        // A non-empty URL wins over the resource id; with neither, the image view is left as
        // inflated.
        if (TextUtils.isEmpty(bottomImageLogoUrl)){ //默认使用本地图片
            if (bottomImageLogoResId != 0){
                iv_bottom_logo.setImageResource(bottomImageLogoResId);
            }

        }else { //使用远程图片

            ImageLoader.with(getActivity())
                    .load(bottomImageLogoUrl).into(iv_bottom_logo);
        }
    }

}
