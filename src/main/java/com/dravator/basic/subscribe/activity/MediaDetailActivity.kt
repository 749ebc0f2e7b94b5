/*
 * Shows one media account's profile page: a header with logo, name, rank, signature, description,
 * fan count and follow button, above a tabbed pager whose tabs depend on the media's type,
 * categories and services. initData builds the status bar padding, app bar listener, pager and tab
 * navigator, then parseIntent reads a media id or code and asks the presenter for media info. The
 * presenter answers through handleMediaInfo, handleOtherSiteMedia, handleChannelListByCode,
 * handleAddSubscribe, handleDelSubscribe or handleError. The fragments and titles lists are filled
 * side by side by the add methods and pushed to the pager and navigator by refreshPager, so each
 * fragment must be added together with its title. Follow changes adjust fansCount, redraw the
 * button from the local follow table and are broadcast as MediaFollowEvent over EventBus.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.ScaleTransitionPagerTitleView
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ChannelFragmentFactory
import com.dravator.basic.core.utils.MagicIndicatorBinder
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.models.MediaDetailViewModel
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.MediaServiceBean
import com.dravator.basic.dao.presenter.subscribe.GetMediaInfoPresenter
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R.id as ViewId
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.luck.picture.lib.tools.ScreenUtils
import auth.UserSession
import click.guard.ImageLoader
import click.guard.ToastUtils2
import app.subscribe.TabFragmentPagerAdapter
import newslist.MediaNewsListFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import audioplayer.AudioPlayerManager

/**
 * Routed at /subscribe/MediaDetailActivity; as GetMediaInfoWarpper.View it receives every
 * presenter result through the handle callbacks below.
 */
@Route(path = "/subscribe/MediaDetailActivity")
class MediaDetailActivity : BaseActivity<GetMediaInfoPresenter>(), GetMediaInfoWarpper.View {
    /**
     * Read from the MESSAGE extra; when it equals "MESSAGE" and a message tab exists, refreshPager
     * selects the last tab.
     */
    var messageType: String? = null
    /**
     * Comes from the media_position extra (default -1) and is sent unchanged in every
     * MediaFollowEvent this page posts.
     */
    var mediaPosition = 0
    /**
     * Seeded from subscribeCount in handleMediaInfo and moved by one on each follow or unfollow,
     * whether from this page or from an event.
     */
    var fansCount = 0
    /**
     * True when the doctor_detail extra equals "doctor_detail"; the mediaId extra is then treated
     * as a media code and the info is requested by code.
     */
    var isDoctorDetail = false
    /**
     * Read from UserSession in handleMediaInfo; it picks the 1/0 flag given to list fragments,
     * gates the message tab, and hides the action buttons for logged-in users.
     */
    var isSubscribed = false
    /**
     * Set as soon as a MESSAGE service is seen, even when its tab is not added because the user is
     * not subscribed or the media is from another site.
     */
    var hasMessageTab = false
    /**
     * Both are created in setupPager, which initData runs before any request, so callbacks that
     * reach refreshPager find them ready.
     */
    lateinit var pagerAdapter: TabFragmentPagerAdapter
    lateinit var commonNavigator: CommonNavigator
    /**
     * Theme-dependent drawable used as placeholder and error image for the header background.
     */
    var headBgRes = 0
    /**
     * Filled by the ARouter injector, then overwritten by parseIntent and finally by the server id
     * in handleMediaInfo.
     */
    @Autowired
    @JvmField
    var mediaId: String? = null
    @Autowired
    @JvmField
    var sourceType = 0

    lateinit var viewModel: MediaDetailViewModel

    /**
     * ButterKnife bindings into activity_media_detail; these lateinit views throw if touched
     * before the binding has run.
     */
    @BindView(R.id.ctl)
    lateinit var ctl: CollapsingToolbarLayout
    @BindView(R.id.tv_empty_title)
    lateinit var tvEmptyTitle: TextView
    @BindView(R.id.empty_view_no_service)
    lateinit var empty_view_no_service: EmptyLayout
    @BindView(R.id.expandableTextView)
    lateinit var expandableText: ShrinkHtmlTextView
    @BindView(R.id.fl_non_public)
    lateinit var flNonPublic: FrameLayout
    @BindView(R.id.ic_back)
    lateinit var icBack: ImageView
    @BindView(R.id.iv_head_bg)
    lateinit var ivHeadBg: ImageView
    @BindView(R.id.ll_title_container)
    lateinit var ll_title_container: LinearLayout
    @BindView(R.id.mAppBarLayout)
    lateinit var mAppBarLayout: AppBarLayout
    @BindView(R.id.mEmptyLayout)
    lateinit var mEmptyLayout: EmptyLayout
    @BindView(R.id.mEmptyLayoutContainer)
    lateinit var mEmptyLayoutContainer: LinearLayout
    @BindView(R.id.mIndicator)
    lateinit var mIndicator: MagicIndicator

