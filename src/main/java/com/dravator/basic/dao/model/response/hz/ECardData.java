package com.dravator.basic.dao.model.response.hz;

public class ECardData {
    private String balance;
    private String bankCardNum;
    private String cardDataMap;
    private String couponNum;
    private String eCardStatus;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getCardDataMap() {
        return cardDataMap;
    }

    public void setCardDataMap(String cardDataMap) {
        this.cardDataMap = cardDataMap;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getECardStatus() {
        return eCardStatus;
    }

    public void setECardStatus(String eCardStatus) {
        this.eCardStatus = eCardStatus;
    }


    public boolean hasBalance() {
        return balance != null;
    }

    public boolean hasBankCardNum() {
        return bankCardNum != null;
    }

    public boolean hasCouponNum() {
        return couponNum != null;
    }

    public boolean hasECardStatus() {
        return eCardStatus != null;
    }
}
