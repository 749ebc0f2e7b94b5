/*
 * Bundles the state of a comment action (an article, a comment, a media item, a separate comment
 * response, a total and a position) so it can be passed as a Parcelable or Serializable. getId and
 * getIsComment resolve their value from whichever source is set: the media bean when it is the
 * only source, else the article, else the local field. writeToParcel stores the raw fields rather
 * than the resolved values, so the same resolution gives the same answer after a round trip.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import java.io.Serializable;

public class CommentActionBean implements Parcelable, Serializable {
    private ArticleDetailResult articleDetailResult;
    private CommentBean commentBean;
    private int commentTotal;
    private String id;
    private int isComment;
    private MNewsCommentResponse mNewsCommentResponse;
    private int position;
    private MediaBean mediaBean;

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    /** A media article's or video's thread hands on only its media bean. */
    private boolean onlyMediaBean() {
        return articleDetailResult == null && id == null && mediaBean != null;
    }

    /**
     * Example: with articleDetailResult null, id null and mediaBean set, the media bean's id is
     * returned. With articleDetailResult set, its id wins even if setId was called. With all three
     * null, null is returned.
     */
    public String getId() {
        if (onlyMediaBean()) {
            return mediaBean.getId();
        }
        return articleDetailResult != null ? articleDetailResult.getId() : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsComment() {
        if (onlyMediaBean()) {
            return mediaBean.getIsComment();
        }
        // Uses the same precedence as getId. With no article and no media bean, the local
        // isComment is returned, which is 0 by default.
        return articleDetailResult != null ? articleDetailResult.getIsComment() : isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return mNewsCommentResponse;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse mNewsCommentResponse) {
        this.mNewsCommentResponse = mNewsCommentResponse;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public CommentActionBean() {
    }

    /**
     * Nested objects are read with their own class loaders, in the order writeToParcel writes
     * them. A null written by writeParcelable reads back as null.
     */
    protected CommentActionBean(Parcel in) {
        this.articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        this.commentBean = in.readParcelable(CommentBean.class.getClassLoader());
        this.commentTotal = in.readInt();
        this.id = in.readString();
        this.isComment = in.readInt();
        this.mNewsCommentResponse = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
        this.position = in.readInt();
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is article, comment, total, id, isComment, comment response, position, then
        // media bean. Keep it matched with the Parcel constructor.
        dest.writeParcelable(this.articleDetailResult, flags);
        dest.writeParcelable(this.commentBean, flags);
        dest.writeInt(this.commentTotal);
        dest.writeString(this.id);
        dest.writeInt(this.isComment);
        dest.writeParcelable(this.mNewsCommentResponse, flags);
        dest.writeInt(this.position);
        dest.writeParcelable(this.mediaBean, flags);
    }

    public static final Parcelable.Creator<CommentActionBean> CREATOR = new Parcelable.Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel source) {
            return new CommentActionBean(source);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
