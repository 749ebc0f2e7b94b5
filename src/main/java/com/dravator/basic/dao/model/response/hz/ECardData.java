/*
 * Holds a card's balance, bank card number, coupon number and status as strings, plus the map they
 * came from. The map constructor copies the four known keys out once, so later changes to the map,
 * or a call to setCardDataMap, do not update the four fields. Each hasX method only tests its
 * field for null, so a key missing from the map gives false.
 */
package com.dravator.basic.dao.model.response.hz;

import java.util.Map;

public class ECardData {
    private String balance;
    private String bankCardNum;
    private Map<String, String> cardDataMap;
    private String couponNum;
    private String eCardStatus;

    public ECardData() {
    }

    /** The card's values as the server sends them, by field name; null when no user is signed in. */
    public ECardData(Map<String, String> cardDataMap) {
        this.cardDataMap = cardDataMap;
        // A null map leaves all four fields null. Otherwise, a map holding only balance "12.50"
        // sets balance alone, so hasBalance is true and hasCouponNum is false.
        if (cardDataMap != null) {
            balance = cardDataMap.get("balance");
            bankCardNum = cardDataMap.get("bankCardNum");
            couponNum = cardDataMap.get("couponNum");
            eCardStatus = cardDataMap.get("eCardStatus");
        }
    }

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

    public Map<String, String> getCardDataMap() {
        return cardDataMap;
    }

    public void setCardDataMap(Map<String, String> cardDataMap) {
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
