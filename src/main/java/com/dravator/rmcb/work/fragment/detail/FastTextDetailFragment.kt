/*
 * Shows a detail page from a URL passed in the arguments. It registers a JsBridge before loading
 * the page. When the page finishes, it applies the font size, calls the page's initJs, and then
 * asks the page to report its body height through App.resize.
 */
package com.dravator.rmcb.work.fragment.detail

import android.os.Bundle
import bridge.JsBridge
import com.tencent.smtt.sdk.WebView
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.rmcb.R

class FastTextDetailFragment : BaseWebViewFragment() {


    /**
     * Null only when the fragment has no arguments.
     */
    val url: String? by lazy { arguments?.getString("DETAIL_URL", "") }

    private fun initJsBridge() {
        // Registered before loadUrl so the interface is already available to the page that gets
        // loaded.
        webView.addJavascriptInterface(JsBridge(attachedContext), "")
    }

    override fun getContentView(): Int {
        return R.layout.rmcb_fragment_text_detail2
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initJsBridge()
        url?.let {
            webView.loadUrl(it)
        }
    }

    override fun onProgressChanged(newProgress: Int) {}

    override fun onWebViewPageFinished(view: WebView?, url: String?) {
        initFontSize()
        // The resize request waits for initJs to finish, so the height is measured after the page
        // has run its initialization.
        view?.evaluateJavascript("javascript:initJs(2,0)") {
            resizeContent(
                view,
                it
            )
        }
    }

    private fun resizeContent(view: WebView, h: String?) {
        // The page measures its own body height and passes it to App.resize.
        view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)")
    }


    companion object {
        fun newInstance(url: String): FastTextDetailFragment {
            return FastTextDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("DETAIL_URL", url)
                }
            }
        }
    }
}
