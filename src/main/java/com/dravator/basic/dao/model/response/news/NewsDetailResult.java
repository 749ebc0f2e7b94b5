/*
 * Wraps a detail response that may hold an article detail, a live detail, a topic detail and a
 * pages string, on top of the base response. It parcels the base fields first and then these four
 * fields, in an order that the Parcel constructor mirrors.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class NewsDetailResult extends BaseResponse {
    private ArticleDetailResult articleDetailResult;
    private NewsLiveBean liveDetailResult;
    /**
     * Pages is a string here, not an int as in NewsContentResult.
     */
    private String pages;
    private TopicDetailResult topicDetailResult;

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public NewsLiveBean getLiveDetailResult() {
        return liveDetailResult;
    }

    public void setLiveDetailResult(NewsLiveBean liveDetailResult) {
        this.liveDetailResult = liveDetailResult;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }

    public void setTopicDetailResult(TopicDetailResult topicDetailResult) {
        this.topicDetailResult = topicDetailResult;
    }

    public NewsDetailResult() {
    }

    protected NewsDetailResult(Parcel in) {
        super(in);
        // Each nested bean is read with its own class's loader so Android can find its CREATOR. A
        // null written by writeParcelable comes back as null, so any of the three details can be
        // absent.
        this.articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        this.liveDetailResult = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.pages = in.readString();
        this.topicDetailResult = in.readParcelable(TopicDetailResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the concrete class name before the data, which is why the reader
        // needs a class loader that can load that class.
        dest.writeParcelable(this.articleDetailResult, flags);
        dest.writeParcelable(this.liveDetailResult, flags);
        dest.writeString(this.pages);
        dest.writeParcelable(this.topicDetailResult, flags);
    }

    public static final Parcelable.Creator<NewsDetailResult> CREATOR = new Parcelable.Creator<NewsDetailResult>() {
        @Override
        public NewsDetailResult createFromParcel(Parcel source) {
            return new NewsDetailResult(source);
        }

        @Override
        public NewsDetailResult[] newArray(int size) {
            return new NewsDetailResult[size];
        }
    };
}
