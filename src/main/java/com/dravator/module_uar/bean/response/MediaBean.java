/*
 * Holds one media record of sixteen string and thirteen int fields, reached through plain getters
 * and setters, and flattens it to and from an Android Parcel so it can travel alone or inside
 * GetMediaListResponse's typed list. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order that has nothing to do with the order of the accessors. That shared order is the
 * only contract, so adding, removing or moving a field means editing both methods in step. No
 * accessor checks or converts its value.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable directly, not through UarBaseResponse, so a parceled bean carries none of
 * the status, message or success fields.
 */
public class MediaBean implements Parcelable {
    /**
     * Fields start as null or 0 and are parceled as they stand, so an unset string arrives as null
     * and an unset int as 0 on the other side.
     */
    private String id;
    private String code;
    /**
     * Count fields are plain ints with no range check, so a negative or wrapped value is stored
     * and parceled unchanged.
     */
    private int contentCount;
    private String createtime;
    private String description;
    private String groupId;
    private String idNumber;
    /**
     * The is-prefixed fields are ints, not booleans, so any int value is kept and parceled exactly
     * as written.
     */
    private int isEnable;
    private int isPublishable;
    private int isRecommended;
    private int isSubscribe;
    private String logo;
    private int mediaType;
    private String name;
    private String orgId;
    private int praiseCount;
    private int rdSort;
    private String realName;
    private int shareCount;
    private String siteId;
    private int sort;
    private String sourceType;
    private int visitCount;
    private String phone;
    private String backgroundPic;
    private String rank;
    private String personnalSign;
    private int isContentPayment;
    private int isVipAuthentication;

    /**
     * The accessors follow no field order. Only writeToParcel and the Parcel constructor fix the
     * sequence that matters.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getRank() {
        return rank;
    }

    public int getRdSort() {
        return rdSort;
    }

    public String getRealName() {
        return realName;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


    public void setIsContentPayment(int isContentPayment) {
        this.isContentPayment = isContentPayment;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getCode() {
        return code;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setIsPublishable(int isPublishable) {
        this.isPublishable = isPublishable;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setIsRecommended(int isRecommended) {
        this.isRecommended = isRecommended;
    }

    public String getDescription() {
        return description;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }


    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public int getIsContentPayment() {
        return isContentPayment;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    public int getIsPublishable() {
        return isPublishable;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsRecommended() {
        return isRecommended;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }


    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getLogo() {
        return logo;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setRdSort(int rdSort) {
        this.rdSort = rdSort;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Leaves every field at its default, and callers fill them through the setters.
     */
    public MediaBean() {
    }

    /**
     * Returning 0 declares no file descriptors, which fits because every field is a string or an
     * int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, strings with writeString and ints with writeInt.
     * Each line pairs with the read at the same position in MediaBean(Parcel), so a type or order
     * mismatch shifts every later value. For example, if writeInt(contentCount) moved after
     * writeString(createtime), the reader would take createtime's data as contentCount and
     * everything after it would be off by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeInt(this.contentCount);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.groupId);
        dest.writeString(this.idNumber);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.isPublishable);
        dest.writeInt(this.isRecommended);
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.logo);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.rdSort);
        dest.writeString(this.realName);
        dest.writeInt(this.shareCount);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeInt(this.visitCount);
        dest.writeString(this.phone);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        dest.writeInt(this.isContentPayment);
        dest.writeInt(this.isVipAuthentication);
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    /**
     * Rebuilds a bean by reading the fields back in exactly the order writeToParcel wrote them,
     * taking the next value from the parcel's current position each time. No names or tags are
     * stored, so it relies only on matching order and types.
     */
    public MediaBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.contentCount = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.groupId = in.readString();
        this.idNumber = in.readString();
        this.isEnable = in.readInt();
        this.isPublishable = in.readInt();
        this.isRecommended = in.readInt();
        this.isSubscribe = in.readInt();
        this.logo = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.orgId = in.readString();
        this.praiseCount = in.readInt();
        this.rdSort = in.readInt();
        this.realName = in.readString();
        this.shareCount = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.visitCount = in.readInt();
        this.phone = in.readString();
        this.backgroundPic = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        // A new field can be appended after these two reads, as long as writeToParcel appends it
        // at the same place.
        this.isContentPayment = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    /**
     * Parcel code, including createTypedArrayList in GetMediaListResponse, looks up this public
     * static CREATOR to turn parcel data back into MediaBean objects.
     */
    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            // Each call consumes one bean's worth of values from the source's current position.
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel code that builds
            // MediaBean arrays.
            return new MediaBean[size];
        }
    };
}
