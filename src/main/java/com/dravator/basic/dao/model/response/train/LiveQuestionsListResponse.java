/*
 * A response holding the questions of a live as a public list of LiveQuestionsBean, whose fields
 * are public and assigned directly instead of through accessors.
 */
package com.dravator.basic.dao.model.response.train;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.List;

public class LiveQuestionsListResponse extends BaseResponse {

    /**
     * This may be null when nothing filled it; the class does no defaulting.
     */
    public List<LiveQuestionsBean> list;

    /** One question of a live; also the body of a new question (liveId and problemInfo). */
    public static class LiveQuestionsBean extends BaseParam {
        public String liveId;
        public String problemInfo;
        public String title;
        public String askTime;
        public String answerInfo;
        public String userName;
        public int answerState;

        public LiveQuestionsBean() {
        }

        /**
         * Only the two named fields are set. The other strings stay null and answerState stays 0.
         */
        public LiveQuestionsBean(String liveId, String problemInfo) {
            this.liveId = liveId;
            this.problemInfo = problemInfo;
        }

        public static final Creator<LiveQuestionsBean> CREATOR = creator(LiveQuestionsBean.class);
    }
}
