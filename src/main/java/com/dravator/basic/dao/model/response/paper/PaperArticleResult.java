/*
 * Extends BaseResponse with four public string fields that callers read and write directly. Each
 * instance parcels the parent's data first, then id, pageName, title and content in that order.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/** An article of a period's page (getArticleInfo), also a row of the period's pages (getPeriodInfo's list). */
public class PaperArticleResult extends BaseResponse {
    public String id;
    public String pageName;
    public String title;
    public String content;

    public PaperArticleResult() {
    }

    /**
     * Reads the four strings after super(in), in the order writeToParcel wrote them; a field
     * written as null comes back as null.
     */
    protected PaperArticleResult(Parcel in) {
        super(in);
        id = in.readString();
        pageName = in.readString();
        title = in.readString();
        content = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(pageName);
        dest.writeString(title);
        dest.writeString(content);

    }

    /**
     * PaperPeriodResult also uses this CREATOR to rebuild each row of its list.
     */
    public static final Parcelable.Creator<PaperArticleResult> CREATOR = new Parcelable.Creator<PaperArticleResult>() {
        @Override
        public PaperArticleResult createFromParcel(Parcel source) {
            return new PaperArticleResult(source);
        }

        @Override
        public PaperArticleResult[] newArray(int size) {
            return new PaperArticleResult[size];
        }
    };
}
