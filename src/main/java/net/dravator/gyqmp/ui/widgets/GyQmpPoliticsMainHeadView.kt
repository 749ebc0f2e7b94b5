package net.dravator.gyqmp.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.gyqmp.GyQmpCaseStatData
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.politics.gy.R

/**
 * The header above the citizen-politics event list: the carousel contents, the sub-columns and
 * the case statistics. Each setter replaces only its own part, so they may come in any order.
 */
class GyQmpPoliticsMainHeadView(context: Context?) : LinearLayout(context) {

    private val carouselLayout: LinearLayout
    private val columnLayout: LinearLayout
    var caseStatData: GyQmpCaseStatData? = null
        private set

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.gyqmp_politics_main_head, this, true)
        carouselLayout = findViewById(R.id.ll_gyqmp_carousel)
        columnLayout = findViewById(R.id.ll_gyqmp_columns)
    }

    fun setCarouselList(list: List<NewsItemBean>?) {
        fill(carouselLayout, list?.map { it.title })
    }

    fun setSubColumnList(list: List<ChannelBean>?) {
        fill(columnLayout, list?.map { it.name })
    }

    fun setCaseStatData(data: GyQmpCaseStatData?) {
        caseStatData = data
    }

    private fun fill(layout: LinearLayout, texts: List<String?>?) {
        layout.removeAllViews()
        texts?.forEach { text ->
            val row = TextView(context)
            row.text = text ?: ""
            layout.addView(row)
        }
    }
}
