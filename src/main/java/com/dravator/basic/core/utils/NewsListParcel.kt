/*
 * Passes a news list from one screen to another through a static field, handed out once. The
 * receiver gets deep copies made through Parcel, and the field is cleared.
 */
package com.dravator.basic.core.utils

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.response.news.NewsItemBean

object NewsListParcel {
    //是否是点击新闻详情进入，点击新闻详情时 将上个列表的数据保存在 NewsListParcel，点击详情取出
    @JvmField
    var pendingNews: List<NewsItemBean>? = null

    /**
     * Makes a deep copy by writing the object to a Parcel, rewinding to position 0 and reading it
     * back. The Parcel is recycled even if either step throws.
     */
    fun <T : Parcelable> cloneParcelable(objectToClone: T): T? {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(objectToClone, 0)
            parcel.setDataPosition(0)

            return parcel.readParcelable<T>(objectToClone.javaClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * 取出然后置空
     */
    fun takePendingNews(): List<NewsItemBean> {
        val result = ArrayList<NewsItemBean>()
        // Items whose clone comes back null are dropped. A second call returns an empty list until
        // setPendingNews runs again.
        pendingNews?.forEach {
            val clone = cloneParcelable(it)
            clone?.let {bean->
                result.add(bean)
            }
        }
        pendingNews = null
        return result
    }

    fun setPendingNews(newsList: List<NewsItemBean>) {
        pendingNews = newsList
    }
}
