/*
 * Holds one topic's detail: an id, a title, a description, a publish time, a logo, two path and
 * URL strings, an ischild int, a long version and a carousel of NewsItemBean entries. It can be
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel move
 * the ten fields in one fixed order. CREATOR is the entry point the platform uses to rebuild an
 * instance.
 */
package com.dravator.basic.dao.model.response.topic;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class TopicDetailResult implements Parcelable {
    /**
     * This is parcelled as a typed list, so each element is written and read by NewsItemBean's own
     * parcelling and CREATOR.
     */
    private List<NewsItemBean> carouselList;
    private String description;
    private String detailJsonPath;
    private String id;
    private int ischild;
    private String mTopicLogo;
    private String publishTime;
    private String title;
    private String url;
    /**
     * This is a long, so it is paired with writeLong and readLong. If only one side changed to an
     * int, the value would be read with the wrong width.
     */
    private long version;

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIschild() {
        return ischild;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public void setMTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * This empty constructor is for callers that fill the object through the setters.
     */
    public TopicDetailResult() {
    }

    /**
     * This reads the fields in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so adding, dropping or reordering a field on one side only makes every later
     * value come from the wrong position.
     */
    protected TopicDetailResult(Parcel in) {
        // A list written as null comes back as null here, not as an empty list.
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.description = in.readString();
        this.detailJsonPath = in.readString();
        this.id = in.readString();
        this.ischild = in.readInt();
        this.mTopicLogo = in.readString();
        this.publishTime = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.version = in.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.carouselList);
        dest.writeString(this.description);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.id);
        dest.writeInt(this.ischild);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.publishTime);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeLong(this.version);
    }

    /**
     * The platform looks this field up by name when unparcelling. newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Parcelable.Creator<TopicDetailResult> CREATOR = new Parcelable.Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel source) {
            return new TopicDetailResult(source);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };
}
