/*
 * Holds one question record on top of the shared response fields: text content, file links,
 * duration and counters, int flags, user and media account fields, and a nested list of further
 * records of the same type. The getters and setters only store and return values. writeToParcel
 * and the Parcel constructor move every field through a Parcel in one fixed order, base fields
 * first, and CREATOR hands parcels to that constructor. Nested records travel through the same
 * pair recursively.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QueryQuestionDetailResponse extends BaseResponse {
    private int category;
    private String content;
    private String createTime;
    private int duration;
    private String fileUrl;
    private List<String> files;
    private String id;
    /**
     * Kept as a plain int rather than a boolean. Setters accept any value, and parcelling keeps it
     * exactly.
     */
    private int isPaid;
    private int isPraise;
    /**
     * Each element is written and read by this same class, so a child's own list is parcelled too.
     */
    private List<QueryQuestionDetailResponse> list;
    private String mediaId;
    private String mediaName;
    private String mediaPortrait;
    private String mediaRank;
    private int praiseCount;
    /**
     * Price is kept as a String, so its text passes through unchanged with no numeric parsing
     * here.
     */
    private String price;
    private String shareUrl;
    private int type;
    private String userId;
    private String userName;
    private String userPortrait;
    private String userSign;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<QueryQuestionDetailResponse> getList() {
        return list;
    }

    public void setList(List<QueryQuestionDetailResponse> list) {
        this.list = list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    public void setMediaPortrait(String mediaPortrait) {
        this.mediaPortrait = mediaPortrait;
    }

    public String getMediaRank() {
        return mediaRank;
    }

    public void setMediaRank(String mediaRank) {
        this.mediaRank = mediaRank;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public QueryQuestionDetailResponse() {
    }

    /**
     * Must read the same fields, in the same order and with the same Parcel types, as
     * writeToParcel writes them. Reading a single field out of place shifts every later read onto
     * the wrong bytes. super(in) comes first because the base class wrote its part first.
     */
    protected QueryQuestionDetailResponse(Parcel in) {
        super(in);
        this.category = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.duration = in.readInt();
        this.fileUrl = in.readString();
        // A null files list was written as a null marker and is rebuilt as null. An empty list
        // comes back as an empty ArrayList.
        this.files = in.createStringArrayList();
        this.id = in.readString();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        // Rebuilds each nested record through CREATOR, which calls this constructor again for
        // every element.
        this.list = in.createTypedArrayList(QueryQuestionDetailResponse.CREATOR);
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        this.praiseCount = in.readInt();
        this.price = in.readString();
        this.shareUrl = in.readString();
        this.type = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.userSign = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that the Parcel constructor's super(in) finds them at the start.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.category);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.duration);
        dest.writeString(this.fileUrl);
        // writeStringList handles a null list by writing a length of -1, which
        // createStringArrayList turns back into null.
        dest.writeStringList(this.files);
        dest.writeString(this.id);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        // Writes each nested record with its own writeToParcel. A null list, or a null element
        // inside it, is kept as null.
        dest.writeTypedList(this.list);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.price);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userSign);
    }

    /**
     * Android looks up this public static field by name when a parcel asks for this class.
     * createTypedArrayList above also uses it to rebuild nested records, and newArray supplies
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<QueryQuestionDetailResponse> CREATOR = new Parcelable.Creator<QueryQuestionDetailResponse>() {
        @Override
        public QueryQuestionDetailResponse createFromParcel(Parcel source) {
            return new QueryQuestionDetailResponse(source);
        }

        @Override
        public QueryQuestionDetailResponse[] newArray(int size) {
            return new QueryQuestionDetailResponse[size];
        }
    };
}
