/*
 * Shows a single content channel in a fragment container, taking the channel from launch extras or
 * fetching it over the network. initData injects the extras, then either shows a passed
 * non-virtual channel directly or fetches one: from a JSON file when channelCode is set, otherwise
 * by id. A failed or unsuccessful JSON fetch falls back to loading by code. Each successful fetch
 * stores the channel and sets the title. It then either hands link-type channels to O2ONavigator
 * and finishes, or calls showChannel, which picks a fragment from ChannelFragmentFactory and
 * adapts the title bar and status bar to that fragment's kind.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.MainApi
import io.reactivex.schedulers.Schedulers
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.utils.ChannelFragmentFactory
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.LinkChannelFragment
import com.dravator.basic.main.fragment.SubstationDetailFragment
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import o2o.O2ONavigator
import reactive.ResultObserver
import router.RouterHelper
import app.statistic.EventTracker
import app.statistic.StatisticItem
import advert.EditionChecks
import advert.RxLifecycleUtils

@Route(path = "/main/NewsActivity")
class NewsActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Static entry points that only forward to the instance's showChannel and loadChannelByCode;
     * the anonymous observers below use them to reach the activity.
     */
    companion object {
        const val KEY_CHANNEL_CODE = "channelCode"
        const val KEY_CHANNEL_NAME = "channelName"
        const val KEY_CHANNEL = "channel"
        const val KEY_CHANNEL_ID = "channelId"

        fun openChannel(newsActivity: NewsActivity, channel: ChannelBean) {
            newsActivity.showChannel(channel)
        }

        fun reloadChannelByCode(
            newsActivity: NewsActivity,
            context: Context,
            code: String?
        ) {
            newsActivity.loadChannelByCode(context, code)
        }
    }

    /**
     * Views bound by ButterKnife through numeric ids. container receives status bar padding, and
     * titleBar, titleTv and leftBtn are restyled per fragment type in showChannel.
     */
    @BindView(10990)
    lateinit var container: LinearLayout

    @BindView(11081)
    lateinit var emptyLayout: EmptyLayout

    @BindView(11628)
    lateinit var leftBtn: ImageButton

    @BindView(12031)
    lateinit var rightBtn: ImageButton

    @BindView(10837)
    lateinit var titleBar: AppBarLayout

    @BindView(12371)
    lateinit var titleTv: TextView

    /**
     * Filled from Intent extras by RouterHelper.inject in initData. A non-virtual channel takes
     * priority over the three strings, and a channel fetched later overwrites this field.
     */
    @Autowired(name = KEY_CHANNEL)
    var channel: ChannelBean? = null
    @Autowired(name = KEY_CHANNEL_ID)
    var channelId: String? = null

    @Autowired(name = KEY_CHANNEL_CODE)
    var channelCode: String? = null

    @Autowired(name = KEY_CHANNEL_NAME)
    var channelName: String? = null
    /**
     * All three handlers only switch emptyLayout to NETWORK_LOADING, and they are wired to
     * doOnSubscribe, so they run as each request starts rather than when it fails.
     */
    private fun onChannelInfoError(disposable: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun onChannelListError(disposable: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun onChannelJsonError(disposable: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    override fun getContentView(): Int =
        R.layout.activity_news

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Injection must run first so that channel, channelId, channelCode and channelName are set
     * before the branch below reads them.
     */
    override fun initData() {
        RouterHelper.getInstance().inject(this)
        StatusBarUtils.initStatusBar(this)
        StatusBarUtils.applyStatusBarPadding(this, container)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener { view: View -> onBackClicked(view) }
        titleTv.visibility = View.VISIBLE
        // The local copy lets the compiler smart-cast the mutable property after the null check.
        val channel = channel
        if (channel != null && !channel.isVirtual) {
            titleTv.text = channel.name
            // The search button appears only on the listed editions and only for the channel whose
            // alias is jx_wenzhengbaike; onSearchClicked uses channel!!, which is non-null on this
            // branch.
            if ((EditionChecks.isEditionG() || EditionChecks.isEditionXOrT())
                && TextUtils.equals(channel.alias, "jx_wenzhengbaike")
            ) {
                rightBtn.visibility = View.VISIBLE
                rightBtn.setImageResource(R.drawable.gyqmp_ic_search)
                rightBtn.setOnClickListener { view: View -> onSearchClicked(view) }
            }
            showChannel(channel)
        } else {
            titleTv.text = channelName
            if (!TextUtils.isEmpty(channelCode)) {
                loadChannelFromJson(this, channelCode)
            } else {
                loadChannelById(this, channelId)
            }
        }
    }

    /**
     * A LinkChannelFragment gets the first chance to consume the back action; the activity
     * finishes only when that fragment's onBackPressed returns false.
     */
    private fun onBackClicked(view: View) {
        val fragment = currentFragment
        if (fragment is LinkChannelFragment) {
            if (!fragment.onBackPressed()) {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun onSearchClicked(view: View) {
        RouterHelper.getInstance().build("/main/searchActivity")
            .withString("toolType", AppTheme.ToolType.news.name)
            .withString("channelId", channel!!.id)
            .navigation()
    }

    /**
     * Sets index to -1, builds the fragment, and swaps it into R.id.fl_content. The chrome is then
     * restyled by type: link fragments hide the title bar and get full-screen padding and extra
     * arguments; substation fragments take the theme color with a white title and back icon; and
     * channelCode xinhua_gyqmp hides the title bar.
     */
    fun showChannel(channel: ChannelBean) {
        channel.index = -1
        val fragment: Fragment =
            ChannelFragmentFactory.createChannelFragment(this, channel)
        switchFragment(R.id.fl_content, fragment)
        if (fragment is LinkChannelFragment) {
            titleBar.visibility = View.GONE
            StatusBarUtils.applyFullScreenPadding(this, container)
            // Arguments are amended after switchFragment. Existing arguments are kept and
            // extended, and a new Bundle is created only when none exist. The WebBean is built
            // from the channel name and link URL.
            var bundle = fragment.arguments
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putBoolean("getHtmlTitle", true)
            bundle.putBoolean("SHOW_LEFT_BACK", false)
            bundle.putParcelable("channel", channel)
            bundle.putParcelable(
                "web_bean",
                WebBean(4, channel.name, channel.linkUrl)
            )
            fragment.setArguments(bundle)
        } else if (fragment is SubstationDetailFragment) {
            val color: Int =
                AppThemeInstance.getInstance().getThemeColorRes()
            StatusBarUtils.setStatusBarColor(this, color)
            StatusBarUtils.useLightStatusBarIcons(this)
            titleBar.findViewById<View>(R.id.toolbar).setBackgroundColor(color)
            titleTv.setTextColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white))
            leftBtn.setImageResource(R.drawable.ic_back_white)
        } else if (TextUtils.equals("xinhua_gyqmp", channelCode)) {
            titleBar.visibility = View.GONE
        }
        // Statistics are keyed by the fragment's hashCode, so register and activate must use the
        // same instance; the item records the channel name and id.
        EventTracker.getInstance().register(
            fragment.hashCode(),
            StatisticItem(null, channel.name, channel.id)
        )
        EventTracker.getInstance().activate(fragment.hashCode())
    }

    /**
     * Fetches a channel by id. The request runs on the io scheduler, results are handled on the
     * main thread, and the subscription is bound to the activity lifecycle through
     * RxLifecycleUtils.
     */
    fun loadChannelById(context: Context, channelId: String?) {
        val params: ChannelInfoParams = ChannelInfoParams()
        params.setId(channelId)
        RetrofitManager.getInstance().create(
            MainApi::class.java
        )
            .getChannelById(params.getMap())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe({ disposable: Disposable ->
                onChannelInfoError(
                    disposable
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity(this))
            .subscribe(object : ResultObserver<ChannelBean>() {
                override fun onComplete() {}
                override fun onSubscribe(disposable: Disposable) {}
                // Network or parse failures and responses whose isSuccess is false both show the
                // same fixed message with error type 1.
                override fun onError(e: Throwable) {
                    emptyLayout.setErrorType(
                        1,
                        "该频道已被删除或下线"
                    )
                }

                override fun onNext(channel: ChannelBean) {
                    if (channel.isSuccess) {
                        this@NewsActivity.channel = channel
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = channel.name
                        // Link channels are offered to O2ONavigator first. The activity finishes
                        // only when it reports that it handled the URL; otherwise the channel is
                        // shown here like any other.
                        if (TextUtils.equals(
                                channel.sourceType,
                                "link"
                            )
                            && O2ONavigator.handleClientUrl(context, channel.linkUrl)
                        ) {
                            finish()
                        } else {
                            openChannel(this@NewsActivity, channel)
                        }
                    } else {
                        emptyLayout.setErrorType(
                            1,
                            "该频道已被删除或下线"
                        )
                    }
                }
            })
    }

    /**
     * Same flow as loadChannelById, but it queries child channels by code using getMapNotNull. It
     * has no further fallback, so a failure ends at the error message.
     */
    fun loadChannelByCode(context: Context, channelCode: String?) {
        val params: ChannelListParams = ChannelListParams()
        params.setCode(channelCode)
        RetrofitManager.getInstance().create(
            MainApi::class.java
        )
            .getChildChannelsByCode(params.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe({ disposable: Disposable ->
                onChannelListError(
                    disposable
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity(this))
            .subscribe(object : ResultObserver<ChannelBean>() {
                override fun onComplete() {}
                override fun onSubscribe(disposable: Disposable) {}
                override fun onError(e: Throwable) {
                    emptyLayout.setErrorType(
                        1,
                        "该频道已被删除或下线"
                    )
                }

                override fun onNext(channel: ChannelBean) {
                    if (channel.isSuccess) {
                        this@NewsActivity.channel = channel
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = channel.name
                        if (TextUtils.equals(
                                channel.sourceType,
                                "link"
                            )
                            && O2ONavigator.handleClientUrl(context, channel.linkUrl)
                        ) {
                            finish()
                        } else {
                            openChannel(this@NewsActivity, channel)
                        }
                    } else {
                        emptyLayout.setErrorType(
                            1,
                            "该频道已被删除或下线"
                        )
                    }
                }
            })
    }

    /**
     * Fetches the channel from a static JSON URL built by inserting channelCode into a fixed
     * template; a null code is formatted as the text "null".
     */
    fun loadChannelFromJson(context: Context, channelCode: String?) {
        RetrofitManager.getInstance().create(
            MainApi::class.java
        )
            .fetchChannelBean(
                String.format(
                    "https://content.example/json/channel/%s.channeljson",
                    channelCode
                )
            )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe({ disposable: Disposable ->
                onChannelJsonError(
                    disposable
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity(this))
            .subscribe(object : ResultObserver<ChannelBean>() {
                override fun onComplete() {}
                override fun onSubscribe(disposable: Disposable) {}
                // Falls back to loading the channel by its code
                override fun onError(e: Throwable) {
                    reloadChannelByCode(this@NewsActivity, context, channelCode)
                }

                override fun onNext(channel: ChannelBean) {
                    if (channel.isSuccess) {
                        this@NewsActivity.channel = channel
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = channel.name
                        if (TextUtils.equals(
                                channel.sourceType,
                                "link"
                            )
                            && O2ONavigator.handleClientUrl(context, channel.linkUrl)
                        ) {
                            finish()
                        } else {
                            openChannel(this@NewsActivity, channel)
                        }
                    } else {
                        // Unsuccessful responses also fall back to loadChannelByCode, so an
                        // unusable JSON result never shows an error directly; the code query
                        // decides the final outcome.
                        reloadChannelByCode(this@NewsActivity, context, channelCode)
                    }
                }
            })
    }
}
