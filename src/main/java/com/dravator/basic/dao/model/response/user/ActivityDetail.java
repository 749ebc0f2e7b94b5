/*
 * A plain holder, with no logic and no Parcelable support, for a sign-in activity's progress. It
 * holds continuity and cumulative day counts, the current span's start and end dates, a
 * currentSign int, a repairSignNum count and a list of CycleBean spans.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivityDetail {
    private int continuityDays;
    private int cumulativeDays;
    /**
     * Dates are kept as strings. Nothing here parses them or checks their format, so any ordering
     * or comparison is left to the caller.
     */
    private String currentEndDate;
    private int currentSign;
    private String currentStartDate;
    /**
     * The setter stores the given list itself, with no copying or sorting, so later changes to
     * that list show up here.
     */
    private List<ActivityDetail.CycleBean> cycleList;
    private String id;
    private int repairSignNum;

    public int getContinuityDays() {
        return continuityDays;
    }

    public void setContinuityDays(int continuityDays) {
        this.continuityDays = continuityDays;
    }

    public int getCumulativeDays() {
        return cumulativeDays;
    }

    public void setCumulativeDays(int cumulativeDays) {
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

    public List<ActivityDetail.CycleBean> getCycleList() {
        return cycleList;
    }

    public void setCycleList(List<ActivityDetail.CycleBean> cycleList) {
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

    /**
     * One span of the activity and the dates signed inside it. Its strings are as unchecked as the
     * outer ones, and signDateList may be null if it was never set.
     */
    public static class CycleBean {
        private String endDate;
        private List<String> signDateList;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<String> getSignDateList() {
            return signDateList;
        }

        public void setSignDateList(List<String> signDateList) {
            this.signDateList = signDateList;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

    }
}
