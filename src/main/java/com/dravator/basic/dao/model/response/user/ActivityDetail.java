package com.dravator.basic.dao.model.response.user;

public class ActivityDetail {
    private String continuityDays;
    private String cumulativeDays;
    private String currentEndDate;
    private int currentSign;
    private String currentStartDate;
    private String cycleList;
    private String id;
    private int repairSignNum;

    public String getContinuityDays() {
        return continuityDays;
    }

    public void setContinuityDays(String continuityDays) {
        this.continuityDays = continuityDays;
    }

    public String getCumulativeDays() {
        return cumulativeDays;
    }

    public void setCumulativeDays(String cumulativeDays) {
        this.cumulativeDays = cumulativeDays;
    }

    public String getCurrentEndDate() {
        return currentEndDate;
    }

    public void setCurrentEndDate(String currentEndDate) {
        this.currentEndDate = currentEndDate;
    }

    public int getCurrentSign() {
        return currentSign;
    }

    public void setCurrentSign(int currentSign) {
        this.currentSign = currentSign;
    }

    public String getCurrentStartDate() {
        return currentStartDate;
    }

    public void setCurrentStartDate(String currentStartDate) {
        this.currentStartDate = currentStartDate;
    }

    public String getCycleList() {
        return cycleList;
    }

    public void setCycleList(String cycleList) {
        this.cycleList = cycleList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRepairSignNum() {
        return repairSignNum;
    }

    public void setRepairSignNum(int repairSignNum) {
        this.repairSignNum = repairSignNum;
    }
}
