package com.dravator.basic.subscribe.holder;

import app.subscribe.QuestionDetailAdapter;

/**
 * A follow-up of a question with 2 pictures; otherwise as QuestionDetailOnePicHolder.
 */
public class QuestionDetailTwoPicHolder extends QuestionDetailOnePicHolder {

    public QuestionDetailTwoPicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getPicCount() {
        return 2;
    }
}