    @BindView(R.id.mToolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.mViewPager)
    lateinit var mViewPager: ViewPager
    @BindView(R.id.media_focus_icon)
    lateinit var mediaFocusIcon: TextView
    @BindView(R.id.media_share_icon)
    lateinit var mediaShareIcon: ImageView
    @BindView(R.id.nestedScrollView)
    lateinit var nestedScrollView: NestedScrollView
    @BindView(R.id.qa_personal_question)
    lateinit var personaQuestionBtn: TextView
    @BindView(R.id.personal_head_img)
    lateinit var personalHeadImg: ImageView
    @BindView(R.id.qa_personal_letters)
    lateinit var personalLetters: TextView
    @BindView(R.id.personal_name)
    lateinit var personalName: TextView
    @BindView(R.id.personal_rank)
    lateinit var personalRank: TextView
    @BindView(R.id.rl_viewPager)
    lateinit var rlViewPager: RelativeLayout
    @BindView(R.id.rl_head_container)
    lateinit var rl_head_container: RelativeLayout
    @BindView(R.id.detail_title)
    lateinit var detailTitle: TextView
    @BindView(R.id.tv_fans_count)
    lateinit var tvFansCount: TextView
    @BindView(R.id.tv_personal_sign)
    lateinit var tvPersonalSign:TextView

    @BindView(R.id.user_introduction)
    lateinit var userIntroduction: NestedScrollView

    @BindView(R.id.vip_img)
    lateinit var vipImg: ImageView
    /**
     * Null until handleMediaInfo runs; many methods below use !! on it, so they must only be
     * reached after that callback.
     */
    var mediaBean: MediaBean? = null
    /**
     * Set only in doctor-detail mode, where requestMediaInfo sends it instead of mediaId.
     */
    var mediaCode: String? = null
    /**
     * Last questionPrice rule value of the QUESTION service, passed to InputQuestionActivity;
     * stays null when no such rule exists.
     */
    var questionPrice: String? = null

    /**
     * Pager pages, kept index-aligned with titles; cleared at the start of handleMediaInfo so a
     * repeated callback rebuilds the tabs.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Copy of the media's services built in handleMediaInfo; the default branch of loadServiceTabs
     * turns each entry into a tab.
     */
    val serviceList: MutableList<MediaServiceBean> = ArrayList()


    /**
     * The button state comes from the local database row for mediaId, not from
     * mediaBean.isSubScribe; no row gives the add-follow label in white on a red or, in the solemn
     * theme, blue background, and a row gives the followed style.
     */
    fun updateFollowButton() {
        val followed = AppDataBase.getInstance(this).mediaFollowDao().findByMediaId(mediaId)
        if (followed == null) {
            mediaFocusIcon.text = getString(R.string.string_add_follow)
            mediaFocusIcon.setTextColor(ContextCompat.getColor(this, R.color.white))
            mediaFocusIcon.setBackgroundResource(if (!AppThemeInstance.getInstance().isSolemnStyle)  com.dravator.basic.core.R.drawable.shape_media_unfollow_bg_red else com.dravator.basic.core.R.drawable.shape_media_unfollow_bg_blue)
        } else {
            mediaFocusIcon.text = getString(R.string.string_followed)
            mediaFocusIcon.setTextColor(ContextCompat.getColor(this, R.color.theme_second_text_color))
            mediaFocusIcon.background = ContextCompat.getDrawable(this, R.drawable.shape_media_followed_bg)
        }
    }

