package com.dravator.basic.subscribe.holder;

import app.subscribe.QuestionDetailAdapter;

/**
 * A follow-up of a question with 3 pictures; otherwise as QuestionDetailOnePicHolder.
 */
public class QuestionDetailThreePicHolder extends QuestionDetailOnePicHolder {

    public QuestionDetailThreePicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getPicCount() {
        return 3;
    }
}
