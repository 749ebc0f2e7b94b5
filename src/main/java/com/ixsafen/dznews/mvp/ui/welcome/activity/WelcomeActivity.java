/*
 * Shows the launch screen, then leaves it for the next page. onCreate keeps the launching intent's
 * extras, lets WelcomePresenter run initApp, and calls startSplash. When there is no usable splash
 * data, startSplash shows a static bottom image and posts a delayed skip. Otherwise it gives a
 * PictureSplashModeConfig and a PictureSplashEvent callback to SplashBehaviourManager. The
 * countdown-end, skip-button and return-after-click callbacks all call skip(), which opens the
 * next route with the saved extras and finishes this activity. onResume and onPause re-arm or
 * cancel the delayed skip.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.welcome.WelcomePresenter;
import com.ixsafen.dznews.mvp.ui.welcome.splash.PictureSplashFragment;
import com.ixsafen.dznews.mvp.ui.welcome.splash.PictureSplashModeConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashBehaviourManager;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashExtendList;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashView;

@Route(path = "/welcome/WelcomeActivity")
public class WelcomeActivity extends Activity implements WelcomeContract.View {

    private ImageView mBottomView;
    private SplashView mSplashView;
    private SplashBehaviourManager splashBehaviourManager;
    /**
     * Extras of the launching intent, or null when the intent had none; passed unchanged to
     * whichever page skip() opens.
     */
    private Bundle HWPushBundle;
    /**
     * Set only on the fallback path of startSplash, so onResume and onPause use a non-null value
     * to tell that path from the picture splash.
     */
    private Runnable mSkipRunnable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去处理华为通道推送带的参数
        setContentView(R.layout.activity_welcome);

        // Must run before startSplash, because any path that reaches skip() forwards HWPushBundle.
        handleGetuiInfo(getIntent());
        WelcomePresenter mPresenter = new WelcomePresenter(this,this);
        mPresenter.initApp(this);

        mBottomView = (ImageView) findViewById(R.id.splash_main_bottom);
        mSplashView = (SplashView) findViewById(R.id.flashContent);

        startSplash();

    }

    private void handleGetuiInfo(Intent intent){

        if (intent != null){
            HWPushBundle = intent.getExtras();
        }

    }

    private void startSplash() {

        SplashPicture splashPicture = DUtils.getSplashData(this);
        // 没有可用的启动图时显示底图并延时跳转
        if (splashPicture == null || splashPicture.getCountdown() == 0 || splashPicture.getExtendList() == null || splashPicture.getExtendList().size() == 0) {
            mBottomView.setVisibility(View.VISIBLE);
            mSkipRunnable = new Runnable() {
                @Override
                public void run() {
                    skip();
                }
            };
            mSplashView.postDelayed(mSkipRunnable, 1200);
            return;
        }

        PictureSplashModeConfig mPictureSplashModeConfig = new PictureSplashModeConfig();
        mPictureSplashModeConfig.setAdvs(splashPicture);
        mPictureSplashModeConfig.setFullScreen(false);
        mPictureSplashModeConfig.setOpenSkipOut(true);
        // Not full screen, so the fragment shows its bottom band with this local logo unless the
        // config carries a logo URL. The skip label is enabled.
        mPictureSplashModeConfig.setBottomImageLogoResId(R.mipmap.splash_main_bottom);

        splashBehaviourManager = new SplashBehaviourManager();
        splashBehaviourManager.bindSplashView(mSplashView)
                .bindConfig(mPictureSplashModeConfig)
                .bindPictureSplashEvent(new PictureSplashFragment.PictureSplashEvent() {
                    @Override
                    public void handleSplashClick(SplashExtendList splashItem, int position) {
                        SimpleNews mSimpleNews = new SimpleNews();
                        mSimpleNews.setTemplate(splashItem.getTemplate());
                        mSimpleNews.setLinkUrl(splashItem.getLinkUrl());
                        mSimpleNews.setId(splashItem.getContentId());
                        // When PageSkip returns true, the countdown is halted so it cannot report
                        // finishTimeDown while the opened page is showing. On coming back, the
                        // fragment's onResume reports flashOnResume, which also leads to skip().
                        boolean shouldStopTimer = PageSkip.skipNewsDetailPage(WelcomeActivity.this,mSimpleNews);
                        if (shouldStopTimer) {
                            splashBehaviourManager.stopTimer();
                        }
                    }

                    @Override
                    public void finishTimeDown() {
                        skip();
                    }

                    @Override
                    public void flashOnResume() {
                        skip();
                    }

                    @Override
                    public void handleSkipOut() {
                        skip();
                    }
                }).startSplash(17);

        mSplashView.setVisibility(View.VISIBLE);

    }

    /**
     * Chooses the guide route or the main route and opens it with HWPushBundle. Both branches ask
     * PageSkip to finish this activity afterwards.
     */
    private void skip() {
        boolean toGuide = DUtils.getIsFirstEnter(this) && "4".equals("1");
        if (toGuide) {
            goGuidePage();
        } else {
            gotoIndex();
        }
    }

    private void gotoIndex() {

        PageSkip.startActivity(this,"/main/mainActivity",HWPushBundle);
        PageSkip.finishActivity(this);
    }

    private void goGuidePage() {

        PageSkip.startActivity(this,"/welcome/GuideActivity",HWPushBundle);
        PageSkip.finishActivity(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the fallback path has a runnable. Removing it first avoids two pending skips, and
        // reposting restarts the full 1200 ms after each resume, including the first resume after
        // onCreate.
        if (mSkipRunnable != null) {
            mSplashView.removeCallbacks(mSkipRunnable);
            mSplashView.postDelayed(mSkipRunnable, 1200);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending skip so a paused launch screen does not open the next page from this
        // runnable.
        if (mSkipRunnable != null) {
            mSplashView.removeCallbacks(mSkipRunnable);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
