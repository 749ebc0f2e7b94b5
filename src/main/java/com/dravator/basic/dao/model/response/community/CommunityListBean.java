/*
 * A post's text, counts, author and images, plus a nested list of posts, move across a Parcel
 * through two mirrored methods. writeToParcel puts the BaseResponse part first, then the nested
 * list, then every field in a fixed order, with images flattened by hand; the Parcel constructor
 * reads the same sequence back, so the two must always change together. CREATOR serves both the
 * top-level object and each entry of the nested list.
 */
package com.dravator.basic.dao.model.response.community;

import java.util.ArrayList;
import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

/** One community post; as the answer of a post list, the posts are under "list". */
public class CommunityListBean extends BaseResponse {
    /**
     * Each entry is a CommunityListBean too, so its own list can nest further; parcelling recurses
     * through every level.
     */
    private List<CommunityListBean> list;
    private int commentCount;
    private String content;
    private String createtime;
    private String id;
    /**
     * Across a Parcel each image is rebuilt from its height, width and path alone, through a new
     * ImageInfo and its setters.
     */
    private List<ImageInfo> imgList;
    private int praiseCount;
    private String publishTime;
    private int shareCount;
    private String title;
    private String topPlateName;
    private String url;
    private String userImg;
    private String userName;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageInfo> imgList) {
        this.imgList = imgList;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    public void setTopPlateName(String topPlateName) {
        this.topPlateName = topPlateName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<CommunityListBean> getList() {
        return list;
    }

    public void setList(List<CommunityListBean> list) {
        this.list = list;
    }

    public CommunityListBean() {
    }

    protected CommunityListBean(Parcel in) {
        super(in);
        // createTypedArrayList reads what writeTypedList wrote: a count, -1 meaning null, then
        // each entry through CREATOR, which calls this constructor again for every nested post.
        this.list = in.createTypedArrayList(CommunityListBean.CREATOR);
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        // images is the count written by writeToParcel; -1 stands for a null list, so imgList
        // stays null, while 0 gives an empty list. Example: two images are read as H, W, path, H,
        // W, path, six values in all.
        int images = in.readInt();
        if (images >= 0) {
            this.imgList = new ArrayList<>();
            for (int i = 0; i < images; i++) {
                ImageInfo image = new ImageInfo();
                // Order within an image is height, width, path, matching the write loop; reading
                // width first would swap the two sizes.
                image.setImgH(in.readInt());
                image.setImgW(in.readInt());
                image.setPath(in.readString());
                this.imgList.add(image);
            }
        }
        // These reads resume after the last image; a wrong image count would misalign every field
        // from here on.
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        this.shareCount = in.readInt();
        this.title = in.readString();
        this.topPlateName = in.readString();
        this.url = in.readString();
        this.userImg = in.readString();
        this.userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        // ImageInfo is not Parcelable: each image goes as its three fields, after their count (-1 for none).
        dest.writeInt(this.imgList == null ? -1 : this.imgList.size());
        // Skipped when imgList is null, so the -1 alone marks it; an empty list writes 0 and no
        // image values.
        if (this.imgList != null) {
            for (ImageInfo image : this.imgList) {
                dest.writeInt(image.getImgH());
                dest.writeInt(image.getImgW());
                dest.writeString(image.getPath());
            }
        }
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        dest.writeInt(this.shareCount);
        dest.writeString(this.title);
        dest.writeString(this.topPlateName);
        dest.writeString(this.url);
        dest.writeString(this.userImg);
        dest.writeString(this.userName);
    }

    /**
     * Used by createTypedArrayList for the nested list and by the readParcelable calls of
     * CommunityDetailResponse and NeighborDetailedBean; each call builds a new bean from the
     * Parcel's current position.
     */
    public static final Parcelable.Creator<CommunityListBean> CREATOR = new Parcelable.Creator<CommunityListBean>() {
        @Override
        public CommunityListBean createFromParcel(Parcel source) {
            return new CommunityListBean(source);
        }

        @Override
        public CommunityListBean[] newArray(int size) {
            return new CommunityListBean[size];
        }
    };
}
