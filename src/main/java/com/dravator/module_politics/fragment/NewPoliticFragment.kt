/*
 * Shows the politics home tab. onCreateView wires the three entry buttons to their routes, then
 * calls loadData, which asks the presenter for the carousel and puts a PoliticMoreFragment into
 * the questions container. The presenter answers through handlePoliticCarouses or handleError.
 * These fill carouselLayout with one inflated row per item and toggle the empty note. The
 * presenter lives from the first view until onDestroy, so a rebuilt view reuses it and requests
 * again.
 */
package com.dravator.module_politics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper
import com.dravator.module_politics.R

/**
 * The politics (ask the government) tab: the carousel of politics contents, and the entries to
 * ask a question, the ranking and the question search, and the latest questions (PoliticMoreFragment).
 * Both lists load when the view is made.
 */
@Route(path = "/politics/newPoliticFragment")
class NewPoliticFragment : BaseFragment2(), NewPoliticWrapper.View {

    /**
     * Null until loadData builds one or setPresenter supplies one; onDestroy nulls it again.
     */
    private var presenter: NewPoliticWrapper.Presenter? = null
    /**
     * Assigned in onCreateView before loadData runs, so the presenter's callbacks, which write to
     * these views, must not arrive before the view exists.
     */
    private lateinit var carouselLayout: LinearLayout
    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_new_politic, container, false)
        carouselLayout = rootView.findViewById(R.id.ll_politic_carousel)
        emptyView = rootView.findViewById(R.id.tv_politic_empty)
        rootView.findViewById<View>(R.id.tv_politic_ask).setOnClickListener {
            ARouter.getInstance().build("/politics/PoliticAddQaActivity").navigation()
        }
        rootView.findViewById<View>(R.id.tv_politic_rank).setOnClickListener {
            ARouter.getInstance().build("/politics/PoliticsRankListActivity").navigation()
        }
        rootView.findViewById<View>(R.id.tv_politic_search).setOnClickListener {
            ARouter.getInstance().build("/politics/PoliticsQuestionSearchActivity").navigation()
        }
        // Runs after the views are found, since a reply writes to carouselLayout and emptyView.
        loadData()
        return rootView
    }

    private fun loadData() {
        if (presenter == null) {
            presenter = NewPoliticPresenter(context, this)
        }
        presenter?.getPoliticCarouses()
        // replace swaps out any fragment already in the container, so a rebuilt view ends with one
        // question list rather than a stack of them.
        childFragmentManager.beginTransaction().replace(R.id.fl_politic_questions, PoliticMoreFragment()).commit()
    }

    override fun setPresenter(presenter: NewPoliticWrapper.Presenter?) {
        this.presenter = presenter
    }

    /**
     * One row a carousel content; a click opens its page in the web screen.
     */
    override fun handlePoliticCarouses(data: NewsContentResult?) {
        // Clears the old rows first, so a repeated reply replaces the carousel instead of
        // appending to it.
        carouselLayout.removeAllViews()
        // A null result counts as no items, so the empty note shows.
        val list = data?.list ?: emptyList()
        for (item in list) {
            val row = layoutInflater.inflate(R.layout.item_politic_content, carouselLayout, false)
            row.findViewById<TextView>(R.id.tv_politic_title).text = item.title
            row.findViewById<TextView>(R.id.tv_politic_time).text = item.publishTime
            // Each loop pass binds its own item, so every row opens its own title and url.
            row.setOnClickListener {
                ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", WebBean(1, item.title, item.url)).navigation()
            }
            carouselLayout.addView(row)
        }
        // For example, three items give three rows and hide the note, while zero items show it.
        emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun handleError(tokenError: Boolean, tag: String?, code: Int, msg: String?) {
        // A failure keeps any rows already shown: with two rows the note stays hidden, and with
        // none it appears.
        emptyView.visibility = if (carouselLayout.childCount == 0) View.VISIBLE else View.GONE
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled after destroy so that loadData, if run again, would build a fresh presenter
        // instead of reusing this one.
        presenter?.destroy()
        presenter = null
    }
}
