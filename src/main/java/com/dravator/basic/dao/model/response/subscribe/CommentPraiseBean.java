/*
 * Parcelable response that extends BaseResponse with a single int praise count, exposed through a
 * getter and a setter. The parcel layout is the base fields followed by praiseNum.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {
    /** The comment's praise count after the praise or its withdrawal. */
    private int praiseNum;

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public CommentPraiseBean() {
    }

    /**
     * Reads in writeToParcel's order. super consumes the base fields first, so the next int in the
     * parcel is praiseNum; swapping these steps would misread both the base data and the count.
     */
    protected CommentPraiseBean(Parcel in) {
        super(in);
        this.praiseNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.praiseNum);
    }

    public static final Parcelable.Creator<CommentPraiseBean> CREATOR = new Parcelable.Creator<CommentPraiseBean>() {
        @Override
        public CommentPraiseBean createFromParcel(Parcel source) {
            return new CommentPraiseBean(source);
        }

        @Override
        public CommentPraiseBean[] newArray(int size) {
            return new CommentPraiseBean[size];
        }
    };
}
