/*
 * Holds four account amounts, two doubles and two ints, on top of the base response. They pass
 * through a Parcel with the base state first, then balance, balanceCoin, coin and money, read back
 * in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/** A media account owner's income and what they can withdraw: cash in yuan, coins as counts. */
public class AccountDetailResponse extends BaseResponse {
    private double balance;
    private int balanceCoin;
    private int coin;
    private double money;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getBalanceCoin() {
        return balanceCoin;
    }

    public void setBalanceCoin(int balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * This empty constructor is for callers that fill the amounts through the setters.
     */
    public AccountDetailResponse() {
    }

    /**
     * The read types must match the written ones one for one. Reading an int where a double was
     * written would take four bytes instead of eight and shift every later field.
     */
    protected AccountDetailResponse(Parcel in) {
        super(in);
        this.balance = in.readDouble();
        this.balanceCoin = in.readInt();
        this.coin = in.readInt();
        this.money = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same order as the Parcel constructor reads: double, int, int, double.
        dest.writeDouble(this.balance);
        dest.writeInt(this.balanceCoin);
        dest.writeInt(this.coin);
        dest.writeDouble(this.money);
    }

    public static final Parcelable.Creator<AccountDetailResponse> CREATOR = new Parcelable.Creator<AccountDetailResponse>() {
        @Override
        public AccountDetailResponse createFromParcel(Parcel source) {
            return new AccountDetailResponse(source);
        }

        @Override
        public AccountDetailResponse[] newArray(int size) {
            return new AccountDetailResponse[size];
        }
    };
}
