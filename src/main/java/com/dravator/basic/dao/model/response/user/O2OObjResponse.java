/*
 * Carries a nested ObjBean, which holds a card account balance string, inside a BaseResponse and
 * parcels the pair. writeToParcel writes the base fields and then obj through writeParcelable,
 * which records ObjBean's class ahead of its single string. The Parcel constructor reverses this,
 * loading ObjBean with its own class loader. ObjBean implements Parcelable itself, so it can also
 * be parcelled on its own.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class O2OObjResponse extends BaseResponse {
    private O2OObjResponse.ObjBean obj;

    public O2OObjResponse.ObjBean getObj() {
        return obj;
    }

    public void setObj(O2OObjResponse.ObjBean obj) {
        this.obj = obj;
    }

    public O2OObjResponse() {
    }

    protected O2OObjResponse(Parcel in) {
        super(in);
        // readParcelable returns null when a null obj was written, so getObj can return null after
        // a round trip.
        this.obj = in.readParcelable(O2OObjResponse.ObjBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.obj, flags);
    }

    public static final Parcelable.Creator<O2OObjResponse> CREATOR = new Parcelable.Creator<O2OObjResponse>() {
        @Override
        public O2OObjResponse createFromParcel(Parcel source) {
            return new O2OObjResponse(source);
        }

        @Override
        public O2OObjResponse[] newArray(int size) {
            return new O2OObjResponse[size];
        }
    };
    public static class ObjBean implements Parcelable {
        /**
         * Kept as a String, so any parsing into a number or formatting is left to the caller, and
         * null passes through parcelling unchanged.
         */
        private String cardAccountBalance;

        public String getCardAccountBalance() {
            return cardAccountBalance;
        }

        public void setCardAccountBalance(String cardAccountBalance) {
            this.cardAccountBalance = cardAccountBalance;
        }

        public ObjBean() {
        }

        protected ObjBean(Parcel in) {
            this.cardAccountBalance = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cardAccountBalance);
        }

        public static final Parcelable.Creator<ObjBean> CREATOR = new Parcelable.Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };
    }
}
