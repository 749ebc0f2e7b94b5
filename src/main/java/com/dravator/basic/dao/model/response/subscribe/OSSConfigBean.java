/*
 * Carries two string lists, fileUrl and objectName, over BaseResponse and copies them through a
 * Parcel. Both are written and read as string lists with fileUrl first, so the constructor and
 * writeToParcel must stay in step.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class OSSConfigBean extends BaseResponse {
    private List<String> fileUrl;
    private List<String> objectName;

    public List<String> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(List<String> fileUrl) {
        this.fileUrl = fileUrl;
    }

    public List<String> getObjectName() {
        return objectName;
    }

    public void setObjectName(List<String> objectName) {
        this.objectName = objectName;
    }

    public OSSConfigBean() {
    }

    protected OSSConfigBean(Parcel in) {
        super(in);
        // createStringArrayList gives null for a list written as null and otherwise a new
        // ArrayList of the strings. A list passed to setFileUrl is therefore a different object
        // after a round trip.
        this.fileUrl = in.createStringArrayList();
        this.objectName = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.fileUrl);
        dest.writeStringList(this.objectName);
    }

    public static final Parcelable.Creator<OSSConfigBean> CREATOR = new Parcelable.Creator<OSSConfigBean>() {
        @Override
        public OSSConfigBean createFromParcel(Parcel source) {
            return new OSSConfigBean(source);
        }

        @Override
        public OSSConfigBean[] newArray(int size) {
            return new OSSConfigBean[size];
        }
    };
}
