/*
 * Carries a list of program comments inside a BaseResponse. The list is written as a typed list,
 * so each element writes only its own fields, with no class name per item.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RftProgramCommentResult extends BaseResponse {
    private List<RftProgramCommentBean> results;

    public List<RftProgramCommentBean> getResults() {
        return results;
    }

    public void setResults(List<RftProgramCommentBean> results) {
        this.results = results;
    }

    public RftProgramCommentResult() {
    }

    protected RftProgramCommentResult(Parcel in) {
        super(in);
        // Reads a count, then one bean per entry through RftProgramCommentBean.CREATOR. A count of
        // -1, which writeTypedList emits for a null list, yields null rather than an empty list.
        this.results = in.createTypedArrayList(RftProgramCommentBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Null elements are written as a 0 marker and read back as null entries in the list.
        dest.writeTypedList(this.results);
    }

    public static final Parcelable.Creator<RftProgramCommentResult> CREATOR = new Parcelable.Creator<RftProgramCommentResult>() {
        @Override
        public RftProgramCommentResult createFromParcel(Parcel source) {
            return new RftProgramCommentResult(source);
        }

        @Override
        public RftProgramCommentResult[] newArray(int size) {
            return new RftProgramCommentResult[size];
        }
    };
}
