/*
 * Extends BaseResponse with a list of Rule rows and parcels them: writeToParcel writes the base
 * fields through super and then the typed list, and the Parcel constructor that CREATOR calls
 * reads them back in that order, rebuilding each Rule through Rule.CREATOR. Rules have getters
 * only, so their values come from the Parcel constructor or from direct field writes.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class IntegralRuleResponse extends BaseResponse {
    private List<Rule> list;

    public List<Rule> getList() {
        return list;
    }

    public IntegralRuleResponse() {
    }

    /**
     * The base class's data leads the Parcel, so super(in) must run before the list is read;
     * reading the list first would misalign both.
     */
    protected IntegralRuleResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(Rule.CREATOR);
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

    public static final Parcelable.Creator<IntegralRuleResponse> CREATOR = new Parcelable.Creator<IntegralRuleResponse>() {
        @Override
        public IntegralRuleResponse createFromParcel(Parcel source) {
            return new IntegralRuleResponse(source);
        }

        @Override
        public IntegralRuleResponse[] newArray(int size) {
            return new IntegralRuleResponse[size];
        }
    };

    /** One way to earn points: the task, the points it gives and how often a day it counts. */
    public static class Rule implements Parcelable {
        private String name;
        private long integral;
        private int maxCount;

        public String getName() {
            return name;
        }

        public long getIntegral() {
            return integral;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public Rule() {
        }

        /**
         * Reads a String, a long and an int in the order writeToParcel writes them; integral is a
         * long and maxCount an int, and swapping these widths would misread every byte after them.
         */
        protected Rule(Parcel in) {
            this.name = in.readString();
            this.integral = in.readLong();
            this.maxCount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeLong(this.integral);
            dest.writeInt(this.maxCount);
        }

        public static final Parcelable.Creator<Rule> CREATOR = new Parcelable.Creator<Rule>() {
            @Override
            public Rule createFromParcel(Parcel source) {
                return new Rule(source);
            }

            @Override
            public Rule[] newArray(int size) {
                return new Rule[size];
            }
        };
    }
}
