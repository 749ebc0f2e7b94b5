/*
 * Shows a notice that content belongs to another site, with that site's name and logo. initViews
 * reads otherSite and type, puts the screen in a loading state and asks OtherSitePersenter for the
 * site info. The presenter answers through handleOtherSiteInfo or handleError. On success the logo
 * is loaded as a bitmap and replaced by a QR code of the download URL with the logo embedded.
 * onDestroyView recycles that bitmap.
 */
package com.dravator.basic.news.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.dao.model.params.news.OtherSiteParams
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.presenter.news.OtherSitePersenter
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper
import com.dravator.basic.news.R
import com.luck.picture.lib.tools.ScreenUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import router.RouterHelper
import click.guard.ImageLoader
import click.guard.QrCodeUtils

@Route(path = "/news/NonPublicFragment")
open class NonPublicFragment : BasePresenterFragment<OtherSitePersenter>(), OtherSiteWrapper.View {

    @BindView(R.id.left_btn)
    lateinit var left_btn: ImageButton

    @BindView(R.id.base_layout)
    lateinit var base_layout: FrameLayout

    @BindView(R.id.empty_view)
    lateinit var empty_view: EmptyLayout

    @BindView(R.id.other_app_logo)
    lateinit var other_app_logo: ImageView

    @BindView(R.id.other_app_name)
    lateinit var other_app_name: TextView

    /**
     * Nullable, unlike the other views, so the close listener is set only when this view was
     * bound.
     */
    @JvmField
    @BindView(R.id.ic_other_close)
    var ic_other_close: ImageView?=null

    @BindView(R.id.tvContent)
    lateinit var tvContent: TextView

    @BindView(R.id.flActionBar)
    lateinit var flActionBar: FrameLayout

    @Autowired
    @JvmField
    var otherSite: String? = null

    @Autowired
    @JvmField
    var type = 0

    /**
     * Kept for the logo's long-press handler, which opens its downloadUrl.
     */
    private var siteResult: OtherSiteResult? = null
    /**
     * Holds the generated QR bitmap, which is recycled in onDestroyView.
     */
    private var logoBitmap: Bitmap? = null

    override fun initViews() {
        RouterHelper.getInstance().inject(this)
        // A top margin equal to the status bar height keeps the action bar below the status bar.
        val layoutParams = flActionBar.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        flActionBar.layoutParams = layoutParams

        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING)
        // A presenter supplied earlier through setPresenter is reused instead of creating a new
        // one.
        if (presenter == null) {
            presenter = OtherSitePersenter(context, this)
        }
        val otherSiteParams = OtherSiteParams()
        otherSiteParams.otherSite = otherSite
        presenter!!.requestOtherSiteInfo(otherSiteParams)
        left_btn!!.setOnClickListener { activity!!.finish() }
        ic_other_close.takeIf { it != null }?.setOnClickListener { activity!!.finish() }
        other_app_logo.setOnLongClickListener {
            // Returning false leaves the long press unhandled when there is no result or no
            // download URL.
            if (siteResult == null || TextUtils.isEmpty(siteResult?.downloadUrl)) return@setOnLongClickListener false
            val uri = Uri.parse(siteResult?.downloadUrl)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent)
            true
        }
        // Any type other than TYPE_ARTICLE, including TYPE_MEDIA and the default 0, shows the
        // media text.
        if (type == TYPE_ARTICLE) {
            tvContent.setText(R.string.string_non_public_article)
        } else {
            tvContent.setText(R.string.string_non_public_media)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_non_public
    }

    override fun setPresenter(presenter: OtherSiteWrapper.Presenter) {
        // Any Presenter that is not an OtherSitePersenter throws ClassCastException here.
        this.presenter = presenter as OtherSitePersenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun handleOtherSiteInfo(otherSiteResult: OtherSiteResult?) {
        otherSiteResult?.also {
            siteResult = it
            base_layout.visibility = View.VISIBLE
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT)
            ImageLoader.loadImageAs(Bitmap::class.java, 1, context, it.logo, object : CustomViewTarget<ImageView, Bitmap>(other_app_logo) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The loaded logo becomes part of a QR code encoding downloadUrl. If creation
                    // returns null, the image view keeps its current drawable.
                    logoBitmap = QrCodeUtils.createQrCodeWithLogo(context, it.downloadUrl, resource)
                    logoBitmap.takeIf { it != null }
                            ?.run { other_app_logo.setImageBitmap(this) }
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
            other_app_name.text = it.name
            return
        }
        // A null result falls through to here and sets error type 9 instead of showing the layout.
        empty_view.setErrorType(9)
    }

    override fun handleError(error: Boolean, message: String?, what: Int, obj: String?) {
        // Every error, whatever its arguments, shows the network-error state.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the field after recycle keeps the recycled bitmap from being reached again
        // through it.
        if(logoBitmap!=null) {
            logoBitmap?.recycle()
            logoBitmap = null
        }
    }

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_MEDIA = 2
    }
}
