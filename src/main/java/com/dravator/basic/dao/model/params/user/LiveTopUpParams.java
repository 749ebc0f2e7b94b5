/*
 * Gathers five strings on top of BaseParam: channel, user name, phone, recharge set id and pay
 * type. Every field is a plain string that stays null until its setter is called, and nothing here
 * checks, trims or converts a value, so any format rule is left to the caller or the receiving
 * side. CREATOR is made from the class by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class LiveTopUpParams extends BaseParam {

    private String channel;
    private String userName;
    private String phone;
    private String rechargeSetId;
    private String payType;

    public LiveTopUpParams() {
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRechargeSetId() {
        return rechargeSetId;
    }

    public void setRechargeSetId(String rechargeSetId) {
        this.rechargeSetId = rechargeSetId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public static final Creator<LiveTopUpParams> CREATOR = creator(LiveTopUpParams.class);
}
