/*
 * Shows a full-screen pager of short videos for one channel and, when that channel has child
 * channels, a collapsible side list of them that decides which channel's videos load next.
 * onRefresh either asks the presenter for the child list (isShowSub == 1) or requests news
 * directly. Results come back through NewsCallback, which fills or extends the pager's adapter.
 * When a child reports no more data, handleNewsResult sets pendingNextChannel and
 * loadMoreIfAllowed moves currentChannel to the next child, so paging walks the children in order.
 * Paging the videos highlights the matching child tag, and MotionLayout transitions switch the
 * side handle between its collapsed and expanded looks.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import audioplayer.AudioPlayerManager
import app.adapter2.ChannelTagAdapter
import state.AppStateUtils

@Route(path = "/main/ShortVideoFullscreenFragment")
class ShortVideoFullscreenFragment : ShortVideoListFragment() {

	@BindView(R2.id.llNavigation)
	lateinit var llNavigation: LinearLayout

	@BindView(R2.id.ivNavigation)
	lateinit var ivNavigation: ImageView

	@BindView(R2.id.tvNavigation)
	lateinit var tvNavigation: TextView

	@BindView(R2.id.rvChildChannel)
	lateinit var rvChildChannel: RecyclerView

	@BindView(R2.id.motionLayout)
	lateinit var motionLayout: MotionLayout

	/**
	 * Filled from the "channel" argument by the ARouter injector in initData; a tag click later
	 * replaces it with the chosen child.
	 */
	@Autowired
	lateinit var initialChannel: ChannelBean

	/**
	 * Children from the channel-list response; null or empty means the single-channel path, where
	 * handleNewsResult passes the end-of-data flag straight through.
	 */
	private var childChannels: MutableList<ChannelBean>? = null
	private var presenter: NewsFragmentWrapper.Presenter? = null
	/**
	 * Channel whose pages are being loaded; null stands for initialChannel, and each refresh
	 * result resets it to null so the walk restarts from the initial channel.
	 */
	private var currentChannel: ChannelBean? = null

	/**
	 * Set when a non-last child ran out of data, so the next loadMoreIfAllowed switches channel
	 * instead of paging; every news result clears it.
	 */
	private var pendingNextChannel = false
	private var pageNumber: Int = 1

	/**
	 * Finds the selected video's channelId among the children by id, selects the first matching
	 * tag and collapses the side panel; nothing happens when the list or children are empty or no
	 * id matches.
	 */
	override fun onPageSelectedHook(position: Int) {
		if (adapter?.data.isNullOrEmpty() || childChannels.isNullOrEmpty()) {
			return
		}

		// Highlight the child channel the selected video belongs to
		adapter?.data?.get(position)?.run {
			for ((index, childChannel) in childChannels!!.withIndex()) {
				if (StringUtils.equals(channelId, childChannel.id) && rvChildChannel.adapter != null) {
					val adapter = rvChildChannel.adapter as ChannelTagAdapter
					adapter.setSelectedPosition(index)
					motionLayout.transitionToStart()
					return
				}
			}
		}
	}

	/**
	 * With no pending switch this only pages the current channel. With one, it advances
	 * currentChannel: children [A, B, C] with B current gives index 1 < 2, so C is requested from
	 * page 1; with C current the index equals size - 1 and it falls back to onLoadMore.
	 */
	override fun loadMoreIfAllowed() {
		Log.e("onPreNextPager", "onPreNextPager：")
		if (!pendingNextChannel) {
			onLoadMore(refreshLayout)
			return
		}

		// Cleared first so each flagged end of data causes at most one switch.
		pendingNextChannel = false

		val channels = childChannels
		if (channels.isNullOrEmpty()) {
			return
		}

		// The current channel has no more data, so continue with the next child channel
		if (currentChannel == null) {
			currentChannel = initialChannel
		}
		val position: Int = channels.indexOf(currentChannel)
		// Checked before the index: a channel with this alias moves to the first child whatever
		// its position in the list.
		if ("smallvideo_fullscreen" == currentChannel!!.alias) {
			currentChannel = channels[0]
			Log.e("onPreNextPager", "preChannel：" + currentChannel!!.name)
			pageNum = 1
			pageNumber++
			requestNewsForChannel(currentChannel!!)
		} else if (position != -1 && position < channels.size - 1) {
			currentChannel = channels[position + 1]
			Log.e("onPreNextPager", "preChannel：" + currentChannel!!.name)
			pageNum = 1
			pageNumber++
			requestNewsForChannel(currentChannel!!)
		} else {
			onLoadMore(refreshLayout)
		}
	}

	/**
	 * Without children the response's end flag is used as is; with children only the last child's
	 * end is final, and an earlier child's end starts the request for the next child at once.
	 */
	private fun handleNewsResult(newsContentResult: NewsContentResult) {
		if (childChannels.isNullOrEmpty()) {
			noMoreData(newsContentResult.noMoreData())
		} else {
			// indexOf matches by equals; -1, a channel not among the children, counts as not last,
			// so a switch is attempted.
			val position: Int = childChannels!!.indexOf(currentChannel ?: initialChannel)
			if (newsContentResult.noMoreData()) {
				if (position != -1 && position == childChannels!!.size - 1) {
					noMoreData(true)
				} else {
					noMoreData(false)
					pendingNextChannel = true
					loadMoreIfAllowed()
				}
			} else {
				noMoreData(false)
			}
		}

	}

	private fun requestNewsForChannel(channel: ChannelBean) {
		presenter!!.requestNewsData(false, false, false, channel, pageNum)
	}

	override fun initData(bundle: Bundle?) {
		// Injection comes before super.initData so initialChannel is set before anything later
		// reads it; the presenter is built once and reports to a NewsCallback.
		ARouter.getInstance().inject(this)
		super.initData(bundle)
		if (presenter == null) {
			presenter = NewsFragmentPresenter(attachedContext, NewsCallback(), this)
		}
	}

	override fun initWidget(bundle: Bundle?) {
		super.initWidget(bundle)
		findViewById<View>(R.id.ic_back).visibility = View.GONE

		refreshLayout.setEnableRefresh(true)
		refreshLayout.setEnableLoadMore(true)

		rvChildChannel.layoutManager = LinearLayoutManager(attachedContext, LinearLayoutManager.VERTICAL, false)
		// Added only when none exist, so a second initWidget on the same list does not stack
		// dividers.
		if (rvChildChannel.itemDecorationCount == 0) {
			val dividerItemDecoration = DividerDecorationBuilder.DividerBuilder(attachedContext)
					.sizeResId(R.dimen.dimen20)
					.build()
			rvChildChannel.addItemDecoration(dividerItemDecoration)
		}

		// Tapping the error or empty view retries with the loading state and a full refresh.
		emptyLayout.setOnLayoutClickListener { onLazyLoadResume() }

		// After each finished transition the start state shows a vertical navigation label and an
		// unrotated arrow, the end state a collapse label and a 180-degree arrow.
		motionLayout.addTransitionListener(object : TransitionAdapter() {
			override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
				super.onTransitionCompleted(motionLayout, currentId)
				when (currentId) {
					R.id.start_short_video_navigation -> {
						tvNavigation.text = "视\n频\n导\n航"
						ivNavigation.rotation = 0f
						llNavigation.setBackgroundResource(R.drawable.shape_side_child_channel_navigation_start)
					}
					R.id.end_short_video_navigation -> {
						tvNavigation.text = "收\n起"
						ivNavigation.rotation = 180f
						llNavigation.setBackgroundResource(R.drawable.ic_short_video_fullscreen_navigation_end2)
					}
				}
			}
		})
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_short_video_fullscreen
	}

	override fun onLazyLoadResume() {
		super.onLazyLoadResume()
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
		onRefresh(refreshLayout)
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		super.onRefresh(refreshLayout)

		// Children are fetched first when the channel is flagged to show them; the news request
		// then follows in handleChannelListByCode.
		if (initialChannel.isShowSub == 1) {
			val channelListParams = ChannelListParams()
			channelListParams.setCode(initialChannel.alias)
			channelListParams.setJsonPath(initialChannel.channelInfoJsonPath)
			channelListParams.setUseCache(true)
			channelListParams.setLongCode(initialChannel.longCode)
			presenter!!.requestChannelListByCode(channelListParams)

		} else {
			requestNewsForChannel(initialChannel)
		}
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		super.onLoadMore(refreshLayout)
		// Pages currentChannel, or initialChannel when no switch has happened since the last
		// refresh.
		requestNewsForChannel(currentChannel ?: initialChannel)
	}

	override fun onResume() {
		if (AppStateUtils.isActive()) {
			AppStateUtils.stop()
		}
		super.onResume()
	}

	/**
	 * Inner so it can change the fragment's adapter, views and paging fields; the empty overrides
	 * are callbacks this screen does not act on.
	 */
	inner class NewsCallback : NewsFragmentWrapper.View {

		override fun setPresenter(presenter: NewsFragmentWrapper.Presenter) {

		}

		override fun handleNewsListResult(newsContentResult: NewsContentResult) {
			pendingNextChannel = false
			emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)

			// An empty refresh clears the list and shows error type 23; an empty later page shows
			// it only if the list is still empty, so loaded videos stay visible.
			if (newsContentResult.list.isNullOrEmpty()) {
				if (isRefresh) {
					currentChannel = null
					adapter!!.setList(ArrayList())
					if (adapter!!.itemCount == 0) {
						emptyLayout.setErrorType(23)
					}
				} else if (adapter!!.data.size == 0) {
					emptyLayout.setErrorType(23)
				}
			} else {
				if (isRefresh) {
					currentChannel = null
					adapter!!.setList(newsContentResult.list)
					viewPager2.setCurrentItem(0, false)
					// Playback of the first item is posted so it runs after the jump to position 0
					// has been applied.
					viewPager2.post { playItemAt(0) }
				} else {
					adapter!!.addData(newsContentResult.list)
				}
			}
			handleNewsResult(newsContentResult)
			finishRefreshLayout()
			// The next child channel's pages, which `handleNewsResult` may have asked for, add to the list.
			isRefresh = false
		}

		override fun handleChannelInfo(channelInfoResponse: ChannelInfoResponse) {

		}

		override fun handleBannerResult(newsContentResult: NewsContentResult?) {

		}

		override fun handleAddFollowSubscribe(baseResult: CommonResponse, followMediaParams: FollowMediaParams) {

		}

		override fun handleCancelFollowSubscribe(baseResult: CommonResponse, followMediaParams: FollowMediaParams) {

		}

		override fun handleStyleCardContents(newsContentResult: NewsContentResult) {

		}

		/**
		 * Both branches load initialChannel's news; an empty child list hides the tag list and its
		 * handle.
		 */
		override fun handleChannelListByCode(result: ChannelListResult) {
			childChannels = result.list
			if (childChannels.isNullOrEmpty()) {
				requestNewsForChannel(initialChannel)
				rvChildChannel.visibility = View.GONE
				llNavigation.visibility = View.GONE
			} else {
				requestNewsForChannel(initialChannel)

				val tagAdapter = ChannelTagAdapter(childChannels)
				tagAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
					override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
						initialChannel = childChannels!![position]
						// Calls the base refresh directly, skipping this class's override, so the
						// child list is not requested again and only the news request below goes
						// out for the picked child.
						super@ShortVideoFullscreenFragment.onRefresh(refreshLayout)
						AudioPlayerManager.stopPlayback()
						requestNewsForChannel(initialChannel)
						tagAdapter.setSelectedPosition(position)
						motionLayout.transitionToStart()
					}
				})
				rvChildChannel.adapter = tagAdapter
				rvChildChannel.visibility = View.VISIBLE
				llNavigation.visibility = View.VISIBLE
			}
		}

		/**
		 * The refresh indicator always stops; the network error view appears only when nothing is
		 * loaded yet, so a failed later page keeps the current videos.
		 */
		override fun handleError(flag: Boolean, message: String?, errorCode: Int, interfaceName: String?) {
			finishRefreshLayout()
			if (adapter?.data.isNullOrEmpty()) {
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
			}
		}

		override fun handleNewsLiveProgramList(newsLiveProgramResponse: NewsLiveProgramResponse) {

		}
	}
}
