package com.dravator.basic.dao.model.response.paper;

public class LastPeriodBean {
    private String name;
    private String periodImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public void setPeriodImg(String periodImg) {
        this.periodImg = periodImg;
    }
}
