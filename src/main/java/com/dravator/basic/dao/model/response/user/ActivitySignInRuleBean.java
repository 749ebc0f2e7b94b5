/*
 * Holds a sign-in activity's start and end times and its rules, with no logic. RuleInfoBean holds
 * the daily award, the run-award settings and the late sign-in limits, and nests one
 * ContinueSignAwardListBean per run-award tier. All three classes are plain getters and setters,
 * so any check on the values, such as whether an award kind matches its count, falls to the code
 * that reads them.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ActivitySignInRuleBean {
    /**
     * The activity's bounds are kept as raw strings. Nothing here parses them or checks that the
     * end comes after the start.
     */
    private String endTime;
    private RuleInfoBean ruleInfo;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public RuleInfoBean getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(RuleInfoBean ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** The activity's sign-in rules. */
    public static class RuleInfoBean {
        /** 1: each day's sign-in earns an award */
        private int perSignAward;
        /** the daily award's kind: 1 points, 2 lucky draw, 3 voucher, 4 offer, 5 coins */
        private int perSignAwardType;
        /**
         * These two are the daily award's amounts. Both are stored whatever perSignAwardType says,
         * and nothing here chooses between them, so a reader must use the one that fits the kind.
         * Either reads 0 if never set, since an int field defaults to 0.
         */
        private int perSignIntegralCount;
        private int perSignCoinCount;
        /** 1: a run of sign-ins earns an award */
        private int continueSignAward;
        /** 1 consecutive days, 2 cumulative days */
        private int continueSignType;
        /** the cumulative count's span: 1 week, 2 month, else the whole activity */
        private int signCycleType;
        /** 1: missed days may be signed later */
        private int repairSignOpen;
        /** how many missed days may be signed later */
        private int perDayIntegralRepairMaxCount;
        /** how many days back a missed day may be signed */
        private int repairSignRangeDays;
        /**
         * The tiers of run awards, stored in the order given, with no sorting. How a day count
         * reaches a tier follows continueSignType and signCycleType. For example, with type 2 and
         * cycle 1, a tier with signDays 5 is reached on the fifth signed day within a week,
         * whether or not the days follow each other.
         */
        private List<ContinueSignAwardListBean> continueSignAwardList;

        public int getPerSignAward() {
            return perSignAward;
        }

        public void setPerSignAward(int perSignAward) {
            this.perSignAward = perSignAward;
        }

        public int getPerSignAwardType() {
            return perSignAwardType;
        }

        public void setPerSignAwardType(int perSignAwardType) {
            this.perSignAwardType = perSignAwardType;
        }

        public int getPerSignIntegralCount() {
            return perSignIntegralCount;
        }

        public void setPerSignIntegralCount(int perSignIntegralCount) {
            this.perSignIntegralCount = perSignIntegralCount;
        }

        public int getPerSignCoinCount() {
            return perSignCoinCount;
        }

        public void setPerSignCoinCount(int perSignCoinCount) {
            this.perSignCoinCount = perSignCoinCount;
        }

        public int getContinueSignAward() {
            return continueSignAward;
        }

        public void setContinueSignAward(int continueSignAward) {
            this.continueSignAward = continueSignAward;
        }

        public int getContinueSignType() {
            return continueSignType;
        }

        public void setContinueSignType(int continueSignType) {
            this.continueSignType = continueSignType;
        }

        public int getSignCycleType() {
            return signCycleType;
        }

        public void setSignCycleType(int signCycleType) {
            this.signCycleType = signCycleType;
        }

        public int getRepairSignOpen() {
            return repairSignOpen;
        }

        public void setRepairSignOpen(int repairSignOpen) {
            this.repairSignOpen = repairSignOpen;
        }

        /**
         * This works with repairSignOpen and repairSignRangeDays. With the switch at 1, a limit of
         * 2 and a range of 7, up to two missed days from the last seven may be signed later.
         */
        public int getPerDayIntegralRepairMaxCount() {
            return perDayIntegralRepairMaxCount;
        }

        public void setPerDayIntegralRepairMaxCount(int perDayIntegralRepairMaxCount) {
            this.perDayIntegralRepairMaxCount = perDayIntegralRepairMaxCount;
        }

        public int getRepairSignRangeDays() {
            return repairSignRangeDays;
        }

        public void setRepairSignRangeDays(int repairSignRangeDays) {
            this.repairSignRangeDays = repairSignRangeDays;
        }

        public List<ContinueSignAwardListBean> getContinueSignAwardList() {
            return continueSignAwardList;
        }

        public void setContinueSignAwardList(List<ContinueSignAwardListBean> continueSignAwardList) {
            this.continueSignAwardList = continueSignAwardList;
        }

        /** The award for reaching signDays days in a run (or in total). */
        public static class ContinueSignAwardListBean {
            /** the day count that earns this award */
            private int signDays;
            /** same kinds as the daily award */
            private int awardType;
            /**
             * The amounts paid with this tier. Like the daily counts, both are stored whatever
             * awardType says.
             */
            private int awardIntegralCount;
            private int awardCoinCount;

            public int getSignDays() {
                return signDays;
            }

            public void setSignDays(int signDays) {
                this.signDays = signDays;
            }

            public int getAwardType() {
                return awardType;
            }

            public void setAwardType(int awardType) {
                this.awardType = awardType;
            }

            public int getAwardIntegralCount() {
                return awardIntegralCount;
            }

            public void setAwardIntegralCount(int awardIntegralCount) {
                this.awardIntegralCount = awardIntegralCount;
            }

            public int getAwardCoinCount() {
                return awardCoinCount;
            }

            public void setAwardCoinCount(int awardCoinCount) {
                this.awardCoinCount = awardCoinCount;
            }
        }
    }
}
