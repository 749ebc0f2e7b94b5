package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Holds a media id, an amount, a pay channel and an int cash type, each with a setter and no
 * getter.
 */
public class DrawOutParams extends BaseParam {
    private String mediaId;
    /**
     * Kept as a String, so the amount is stored as the given text, with no numeric parsing or
     * rounding in this class.
     */
    private String money;
    private String payChannel;
    private int cashType;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }



    public DrawOutParams() {
    }

    public static final Creator<DrawOutParams> CREATOR = creator(DrawOutParams.class);
}
