/*
 * Shows a paged two-column grid of programs matching a search keyword and type supplied through
 * ARouter, and opens a detail screen when one is tapped. onCreateView binds the views and calls
 * loadData, which injects the arguments, creates the presenter if needed, sets up the list and
 * sends the first request; the presenter answers through handleSearchProgramList or handleError.
 * pageNum is the shared paging state: refresh resets it to 1, and only a full page below the total
 * page count advances it, so the next load-more asks for the following page. The empty layout
 * covers the loading, empty and retry states.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import app.rtf.adapter.ChoiceChannelAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.params.rft.RTFSearchParams
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.presenter.rtf.RftSearchPresenter
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper
import com.dravator.basic.rft.R
import com.dravator.basic.rft.R2
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import com.dravator.xinhuasdk.smartrefresh.itemdivider.RecyclerDividerBuilder
import advert.EditionChecks
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

@Route(path = "/rft/rftSerachFragment")
class RftSearchFragment : BaseFragment2(), RftSearchWrapper.View {
	@BindView(R2.id.recyclerView)
	lateinit var recyclerView: LRecyclerView


	@BindView(R2.id.empty)
	lateinit var emptyView: EmptyLayout

	var unbinder: Unbinder? = null


	/**
	 * keyword and searchType are filled by ARouter.inject inside loadData, so they hold their
	 * defaults until that call has run; searchType also picks the detail route and the count event
	 * code.
	 */
	@Autowired(name = "searchKey")
	@JvmField
	var keyword: String? = null

	@Autowired(name = "type")
	@JvmField
	var searchType: Int = 0

	private var presenter: RftSearchWrapper.Presenter? = null


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		val view = inflater.inflate(R.layout.fragment_rft_search_list, container, false)
		unbinder = ButterKnife.bind(this, view)

		loadData()

		return view
	}

	/**
	 * The presenter is released here rather than in onDestroyView, so a recreated view reuses it
	 * because loadData only creates one when it is null.
	 */
	override fun onDestroy() {
		super.onDestroy()
		presenter?.let {
			it.destroy()
			presenter = null
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The unbinder is set in onCreateView, and the non-null assertion relies on that call
		// having happened first.
		unbinder!!.unbind()
	}

	override fun setPresenter(presenter: RftSearchWrapper.Presenter?) {
		this.presenter = presenter
	}

	var adapter: ChoiceChannelAdapter? = null

	/**
	 * A page with pageNum 1 replaces the adapter content, and later pages are appended. Example:
	 * pageSize 10, pageNum 1, pages 3 and 10 items returned moves pageNum to 2. A 7-item page, or
	 * reaching the last page, turns off load-more through setNoMore.
	 */
	override fun handleSearchProgramList(result: ChoiceListResult) {
		emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
		recyclerView.refreshComplete(pageSize)
		val list = result.list
		adapter?.resetAndAddAll(pageNum == 1, list)
		if ((adapter?.getItemCount() ?: 0) > 0) {
			recyclerView.setVisibility(View.VISIBLE)
		} else {
			emptyView.setErrorType(7)
		}
		if (list != null && list.size == pageSize && pageNum < result.pages) {
			pageNum++
		} else {
			recyclerView.setNoMore(true)
		}
	}

	/**
	 * pageNum and the listed items stay unchanged, so a retry asks for the same page again. The
	 * empty layout stays hidden while items are shown. isRefresh, msg, code and detail are not
	 * used.
	 */
	override fun handleError(isRefresh: Boolean, msg: String?, code: Int, detail: String?) {
		emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
		recyclerView.refreshComplete(pageSize)
		if ((adapter?.getItemCount() ?: 0) > 0) {
			recyclerView.setVisibility(View.VISIBLE)
		} else {
			emptyView.setErrorType(7);
		}
	}

	fun loadData() {

		// Injection must come before requestProgramList, which copies keyword and searchType into
		// the request.
		ARouter.getInstance().inject(this)

		emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
		if (presenter == null) {
			presenter = RftSearchPresenter(context, this)
		}
		initRecyclerView()
		requestProgramList()
		// A tap on the empty layout repeats the request with the current pageNum.
		emptyView.setOnLayoutClickListener(View.OnClickListener { requestProgramList() })
	}

	fun requestProgramList() {
		val params = RTFSearchParams()
		params.pageNum = pageNum
		params.pageSize = pageSize
		params.keyword = keyword
		params.type = searchType
		// This needs a presenter from loadData that onDestroy has not yet cleared.
		presenter!!.searchProgram(params)
	}

	fun initRecyclerView() {
		val manager = GridLayoutManager(context, 2)
		manager.orientation = LinearLayoutManager.VERTICAL
		recyclerView.setLayoutManager(manager)
		recyclerView.addItemDecoration(DividerDecorationBuilder.DividerBuilder(appContext).colorResId(R.color.transparent).sizeResId(R.dimen.dimen12).build())

		recyclerView.addItemDecoration(RecyclerDividerBuilder.Builder(appContext)
				.colorResId(R.color.transparent)
				.sizeResId(R.dimen.dimen5).build())

		adapter = ChoiceChannelAdapter(context)
		recyclerView.setAdapter(LRecyclerViewAdapter(adapter))

		// Paging is reset and load-more is turned back on before the first page is requested
		// again.
		recyclerView.setOnRefreshListener {
			pageNum = 1
			recyclerView.setNoMore(false)
			requestProgramList()
		}
		recyclerView.setOnLoadMoreListener { requestProgramList() }
		adapter!!.setItemClickListener { _, item, _ ->
			val bean = item as ProgramBean
			// When isLiving is 1, the live detail route gets the channel and room data. Otherwise
			// EditionChecks picks the on-demand route from searchType, and the bundle also carries
			// the program id, cover, name and share URL.
			if (1 == bean.isLiving) {
				val bundle = Bundle()
				bundle.putString("channelId", bean.channelId)
				bundle.putInt("RTFType", searchType)
				bundle.putString("roomId", bean.roomId)
				bundle.putInt("chatRoomType", bean.chatRoomType)
				bundle.putInt("chatType", bean.chatType)
				AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle)
			} else {
				val bundle = Bundle()
				bundle.putString("channelId", bean.channelId)
				bundle.putString("programId", bean.id)
				bundle.putString("programCover", bean.cover)
				bundle.putInt("RTFType", searchType)
				bundle.putString("programName", bean.programName)
				bundle.putString("share_url", bean.shareUrl)
				bundle.putString("roomId", bean.roomId)
				bundle.putInt("chatRoomType", bean.chatRoomType)
				bundle.putInt("chatType", bean.chatType)
				AppNavigator.navigateTo(EditionChecks.getVodDetailPath(searchType), bundle);
			}
			// After navigation an AddCountEvent is posted for the program id, with code 26 when
			// searchType is 2 and 27 for any other type.
			if (2 == searchType) {
				EventBus.getDefault().post(AddCountEvent(bean.id, 26, 0))
			} else {
				EventBus.getDefault().post(AddCountEvent(bean.id, 27, 0))
			}
		}
	}

	override fun onBackPressed(): Boolean = false


}
