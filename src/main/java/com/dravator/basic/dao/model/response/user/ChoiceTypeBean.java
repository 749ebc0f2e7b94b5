/*
 * Pairs an int choice type with a selected flag, defaulting to 0 and false; the boolean getter is
 * named getSelected, not isSelected.
 */
package com.dravator.basic.dao.model.response.user;

public class ChoiceTypeBean {
    private int choiceType;
    private boolean selected;

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