    /**
     * Tab labels read by navigatorAdapter for both count and text, so a title without a matching
     * fragment would show a tab with no page.
     */
    var titles: MutableList<String> = ArrayList()
    /**
     * True after a successful unfollow and reset by a follow; onBackPressed then returns
     * CANCEL_SUBSCRIBE_SUC (1) as the result code.
     */
    var isCancelSubscribeSuc = false
    val CANCEL_SUBSCRIBE_SUC = 1
    /**
     * Supplies the tab strip: count from titles, an indicator line, and one scaling title view per
     * label.
     */
    var navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(activity)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.lineWidth = 80f
            indicator.lineHeight = 10f
            // The solemn theme colours the indicator blue, otherwise red; the selected title
            // colour follows the same rule.
            indicator.setColors(if (AppThemeInstance.getInstance().isSolemnStyle)  ContextCompat.getColor(activity, R.color.color_theme_blue) else ContextCompat.getColor(activity,R.color.color_theme_red))
            indicator.mode = 2
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = ScaleTransitionPagerTitleView(activity)
            view.textSize = 16f
            view.normalColor = ContextCompat.getColor(activity, R.color.common_title)
            view.selectedColor = if (AppThemeInstance.getInstance().isSolemnStyle) ContextCompat.getColor(activity, R.color.color_theme_blue) else ContextCompat.getColor(activity,R.color.color_theme_red)
            view.text = titles[index]
            // A tap jumps straight to that page without a scroll animation.
            view.setOnClickListener { selectTab(index, it) }
            return view
        }

        private fun selectTab(index: Int, it: View) {
            mViewPager.setCurrentItem(index, false)
        }

    }

    /**
     * Keeps the counter in step when another page follows or unfollows the same media; events for
     * other media are dropped, and so are events while isTopActivity is true, because this page's
     * own success handlers have already counted that change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (!TextUtils.equals(mediaId, event.mediaId) || isTopActivity) {
            return
        }
        // 1 means follow; any other value is handled as an unfollow.
        if (event.isSubscribe == 1) {
            updateFollowButton()
            fansCount++
            updateFansCount()
        } else {
            updateFollowButton()
            fansCount--
            updateFansCount()
        }
    }

    /**
     * Builds the single fallback tab whose name means "latest content", with every JSON path
     * derived from mediaBean.code; for code "abc" the list path ends in
     * /json/channel/abc/list.json. Nothing is added when mediaBean is null.
     */
    fun addDefaultChannel(result: ChannelListResult?) {
        if (mediaBean == null) {
            return
        }
        val channelBean = ChannelBean("", "最新内容")
        channelBean.channelType = 1
        channelBean.sourceType = "inner"
        channelBean.alias = mediaBean!!.code
        channelBean.setJsonPath("https://content.example/json/channel/" + mediaBean!!.code + "/list.json")
        channelBean.carouselJsonPath = "https://content.example/json/carousel/" + mediaBean!!.code + ".carouseljson"
        channelBean.styleCardJsonPath = "https://content.example/json/styleCard/" + mediaBean!!.code + ".styleCardjson"
        channelBean.versionPath = "https://content.example/json/channel/" + mediaBean!!.code + "/channelversion.channeljson"
        // The server channel id is used only when the result carries a non-empty one; otherwise
        // the constructor's value stays.
        if (result != null && !TextUtils.isEmpty(result.id)) {
            channelBean.id = result.id
        }
        fragments.add(ChannelFragmentFactory.createChannelFragment(context, channelBean))
        titles.add(channelBean.name)
    }

    /**
     * Adds the tab whose name means "related articles", a news list of type 113 for this media,
     * flagged 1 when subscribed and 0 otherwise.
     */
    fun addRelatedFragment() {
        val mediaBean = mediaBean ?: return
        fragments.add(MediaNewsListFragment.newInstance(if (isSubscribed) 1 else 0, mediaBean.id, "", 113, "", ""))
        titles.add("相关稿件")
    }

    override fun getContentView(): Int {
        return R.layout.activity_media_detail
    }

    /**
     * Maps one service code to a tab: QUESTION always gets one, LIVE only for same-site media,
     * XCLIVE none, MESSAGE only when subscribed and same-site, and any other code a service news
     * list of type 111. Requires mediaBean to be set.
     */
    fun addServiceFragment(code: String, title: String, id: String) {
        if (TextUtils.equals("QUESTION", code)) {
            fragments.add(QueryQuestionByMediaFragment.newInstance(111, mediaBean!!.id))
            titles.add(title)
        } else if (TextUtils.equals("LIVE", code)) {
            if (mediaBean!!.fromSameSite()) {
                fragments.add(MediaLiveListFragment.newInstance(if (isSubscribed) 1 else 0, mediaBean!!.id, id, 111))
                titles.add(title)
            }
        } else if (TextUtils.equals("XCLIVE", code)) {
            // XCLIVE services get no tab
        } else if (TextUtils.equals("MESSAGE", code)) {
            hasMessageTab = true
            if (isSubscribed && mediaBean!!.fromSameSite()) {
                fragments.add(ServicePrivateLettersFragment.newInstance())
                titles.add(title)
            }
        } else {
            fragments.add(MediaNewsListFragment.newServiceInstance(if (isSubscribed) 1 else 0, mediaBean!!.id, id, 111, mediaBean!!.name))
            titles.add(title)
        }
    }

    /**
     * Follow succeeded: local flag, toast, button and count are updated first, then
     * postFollowEvent re-enables the button and broadcasts the change.
     */
    override fun handleAddSubscribe(response: CommonResponse) {
        isCancelSubscribeSuc = false
        mediaBean?.isSubScribe = 1
        ToastUtils2.show(getString(R.string.string_focus))
        updateFollowButton()
        fansCount++
        updateFansCount()
        postFollowEvent(1)
    }

    /**
     * Result of the channel request made by loadServiceTabs for mediaType 4. Server channels
     * become tabs only when the list is non-empty and isShowSub is 1; otherwise one default tab is
     * built from the media code.
     */
    override fun handleChannelListByCode(result: ChannelListResult?) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mEmptyLayoutContainer.visibility = GONE
        if (null != result && null != result.list && !result.list.isEmpty() && result.isShowSub == 1) {
            val channelBeanList = result.list
            for (i in channelBeanList.indices) {
                val channelBean = channelBeanList[i]
                // Each channel becomes a flat tab: its sub-channel style and flag are zeroed
                // before the fragment is built from it.
                channelBean.subChannelShowStyle = 0
                channelBean.isShowSub = 0
                fragments.add(ChannelFragmentFactory.createChannelFragment(context, channelBean))
                titles.add(channelBean.name)
            }
        } else {
            addDefaultChannel(result)
        }

        // A source holding both "1" and "2", e.g. "1,2", also gets the related-articles tab; "1"
        // alone does not.
        if (mediaBean!!.source.contains("1") && mediaBean!!.source.contains("2")) {
            addRelatedFragment()
        }

        // With no tabs the no-service empty view is shown; otherwise it is hidden and the pager
        // refreshed.
        if (fragments.isEmpty()) {
            empty_view_no_service.setErrorType(9)
        } else {
            empty_view_no_service.setErrorType(EmptyLayout.HIDE_LAYOUT)
            refreshPager()
        }
    }

    /**
     * Unfollow succeeded; marks isCancelSubscribeSuc so leaving the page reports it, then mirrors
     * the follow path with the count going down.
     */
    override fun handleDelSubscribe(response: CommonResponse) {
        ToastUtils2.show(getString(R.string.cancle_focus))
        isCancelSubscribeSuc = true
        mediaBean?.isSubScribe = 0
        updateFollowButton()
        fansCount--
        updateFansCount()
        postFollowEvent(0)
    }

    /**
     * Errors are told apart by the failing logic class name: an info request failure shows the
     * closed-media screen and recolours the status bar, a follow or unfollow failure re-enables
     * the button disabled in onClick and shows the message. Other names are ignored.
     */
    override fun handleError(isRefresh: Boolean, methodName: String?, code: Int, errorMsg: String?) {
        if (methodName.equals(GetMediaInfoLogic::class.java.name, ignoreCase = true)
                || methodName == GetMediaInfoByCodeLogic::class.java.name) {
            mEmptyLayout.setErrorTypeAndText(9, getString(R.string.string_media_closed))
            StatusBarUtils.setColor(activity, ContextCompat.getColor(activity, R.color.login_register_bg))
            StatusBarUtils.setLightMode(activity)
            mEmptyLayoutContainer.visibility = VISIBLE
        } else if (methodName == FollowMediaLogic::class.java.name || methodName == DelFollowMediaLogic::class.java.name) {
            mediaFocusIcon.isEnabled = true
            ToastUtils2.show(errorMsg)
        }
    }

    /**
     * Fills the header and rebuilds the tabs for the loaded media; it clears fragments, services
     * and titles first, then loadServiceTabs decides which tabs to create.
     */
    override fun handleMediaInfo(media: MediaBean) {
        mediaBean = media
        // The bean keeps the id the page was opened with, and from here on mediaId holds the
        // server's id used by follow, share and events.
        media.mediaId = mediaId
        mediaId = media.id
        // Subscription state is read before any tab is built, since every fragment gets the 1/0
        // flag derived from it.
        isSubscribed = UserSession.getInstance().containsMediaId(mediaId)
        UserSession.getInstance().saveSnapMediaId(mediaId)
        fragments.clear()
        serviceList.clear()
        titles.clear()
        mEmptyLayoutContainer.visibility = GONE
        if (!TextUtils.isEmpty(media.logo)) {
            ImageLoader.loadImageWithPlaceholders(3, activity, personalHeadImg, media.logo, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace)
        } else {
            personalHeadImg.setImageResource(R.drawable.ic_circle_replace)
        }
        personalName.text = media.name
        detailTitle.text = media.name
        if (!TextUtils.isEmpty(media.rank)) {
            personalRank.text = media.rank
            personalRank.visibility = VISIBLE
        } else {
            personalRank.visibility = GONE
        }

        // A missing signature becomes "" so the single empty check below hides the line.
        val personnalSign = if (!TextUtils.isEmpty(media.personnalSign)) {
            media.personnalSign
        } else {
            ""
        }
        if (TextUtils.isEmpty(personnalSign)) {
            tvPersonalSign.visibility = GONE
        } else {
            tvPersonalSign.visibility = VISIBLE
            tvPersonalSign.text = personnalSign
        }

        if (!isSubscribed) {
            updateFollowButton()
        }


        // 0 hides the VIP badge; any other value shows it.
        if(media.isVipAuthentication == 0){
            vipImg.visibility = GONE
        } else {
            vipImg.visibility = VISIBLE
        }


        if(TextUtils.isEmpty(media.description)){
            userIntroduction.visibility = GONE
        } else {
            userIntroduction.visibility = VISIBLE

            // Medical-expert media show the description expanded
            var bIsYiLiao = false
            // The description opens expanded when any group has the code below, and collapsed
            // otherwise.
            val groupsBeanList =  mediaBean!!.groups
            if(groupsBeanList.size > 0){
                for (i in groupsBeanList.indices) {
                    val groupsBean = groupsBeanList[i]
                    if( TextUtils.equals("yiliaozhuanjia",groupsBean.code)){
                        bIsYiLiao = true
                        break
                    }
                }
            }

            // Posting defers the work until after layout, when the view's width is known instead
            // of 0.
            expandableText.post {
                // 将展开收起的TextView的宽度设定为ExpandTextView的宽度
                expandableText.initWidth(expandableText.width)
                if(bIsYiLiao){
                    expandableText.setExpandText(media.description)
                }else{
                    expandableText.setCloseText(media.description)
                }
            }
        }

        // Server count replaces any locally adjusted value.
        fansCount = media.subscribeCount
        updateFansCount()
        val serviceList = media.serviceList
        if (null != serviceList && serviceList.size > 0) {
            if(userIntroduction.visibility == View.INVISIBLE){
                userIntroduction.visibility = View.GONE
            }
            // Copies each service into this.serviceList; QUESTION shows the question button and
            // takes its price, and MESSAGE (matched ignoring case) shows the letters button.
            for (bean in serviceList) {
                val code = bean.code
                this.serviceList.add(bean)
                if (TextUtils.equals(code, "QUESTION")) {
                    personaQuestionBtn.visibility = VISIBLE
                    val rule = bean.getRule()
                    if (rule.size > 0) {
                        for (i in rule.indices) {
                            val ruleBean = rule[i]
                            // Later matches overwrite earlier ones: rules questionPrice=5 then
                            // questionPrice=8 leave "8".
                            if (ruleBean.code == "questionPrice") {
                                questionPrice = ruleBean.value.toString()
                            }
                        }
                    }

                } else if (code.equals("MESSAGE", ignoreCase = true)) {
                    personalLetters.visibility = VISIBLE
                }

            }

            // Writes the accumulated list back onto the bean.
            mediaBean!!.setServiceList(this.serviceList)
        }

        // Must follow the loop, because the default branch of loadServiceTabs reads the
        // serviceList filled above.
        loadServiceTabs(media.id)
        // Logged-in subscribers see none of the follow, question or letters buttons; everyone else
        // sees the follow button, and media from another site also lose question and letters.
        if (UserSession.getInstance().hasUserId() && isSubscribed) {
            mediaFocusIcon.visibility = GONE
            personaQuestionBtn.visibility = GONE
            personalLetters.visibility = GONE
        } else {
            mediaFocusIcon.visibility = VISIBLE
            if (!media.fromSameSite()) {
                personaQuestionBtn.visibility = GONE
                personalLetters.visibility = GONE
            }
        }
        // Without a backgroundPic the header image is left as it is.
        if (!TextUtils.isEmpty(media.backgroundPic)) {
            ImageLoader.loadImageWithPlaceholders(0, activity, ivHeadBg, media.backgroundPic, headBgRes, headBgRes)
        }
    }

    /**
     * The count is shown only above 10: 11 shows "11" plus the fans label, while 10 hides the view
     * and sets a zero text.
     */
    fun updateFansCount() {
        if (fansCount > 10) {
            tvFansCount.visibility = VISIBLE
            tvFansCount.text = fansCount.toString() + getString(R.string.string_fans)
        } else {
            tvFansCount.visibility = GONE
            tvFansCount.text = "0" + getString(R.string.string_fans)
        }
    }

    /**
     * Media from another site gets no profile: the header, empty layout and pager are hidden and a
     * NonPublicFragment, routed with the site id and type 2, fills fl_non_public.
     */
    override fun handleOtherSiteMedia(bean: MediaBean) {
        flNonPublic.visibility = VISIBLE
        mAppBarLayout.visibility = GONE
        mEmptyLayoutContainer.visibility = GONE
        rlViewPager.visibility = GONE
        val fragment = ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", bean.siteId)
                .withInt("type", 2)
                .navigation() as Fragment?
        switchFragment(ViewId.fl_non_public, fragment)
    }

    /**
     * Order matters: the pager and navigator are set up before parseIntent starts a request whose
     * callbacks call refreshPager.
     */
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MediaDetailViewModel::class.java)
        // The page is full screen, so the empty layout is pushed below the status bar by its
        // height.
        mEmptyLayoutContainer.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        StatusBarUtils.setToolbarPadding(this, mToolbar)
        StatusBarUtils.setLightMode(this)
        initBgRes()
        setupAppBarListener()
        setupPager()
        parseIntent()
    }

    /**
     * A deep-link URI wins and supplies the id from its id query parameter; otherwise extras are
     * read. An intent with neither sends no request.
     */
    fun parseIntent() {
        val intent = intent
        if (intent != null && intent.data != null) {
            mediaId = intent.data!!.getQueryParameter("id")
            requestMediaInfo()
        } else if (intent != null && intent.extras != null) {
            mediaId = intent.getStringExtra("mediaId")
            messageType = intent.getStringExtra("MESSAGE")
            isDoctorDetail = TextUtils.equals("doctor_detail", intent.getStringExtra("doctor_detail"))
            if (isDoctorDetail) {
                mediaCode = intent.getStringExtra("mediaId")
            } else {
                mediaId = intent.getStringExtra("mediaId")
            }
            // -1 when the caller passed no position.
            mediaPosition = intent.getIntExtra("media_position", -1)
            requestMediaInfo()
        }
    }

    /**
     * Chooses tabs by media kind: mediaType 4 uses channels, categoryStatus 1 uses the category
     * list, anything else the services. Nothing happens for an empty id, and mediaBean must be
     * set.
     */
    fun loadServiceTabs(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        if (titles.size > 0) {
            titles.clear()
        }
        // An empty source gets the no-service view, exactly "2" only the related tab, and any
        // other value a channel request answered in handleChannelListByCode.
        if (mediaBean!!.mediaType == 4) {
            if (TextUtils.isEmpty(mediaBean!!.source)) {
                empty_view_no_service.setErrorType(9)
            } else if (TextUtils.equals(mediaBean!!.source, "2")) {
                addRelatedFragment()
                refreshPager()
            } else {
                val params = ChannelListParams()
                params.setCode(mediaBean!!.code)
                presenter.requestChannelListByCode(params)
            }

        } else if (mediaBean!!.categoryStatus == 1) {
            val categoryList = mediaBean!!.categoryList
            if (categoryList != null && !categoryList.isEmpty()) {
                for (i in categoryList.indices) {
                    val bean = categoryList[i]
                    val type = bean.type
                    // Type 1 entries are services; other types become a news list (type 112) or,
                    // when a linkUrl is given, a web page fragment.
                    if (type == 1) {
                        addServiceFragment(bean.serviceCode, bean.name, bean.id)
                    } else {
                        if (TextUtils.isEmpty(bean.linkUrl)) {
                            fragments.add(MediaNewsListFragment.newInstance(if (isSubscribed) 1 else 0, mediaBean!!.id, type.toString(), 112, bean.name, bean.id))
                        } else {
                            fragments.add(ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", WebBean(3, bean.name, bean.linkUrl)).navigation() as BaseFragment2)
                        }
                        titles.add(bean.name)
                    }
                }
            }
            refreshPager()
        } else {
            for (serveBean: MediaServiceBean in serviceList) {
                addServiceFragment(serveBean.code, serveBean.name, serveBean.id)
            }
            refreshPager()
        }
    }

    /**
     * Pushes the current lists to the pager and tab strip. With a message tab and messageType
     * "MESSAGE" the last index is selected, e.g. item 2 of three titles. No fragments shows the
     * no-service view; a single fragment hides the tab strip.
     */
    fun refreshPager() {
        pagerAdapter.setFragments(fragments)
        commonNavigator.notifyDataSetChanged()
        if (hasMessageTab && TextUtils.equals(messageType, "MESSAGE")) {
            mViewPager.currentItem = titles.size - 1
        }
        if (fragments.isEmpty()) {
            nestedScrollView.visibility = VISIBLE
            ll_title_container.visibility = GONE
            empty_view_no_service.setErrorType(9)
        } else {
            nestedScrollView.visibility = GONE
            empty_view_no_service.visibility = GONE
            if (fragments.size < 2) {
                mIndicator.visibility = GONE
            }
        }

    }

    /**
     * Back goes through onBackPressed so the unfollow result is set. Follow needs a login and a
     * loaded bean, and the button stays disabled until a success or error callback re-enables it;
     * isSubScribe 0 follows, anything else unfollows. Question and letter screens also require a
     * login.
     */
    @OnClick(R.id.ic_back, R.id.ic_black_back, R.id.media_focus_icon, R.id.qa_personal_question, R.id.mEmptyLayout, R.id.media_share_icon, R.id.qa_personal_letters)
    fun onClick(view: android.view.View) {
        if (view.id == ViewId.ic_back || ViewId.ic_black_back == view.id) {
            onBackPressed()
        } else if (view.id == ViewId.media_focus_icon) {
            if (UserSession.getInstance().hasUserId()) {
                if (mediaBean != null) {
                    mediaFocusIcon.isEnabled = false
                    val params = FollowMediaParams()
                    params.mediaId = mediaId
                    params.userId = UserSession.getInstance().userId
                    if (mediaBean!!.isSubScribe == 0) {
                        presenter.addSubscribe(params)
                    } else {
                        presenter.delSubscribe(params)
                    }
                    // The first argument is true when this tap was a follow request.
                    PageInfoUtils.trackCustomEvent(mediaBean!!.isSubScribe == 0, 1, mediaId)
                }
            } else {
                AppNavigator.openLogin(activity)
            }
        } else if (view.id == ViewId.qa_personal_question) {
            if (UserSession.getInstance().hasUserId()) {
                val bundle = Bundle()
                bundle.putString("questionPrice", questionPrice)
                bundle.putString("mediaId", mediaId)
                bundle.putInt("questionFrom", 111)
                AppNavigator.openPathWithActivityAndBundle("/subscribe/InputQuestionActivity", activity, bundle)
            } else {
                AppNavigator.openLogin(activity)
            }
        } else if (view.id == ViewId.qa_personal_letters) {
            if (UserSession.getInstance().hasUserId()) {
                val bundle = Bundle()
                bundle.putString("mediaId", mediaId)
                bundle.putInt("type", 211)
                AppNavigator.openPathWithActivityAndBundle("/subscribe/SendAndReplyMsgActivity", activity, bundle)
            } else {
                AppNavigator.openLogin(activity)
            }
        } else if (view.id == ViewId.media_share_icon) {
            if (mediaBean == null) {
                return
            }
            shareMedia()

        }
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Shares a temporary MediaBean built from the visit URL and name, with content type 46 and a
     * description joining two share strings around the app name.
     */
    fun shareMedia() {
        var bean = MediaBean()
        bean.url = mediaBean!!.visitUrl
        bean.title = mediaBean!!.name

        bean.id = mediaId
        bean.mediaId = mediaId
        bean.contentType = 46
        bean.description = String.format("%s%s%s", getString(R.string.string_media_share_describe1), getString(R.string.app_name), getString(R.string.string_media_share_describe2))

        val shareInfo = ShareInfo.getShareInfo(bean)
        ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo,false)

    }

    /**
     * Wires the navigator adapter into the indicator, gives the pager the still-empty fragments
     * list, and binds indicator and pager so their scrolling stays in step.
     */
    fun setupPager() {
        commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = navigatorAdapter
        mIndicator.navigator = commonNavigator
        pagerAdapter = TabFragmentPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)
        mViewPager.adapter = pagerAdapter
        MagicIndicatorBinder.bindViewPager(mIndicator, mViewPager)
    }

    fun initBgRes() {
        if (AppThemeInstance.getInstance().isSolemnStyle) {
            headBgRes = R.drawable.ic_media_bg_blue
        } else {
            headBgRes = R.drawable.ic_media_bg_red
        }
    }

    override fun setPresenter(presenter: GetMediaInfoWarpper.Presenter) {
        this.presenter = presenter as GetMediaInfoPresenter
    }

    /**
     * The result code must be set before super finishes the activity.
     */
    override fun onBackPressed() {
        if (isCancelSubscribeSuc) {
            setResult(CANCEL_SUBSCRIBE_SUC)
        }
        super.onBackPressed()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Stores the new intent so later getIntent calls see it; nothing is reloaded here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Pauses any audio when the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.pause()
    }

    /**
     * Doctor mode needs a media code, other modes a media id; a missing value shows the
     * closed-media screen and sends nothing. The session's userId goes with either request.
     */
    fun requestMediaInfo() {
        if (isDoctorDetail) {
            if (TextUtils.isEmpty(mediaCode)) {
                mEmptyLayout.setErrorTypeAndText(9, getString(R.string.string_media_closed))
                mEmptyLayoutContainer.visibility = VISIBLE
                return
            }
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                mEmptyLayout.setErrorTypeAndText(9, getString(R.string.string_media_closed))
                mEmptyLayoutContainer.visibility = VISIBLE
                return
            }
        }
        if (isDoctorDetail) {
            val params = GetMediaInfoByCodeParams()
            params.mediaCode = mediaCode
            params.userId = UserSession.getInstance().userId
            presenter.getMediaInfoByCode(params)

        } else {
            val params = GetMediaInfoParams()
            params.mediaId = mediaId
            params.userId = UserSession.getInstance().userId
            presenter.getMediaInfo(params)
        }
    }

    /**
     * Re-enables the follow button and posts the change with mediaId, 1 or 0, and mediaPosition;
     * other pages showing the same media pick it up in MediaFollowHandle.
     */
    fun postFollowEvent(subscribe: Int) {
        mediaFocusIcon.isEnabled = true
        EventBus.getDefault().post(MediaFollowEvent(mediaId, subscribe, mediaPosition))
    }

    fun applyTitleColor(resId: Int) {
    }

    /**
     * Near full collapse the title and a solid toolbar background appear; otherwise the title
     * hides and the toolbar turns transparent. With a scroll range of 400, an offset of -360
     * counts as collapsed because 360 > 350.
     */
    fun setupAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                if (Math.abs(i) > layout.totalScrollRange - 50) {

                    applyTitleColor(R.color.color_media_detail_name)

                    detailTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_media_detail_name))
                    detailTitle.visibility = VISIBLE;

                    mToolbar!!.setBackgroundColor(ContextCompat.getColor(activity, R.color.login_register_bg))
                } else {

                    applyTitleColor(R.color.white)
                    detailTitle.visibility = GONE;
                    mToolbar!!.setBackgroundColor(0)
                }
            }

            override fun onStateChanged(layout: AppBarLayout, state: AppBarStateChangeListener.State) {

            }
        })
    }
}
