/*
 * Shows one news article in a web view, using the ArticleDetailResult passed in the fragment
 * arguments. initWidget stores the host activity and calls initArticle; initArticle sets up the
 * float button and the JS bridge item, then loadContent loads the URL and applies its query flags
 * to the title bar, status bar and progress bar. When the host is a NewsDetailActivity, load
 * errors, page-finished events, title bar changes and JS bridge share and visit-count calls are
 * passed on to it. The pageFinished flag holds in-app navigation back until the first page has
 * finished loading.
 */
package com.dravator.basic.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.ViewClickUtils;
import com.dravator.basic.core.widget.web.LocalHtmlManager;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.basic.news.detail.NewsDetailActivity;

import advert.EditionChecks;
import advert.FeatureUtil;

import click.guard.ToastUtils2;

import router.RouterHelper;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.annotation.NonNull;

@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment {

	/**
	 * Float button that opens the recommendation list; its visibility is set in initArticle.
	 */
	@BindView(R2.id.btn_float)
	public ImageView mFloatView;
	@BindView(R2.id.base_layout)
	public RelativeLayout pageContainer;

	/**
	 * Set by initArticle from the arguments and null before that; loadContent and
	 * openRecommendList read it without a null check.
	 */
	public ArticleDetailResult articleDetail;
	/**
	 * Stays false until the first onWebViewPageFinished, then stays true; shouldNavigateInApp
	 * returns it.
	 */
	public boolean pageFinished;

	/**
	 * Opens the recommendation list route, passing the article id and the whole article as a
	 * parcelable.
	 */
	private void openRecommendList(View view) {
		RouterHelper.getInstance().build("/subscribe/webDetailRecommendList")
				.withString("contentId", articleDetail.getId())
				.withParcelable("result", articleDetail)
				.navigation();
	}

	public static NewsDetailFragment newInstance(ArticleDetailResult articleDetail) {
		NewsDetailFragment f = (NewsDetailFragment) RouterHelper.getInstance().build(
				"/news/NewsDetailFragment").withParcelable("article_detail_result", articleDetail)
				.navigation();
		return f;
	}

	@Override
	public boolean shouldSkipResize() {
		// True only when the host is a NewsDetailActivity whose isNrrNews() is true; any other
		// host gets false.
		return activity instanceof NewsDetailActivity && ((NewsDetailActivity) activity).isNrrNews();
	}

	@Override
	public void onReceivedLoadError() {
		super.onReceivedLoadError();
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity)activity).onWebViewPageError();
		}
	}

	@Override
	public boolean shouldNavigateInApp() {
		return pageFinished;
	}

	/**
	 * Null or empty URLs do nothing. A media convergence URL always hides the progress bar.
	 * hideTopView equal to "1" calls hideTitleBar(false), and any other value calls
	 * hideTitleBar(true). The status bar fit happens only when the hideTopView key is present. For
	 * example, "...?hideTopView=1&showStatusBar=1" calls hideTitleBar(false) and then
	 * fitStatusBar. The lower-case "showstatusbar=1" counts only when
	 * EditionChecks.isEditionWOrX() is false.
	 */
	public void handleUrlParams(String url) {
		if (!TextUtils.isEmpty(url)) {
			if (LocalHtmlManager.INSTANCE.isMediaConvergenceUrl(url)) {
				hideProgressBar();
			}
			HashMap<String, String> urlParams = parseQueryParams(url);
			for (String key : urlParams.keySet()) {
				String value = urlParams.get(key);
				if (TextUtils.equals(key, "hideTopView")) {
					if (TextUtils.equals("1", value)) {
						hideTitleBar(false);
					} else {
						hideTitleBar(true);
					}
					// Matches against the whole URL string, not the parsed map, so the flag counts
					// wherever it appears in the URL.
					if (url.contains("showStatusBar=1") || (!EditionChecks.isEditionWOrX() && url.contains("showstatusbar=1"))) {
						StatusBarUtils.fitStatusBar(attachedContext, pageContainer);
					}
				} else if (TextUtils.equals(key, "hideProgressBar") && TextUtils.equals("1", value)) {
					hideProgressBar();
				}
			}
		}
	}

	/**
	 * If the arguments hold no article, it returns before loading anything, so the web view stays
	 * empty. A link type of 0 turns on the newspaper reset and hides the float button. Any other
	 * link type shows the button, but only if there are related news or topics; otherwise its
	 * layout visibility is left as is.
	 */
	public void initArticle() {
		articleDetail = getArguments().getParcelable("article_detail_result");
		if (articleDetail == null) {
			return;
		}
		setNewPaperReset(articleDetail.getLinkType() == 0);

		if (articleDetail.getRelateNews().size() > 0 || articleDetail.getRelateTopic().size() > 0) {
			mFloatView.setVisibility(articleDetail.getLinkType() == 0 ? View.GONE : View.VISIBLE);
		}
		ViewClickUtils.setOnClickListener(mFloatView, v -> openRecommendList(v));

		// Gives the page's JS bridge a minimal NewsItemBean. Content type 1 gets an article bean,
		// 11 gets a media bean, and any other type carries only the id and type.
		if (jsInterface != null) {
			NewsItemBean mItemBean = new NewsItemBean();
			mItemBean.setContentType(articleDetail.getContentType());
			mItemBean.setId(articleDetail.getId());
			if (mItemBean.getContentType() == 1) {
				NewsArticleBean articleBean = new NewsArticleBean();
				articleBean.setCoverImg_s(articleDetail.getMCoverImg_s());
				articleBean.setId(articleDetail.getId());
				articleBean.setContentType(articleDetail.getContentType());
				articleBean.setTitle(articleDetail.getTitle());
				mItemBean.setArticleBean(articleBean);
			} else if (mItemBean.getContentType() == 11) {
				MediaBean mediaBean = new MediaBean();
				mediaBean.setCoverImg_s(articleDetail.getMCoverImg_s());
				mediaBean.setId(articleDetail.getId());
				mediaBean.setContentType(articleDetail.getContentType());
				mediaBean.setTitle(articleDetail.getTitle());
				mItemBean.setMediaBean(mediaBean);
			}
			jsInterface.setNewsItem(mItemBean);
			jsInterface.setSiteId(articleDetail.getSiteId());
		}
		loadContent();
	}

	/**
	 * For link type 0 the font size is set before the load starts. The URL's flags are applied
	 * right after loadUrl is called.
	 */
	public final void loadContent() {
		if (articleDetail.getLinkType() == 0) {
			initFontSize();
		}
		webView.loadUrl(articleDetail.getUrl());
		handleUrlParams(articleDetail.getUrl());
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_news_detail;
	}

	/**
	 * Gives how far the bottom of the viewport has reached through the content, as a fraction. For
	 * example, offset 500 plus height 1000 gives 1500, and 1500 / 3000 = 0.5. It returns 1 when
	 * there is no web view or when the bottom reaches or passes the scroll range.
	 */
	public double getScrollProp() {
		if (webView != null) {
			long mScrollY = webView.computeVerticalScrollOffset();
			mScrollY += getWebViewHeight();
			long mScrollRange = webView.computeVerticalScrollRange();
			long mModeY = mScrollRange - mScrollY;
			if (mModeY > 0) {
				return (float)mScrollY / (float)mScrollRange;
			}
		}
		return 1;
	}

	public int getWebViewHeight() {

		// Never below 1, even before the view is measured or created (the result can come first).
		return webView == null ? 1 : Math.max(webView.getMeasuredHeight(), 1);

	}

	/**
	 * Runs the base behaviour, then mirrors the change onto the NewsDetailActivity title bar.
	 */
	@Override
	public void hideTitleBar(boolean hide) {
		super.hideTitleBar(hide);
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).hideTitleBar(hide);
		}
	}

	@Override
	public void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		RouterHelper.getInstance().inject(this);

		// A zero colour and zero background alpha make the web view transparent, so the layout
		// behind it shows through.
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);

		// Must be set before initArticle, because handleUrlParams then calls hideTitleBar, which
		// checks the activity.
		activity = getActivity();
		initArticle();
	}

	/**
	 * Only a NewsDetailActivity host with share info copies the share URL to the clipboard, shows
	 * a toast, records the share and returns the URL. Every other case returns null.
	 */
	@Override
	public String jsBridgeCopyShareUrl() {

		if (activity instanceof NewsDetailActivity) {
			ShareInfo info = ((NewsDetailActivity) activity).getNewsDetailShareInfo();
			if (info == null) {
				return null;
			} else {
				ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setPrimaryClip(ClipData.newPlainText("text", info.getShareUrl()));
				ToastUtils2.show(activity.getString(com.dravator.basic.core.R.string.copied));
				ShareUtils.getInstance().addShareRecord(info);
				return info.getShareUrl();
			}
		}
		return null;
	}

	@Override
	public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> function) {
		// With any other host, the callback is not passed on and so is not invoked from here.
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).jsBridgeShareNeedPoster(function);
		}
	}

	@Override
	public void jsBridgeSharePoster() {
		super.jsBridgeSharePoster();
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).jsBridgeSharePoster();
		}
	}

	@Override
	public void jsBridgeSingleShare(ShareInfo shareInfo, final SHARE_MEDIA share_media) {
		super.jsBridgeSingleShare(shareInfo, share_media);
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).jsBridgeSingleShare(shareInfo, share_media);
		}
	}

	@Override
	public void jsBridgeUpdateVisitCount(@NonNull String id, int count) {
		super.jsBridgeUpdateVisitCount(id, count);
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).jsBridgeUpdateVisitCount(id, count);
		}
	}

	/**
	 * Progress updates are ignored on purpose.
	 */
	@Override
	public void onProgressChanged(int newProgress) {

	}

	/**
	 * Goes back in the web history when it can, otherwise finishes the activity. It returns true
	 * either way, so the back press is always consumed.
	 */
	@Override
	public boolean onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			getActivity().finish();
		}
		return true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onWebViewPageFinished(WebView view, String url) {
		// articleDetail is checked because initArticle may have returned without one. For link
		// type 0 the font size is applied again after load when FeatureUtil.isNotHonorDevice()
		// returns false.
		if (null != articleDetail && articleDetail.getLinkType() == 0) {
			if (!FeatureUtil.isNotHonorDevice()) {
				initFontSize();
			}
		}
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity)activity).onWebViewPageFinished();
		}
		if (!pageFinished) {
			pageFinished = true;
		}
	}

	/**
	 * Passes y to the page's giveScrollHeight function. The returned value goes to
	 * onScrollHeightResult, which does nothing with it.
	 */
	public void setScrollY(int y) {
		if (webView != null) {
			webView.evaluateJavascript("javascript:giveScrollHeight(" + y + ")", NewsDetailFragment::onScrollHeightResult);
		}
	}

	public static void onScrollHeightResult(String s) {

	}
}
