/*
 * Extends BaseResponse with a list of Record rows and parcels the whole structure. writeToParcel
 * writes the base fields through super and then the typed list, and the Parcel constructor reads
 * them back in that order, building each Record with Record.CREATOR. Neither class has setters, so
 * the list and each Record's fields are filled only by the Parcel constructors or by direct field
 * writes.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class IntegralDetailResponse extends BaseResponse {
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public IntegralDetailResponse() {
    }

    /**
     * super(in) must come first because the base class's fields lead the Parcel; a null list,
     * written as -1, reads back as null.
     */
    protected IntegralDetailResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(Record.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<IntegralDetailResponse> CREATOR = new Parcelable.Creator<IntegralDetailResponse>() {
        @Override
        public IntegralDetailResponse createFromParcel(Parcel source) {
            return new IntegralDetailResponse(source);
        }

        @Override
        public IntegralDetailResponse[] newArray(int size) {
            return new IntegralDetailResponse[size];
        }
    };

    /** One points record: what it was for, the points and when. */
    public static class Record implements Parcelable {
        private String name;
        /**
         * The points are a long, so they parcel through writeLong and readLong; changing the type
         * means changing both calls together.
         */
        private long integral;
        private String createTime;

        public String getName() {
            return name;
        }

        public long getIntegral() {
            return integral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Record() {
        }

        /**
         * Reads name, integral and createTime in the same order writeToParcel writes them.
         */
        protected Record(Parcel in) {
            this.name = in.readString();
            this.integral = in.readLong();
            this.createTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeLong(this.integral);
            dest.writeString(this.createTime);
        }

        public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel source) {
                return new Record(source);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };
    }
}
