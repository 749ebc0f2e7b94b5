/*
 * Wraps a gift list reply on top of BaseResponse and also defines GiftBean, the entry for one
 * gift. The response adds no fields, so its Parcel form is just the base class state, and it
 * neither stores nor parcels any GiftBean. GiftBean is Cloneable but not Parcelable, so
 * independent copies of it are made with clone.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GiftListResponse extends BaseResponse {

    public GiftListResponse() {
    }

    protected GiftListResponse(Parcel in) {
        // Reads only the base class fields, in step with writeToParcel below.
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<GiftListResponse> CREATOR = new Parcelable.Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel source) {
            return new GiftListResponse(source);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };
    /**
     * Mutable entry for one gift, holding cost, several counts, a name, an icon, a type code and a
     * connect flag.
     */
    public static class GiftBean implements Cloneable {
        private int cost;
        private int count;
        private int freeGiftCount;
        private int groupCount;
        private String id;
        private String presentIcon;
        private String presentName;
        private int presentType;
        /**
         * Plain boolean set from outside; nothing in this class changes it by itself.
         */
        private boolean connect;

        /**
         * Object.clone makes a shallow field-by-field copy in which the ints and the boolean are
         * copied and the String fields share the same immutable strings, so changing a count on
         * the copy leaves the source untouched. Implementing Cloneable is what keeps this from
         * throwing, even though the signature still declares CloneNotSupportedException.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getFreeGiftCount() {
            return freeGiftCount;
        }

        public void setFreeGiftCount(int freeGiftCount) {
            this.freeGiftCount = freeGiftCount;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPresentIcon() {
            return presentIcon;
        }

        public void setPresentIcon(String presentIcon) {
            this.presentIcon = presentIcon;
        }

        public String getPresentName() {
            return presentName;
        }

        public void setPresentName(String presentName) {
            this.presentName = presentName;
        }

        public int getPresentType() {
            return presentType;
        }

        public void setPresentType(int presentType) {
            this.presentType = presentType;
        }

        public boolean isConnect() {
            return connect;
        }

        public void setConnect(boolean connect) {
            this.connect = connect;
        }

    }
}
