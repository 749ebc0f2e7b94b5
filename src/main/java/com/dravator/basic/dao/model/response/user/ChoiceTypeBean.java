package com.dravator.basic.dao.model.response.user;

public class ChoiceTypeBean {
    private int choiceType;

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }
}
