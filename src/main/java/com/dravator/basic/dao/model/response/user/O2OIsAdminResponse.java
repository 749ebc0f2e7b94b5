/*
 * Wraps an AdminData object, which holds an admin flag and a community id, inside a BaseResponse
 * and parcels both levels. writeToParcel writes the base fields and then passes data to
 * writeParcelable, which records the nested class before AdminData's own fields. The Parcel
 * constructor reads the base fields, then restores data using AdminData's class loader. AdminData
 * writes its boolean as a single byte followed by the long id.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class O2OIsAdminResponse extends BaseResponse {
    private AdminData data;

    public AdminData getData() {
        return data;
    }

    public void setData(AdminData data) {
        this.data = data;
    }

    public O2OIsAdminResponse() {
    }

    protected O2OIsAdminResponse(Parcel in) {
        super(in);
        // The class loader lets the Parcel find AdminData's CREATOR from what writeParcelable
        // recorded; a null data field is written as null and read back as null.
        this.data = in.readParcelable(AdminData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<O2OIsAdminResponse> CREATOR = new Parcelable.Creator<O2OIsAdminResponse>() {
        @Override
        public O2OIsAdminResponse createFromParcel(Parcel source) {
            return new O2OIsAdminResponse(source);
        }

        @Override
        public O2OIsAdminResponse[] newArray(int size) {
            return new O2OIsAdminResponse[size];
        }
    };
    /** Whether the user administers a community, and which one. */
    public static class AdminData implements Parcelable {
        private boolean isAdmin;
        /**
         * Parcelled as a long with writeLong, after the admin byte.
         */
        private long communityId;

        public boolean isAdmin() {
            return isAdmin;
        }

        public void setAdmin(boolean admin) {
            isAdmin = admin;
        }

        public long getCommunityId() {
            return communityId;
        }

        public void setCommunityId(long communityId) {
            this.communityId = communityId;
        }

        public AdminData() {
        }

        protected AdminData(Parcel in) {
            // Any non-zero byte reads as true; writeToParcel only writes 1 or 0, so the flag
            // survives a round trip unchanged.
            this.isAdmin = in.readByte() != 0;
            this.communityId = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
            dest.writeLong(this.communityId);
        }

        public static final Parcelable.Creator<AdminData> CREATOR = new Parcelable.Creator<AdminData>() {
            @Override
            public AdminData createFromParcel(Parcel source) {
                return new AdminData(source);
            }

            @Override
            public AdminData[] newArray(int size) {
                return new AdminData[size];
            }
        };
    }
}
