/*
 * Response whose payload is a nested DataBean holding one url string. Parcelling writes the
 * BaseResponse part, then the DataBean as a Parcelable, and reading mirrors that; DataBean parcels
 * only its url, so a round trip carries the base fields plus that one string.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaUploadResponse extends BaseResponse {
    private MediaUploadResponse.DataBean data;

    public MediaUploadResponse.DataBean getData() {
        return data;
    }

    public void setData(MediaUploadResponse.DataBean data) {
        this.data = data;
    }

    public MediaUploadResponse() {
    }

    protected MediaUploadResponse(Parcel in) {
        super(in);
        // The DataBean class loader is passed so readParcelable can find DataBean.CREATOR; a null
        // data written by writeParcelable comes back as null.
        this.data = in.readParcelable(MediaUploadResponse.DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also writes the class name ahead of the DataBean, which readParcelable
        // needs to pick its CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<MediaUploadResponse> CREATOR = new Parcelable.Creator<MediaUploadResponse>() {
        @Override
        public MediaUploadResponse createFromParcel(Parcel source) {
            return new MediaUploadResponse(source);
        }

        @Override
        public MediaUploadResponse[] newArray(int size) {
            return new MediaUploadResponse[size];
        }
    };
    /**
     * Nested payload with no superclass part, so its Parcel form is just the url string.
     */
    public static class DataBean implements Parcelable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
