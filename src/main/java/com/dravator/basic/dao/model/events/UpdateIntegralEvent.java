package com.dravator.basic.dao.model.events;

/** The web page reports the user's new integral total. */
public class UpdateIntegralEvent {

    private int integral;

    public UpdateIntegralEvent(int integral) {
        this.integral = integral;
    }

    public int getIntegral() {
        return integral;
    }
}
