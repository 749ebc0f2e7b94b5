/*
 * Carries a praise count, a position, a state code and a question id; only the praise count and
 * the position have getters.
 */
package com.dravator.basic.dao.model.events;

public class QuestionPraiseEvent {

    private int praiseNum;
    private int mediaPosition;
    private int state;
    private String questionId;

    public QuestionPraiseEvent(int praiseNum, int mediaPosition, int state, String questionId) {
        this.praiseNum = praiseNum;
        this.mediaPosition = mediaPosition;
        this.state = state;
        this.questionId = questionId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }
}
