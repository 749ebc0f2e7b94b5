/*
 * Displays a channel as a web page on top of UrlFragment and adds floating back and share buttons
 * and page statistics. Loading is deferred: loadCurrentUrl does nothing, and onLazyLoadResume
 * either fetches a program share URL for one special channel or calls the base loader. Touches on
 * the web view show the share button and refresh the back state, and hideControlsTask hides both
 * buttons five seconds after the last touch up. Page appearance and disappearance are reported
 * with the web bean title whenever a channel was passed in the bundle.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.TouchEventCallback;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.web.WebViewTouchHandler;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.main.R;

import rx.ResultObserver;
import statistics.StatisticsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.api.EpgService;

import advert.EditionChecks;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import router.RouterHelper;

import io.reactivex.schedulers.Schedulers;
import advert.RxLifecycleUtils;

@Route(path = "/main/LinkChannelFragment")
public class LinkChannelFragment extends UrlFragment {
    /**
     * Read from the "channel" bundle entry; null turns off the special program lookup, the share
     * logo and the page statistics.
     */
    public ChannelBean channel;
    public ImageView shareButton;
    public ImageView backLinkImage;

    public static LinkChannelFragment newInstance(WebBean webBean) {
        return newInstance(webBean, false);
    }

    public static LinkChannelFragment newInstance(WebBean webBean, boolean withLeftBack) {
        return (LinkChannelFragment) RouterHelper
                .getInstance()
                .build("/main/LinkChannelFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("SHOW_LEFT_BACK", withLeftBack)
                .navigation();
    }

    /**
     * With page history the button acts as web back; on the first page it just hides itself.
     */
    private void handleBackClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backLinkImage != null) {
                backLinkImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addBackLinkButton() {
        // Only when EditionChecks.isEditionHOrG() holds is the custom button used; otherwise the
        // base version runs.
        if (EditionChecks.isEditionHOrG()) {
            // Returning early keeps repeated calls from adding a second button.
            if (backLinkImage != null) {
                return;
            }
            backLinkImage = new ImageView(attachedContext);
            backLinkImage.setImageResource(R.drawable.ic_back_link_channel);
            backLinkImage.setOnClickListener(this::handleBackClick);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), 0, 0);
            // -1 is RelativeLayout.TRUE, pinning the button to the top of the page container; it
            // starts hidden and hideControls hides it again.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

            pageContainer.addView(backLinkImage, params);
            backLinkImage.setVisibility(View.GONE);
        } else {
            super.addBackLinkButton();
        }
    }

    @Override
    public void applyUrlParams(String urlParams) {
        super.applyUrlParams(urlParams);
        // An "innerModule:" value hides both the web view and its progress bar.
        if (!TextUtils.isEmpty(urlParams) && urlParams.startsWith("innerModule:")) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // The share button needs both the showSideShareMenu=1 flag and showLeftBack; unlike the
        // back button, it starts visible until the first scheduled hide.
        if (!TextUtils.isEmpty(urlParams) && urlParams.contains("showSideShareMenu=1") && showLeftBack) {

            shareButton = new ImageView(attachedContext);
            shareButton.setImageResource(R.drawable.ic_share_home_channel);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareInfo newShareInfo = new ShareInfo();
                    // Without page share info, a fresh object is filled from the web view's
                    // current URL and either the custom title or the page title.
                    if (null == shareInfo) {
                        newShareInfo.setShareUrl(webView.getUrl());
                        if (TextUtils.isEmpty(customShareTitle)) {
                            newShareInfo.setShareTitle(webView.getTitle());
                        } else {
                            newShareInfo.setShareTitle(customShareTitle);
                        }

                    } else {
                        // Otherwise the stored shareInfo itself is reused and changed in place, so
                        // a filled-in URL and the channel logo stay on it for later shares.
                        newShareInfo = shareInfo;
                        if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                            shareInfo.setShareUrl(webView.getUrl());
                        }
                    }
                    if (channel != null) {
                        newShareInfo.setSharePic(channel.getLogo());
                    }
                    ShareUtils.getInstance().setShareListener(shareListener);
                    ShareUtils.getInstance().showShareDialogWithSize(mActivity, newShareInfo, false);
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // When isEditionHOrG holds, the button sits at the top end 20dp down; otherwise it
            // sits at the bottom end 20dp up.
            if (EditionChecks.isEditionHOrG()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                params.setMargins(0, SizeUtils.dp2px(20), 0, 0);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                params.setMargins(0, 0, 0, SizeUtils.dp2px(20));
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);

            pageContainer.addView(shareButton, params);
        }
    }

    @Override
    public void loadCurrentUrl() {
        // 加载由 onLazyLoadResume 负责
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Runs after the base reads its own entries; the channel may be absent, leaving this field
        // null.
        channel = (ChannelBean) bundle.getParcelable("channel");
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Only a channel with alias "lb" under isEditionHOrG fetches a single program (page 1,
        // size 1) and loads its share URL; every other case loads the stored URL at once.
        if (EditionChecks.isEditionHOrG() && channel != null && TextUtils.equals(channel.getAlias(), "lb")) {
            VodProgramListParams params = new VodProgramListParams();
            params.setPageNum(1);
            params.setPageSize(1);
            params.setProgramId("38cd433fa20640d79b3e633ac2d33545");
            RetrofitManager.getInstance()
                    .create(EpgService.class)
                    .request(params.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(attachedContext))
                    .subscribe(new ResultObserver<VodProgramListResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VodProgramListResult vodProgramListResult) {
                            // An unsuccessful or empty result, or a first item without a share
                            // URL, loads no URL here.
                            if (vodProgramListResult != null && vodProgramListResult.isSuccess()) {
                                List<VodProgramBean> list = vodProgramListResult.getList();
                                if (list != null && !list.isEmpty()) {
                                    VodProgramBean programBean = list.get(0);
                                    if (programBean != null && !TextUtils.isEmpty(programBean.getShareUrl())) {
                                        webBean.setUrl(programBean.getShareUrl());
                                        loadUrl(programBean.getShareUrl());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the stored URL is loaded by the base loader instead.
                            e.printStackTrace();
                            // Because this class's loadCurrentUrl does nothing, the base version
                            // is reached explicitly through super.
                            LinkChannelFragment.super.loadCurrentUrl();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            super.loadCurrentUrl();
        }
        // Statistics and the first hide are scheduled right away, before any asynchronous result
        // arrives.
        if (channel != null) reportPageAppear();
        webView.postDelayed(hideControlsTask, 5000);
        // The touch hooks are installed only when the web view's callback client is a
        // WebViewTouchHandler; otherwise only the first scheduled hide removes the buttons.
        if (this.webView.mWebViewCallbackClient instanceof WebViewTouchHandler) {
            ((WebViewTouchHandler) this.webView.mWebViewCallbackClient).setTouchListener(new TouchEventCallback() {
                @Override
                public boolean onTouchDown(MotionEvent event) {
                    // This hide stays pending only until touch up, which clears it and schedules a
                    // new one.
                    webView.postDelayed(hideControlsTask, 5000);
                    return false;
                }

                @Override
                public boolean onTouchUp(MotionEvent event) {
                    updateBackState(webView.canGoBack());
                    if (shareButton != null) shareButton.setVisibility(View.VISIBLE);
                    // removeCallbacks drops every pending hide, then one hide is scheduled five
                    // seconds after the touch up.
                    webView.removeCallbacks(hideControlsTask);
                    webView.postDelayed(hideControlsTask, 5000);
                    return false;
                }
            });
        }
    }

    /**
     * Kept as one Runnable instance so removeCallbacks can match and drop every copy that
     * postDelayed has queued.
     */
    public final Runnable hideControlsTask = LinkChannelFragment.this::hideControls;

    private void hideControls() {
        if (backLinkImage != null) backLinkImage.setVisibility(View.GONE);
        if (shareButton != null) shareButton.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (webView != null) {
            //登录成功更新数据
            webView.reload();
        }
    }

    /*
     *
     * 页面使用统计
     */

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (channel != null) reportPageDisappear();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (channel != null) reportPageAppear();

        // Resuming also runs reload without an event, so under isEditionC the information page is
        // refreshed each time the fragment comes back.
        reload(null);
    }

    @Override
    public void reload(RefreshEvent event) {
        super.reload(event);
        if (EditionChecks.isEditionC()) {
            // Only a page whose URL contains the h5-smart-information index path is reloaded;
            // other pages keep their state.
            if (webView != null && !TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("h5-smart-information/index.html#/?")) {
                webView.reload();
            }
        }
    }

    /**
     * Skipped when webBean is null; false tells trackPage the page is leaving, and
     * reportPageAppear passes true when it shows.
     */
    public final void reportPageDisappear() {
        if (webBean != null)
            StatisticsManager.getInstance().trackPage(false, webBean.getTitle());
    }

    public final void reportPageAppear() {
        if (webBean != null)
            StatisticsManager.getInstance().trackPage(true, webBean.getTitle());
    }
}
