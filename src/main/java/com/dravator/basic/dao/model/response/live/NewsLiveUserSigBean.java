/*
 * Wraps a single DataBean of four strings inside a BaseResponse and makes both levels Parcelable.
 * Writing puts the base fields first and then the nested DataBean through writeParcelable. Reading
 * follows the same order and finds the nested CREATOR through DataBean's class loader. DataBean
 * itself writes and reads its four strings in one fixed order.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveUserSigBean extends BaseResponse {
    private NewsLiveUserSigBean.DataBean data;

    public NewsLiveUserSigBean.DataBean getData() {
        return data;
    }

    public void setData(NewsLiveUserSigBean.DataBean data) {
        this.data = data;
    }

    public NewsLiveUserSigBean() {
    }

    protected NewsLiveUserSigBean(Parcel in) {
        super(in);
        // readParcelable finds DataBean's CREATOR through the given class loader; a null data
        // written by writeParcelable is read back as null.
        this.data = in.readParcelable(NewsLiveUserSigBean.DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, since the Parcel constructor reads the base fields
        // before data.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<NewsLiveUserSigBean> CREATOR = new Parcelable.Creator<NewsLiveUserSigBean>() {
        @Override
        public NewsLiveUserSigBean createFromParcel(Parcel source) {
            return new NewsLiveUserSigBean(source);
        }

        @Override
        public NewsLiveUserSigBean[] newArray(int size) {
            return new NewsLiveUserSigBean[size];
        }
    };
    /**
     * Nested payload of four strings; it parcels itself on its own, with no link to the outer
     * BaseResponse fields.
     */
    public static class DataBean implements Parcelable {
        private String accid;
        private String token;
        private String url;
        private String userId;

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The read order accid, token, url, userId must match writeToParcel exactly. Parcel
            // stores no field names, so swapping two lines here would silently swap their values
            // with no error.
            this.accid = in.readString();
            this.token = in.readString();
            this.url = in.readString();
            this.userId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accid);
            dest.writeString(this.token);
            dest.writeString(this.url);
            dest.writeString(this.userId);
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
