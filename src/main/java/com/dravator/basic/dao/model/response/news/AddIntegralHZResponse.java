/*
 * Plain holder for a time string and an available score, returned as set; the score reads 0 until
 * setAvailableScore is called.
 */
package com.dravator.basic.dao.model.response.news;

public class AddIntegralHZResponse {
    private String time;
    private int availableScore;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAvailableScore() {
        return availableScore;
    }

    public void setAvailableScore(int availableScore) {
        this.availableScore = availableScore;
    }
}
