/*
 * Carries a current-weather reply: a link string and a nested now object with an icon and a
 * temperature, both kept as strings exactly as set, so a caller must convert the temperature
 * itself before doing arithmetic on it.
 */
package com.dravator.basic.dao.model.response.main;

public class WeatherHFData {
    private String fxLink;
    /**
     * Stays null until setNow is called.
     */
    private WeatherHFData.NowBean now;

    public String getFxLink() {
        return fxLink;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }

    public WeatherHFData.NowBean getNow() {
        return now;
    }

    public void setNow(WeatherHFData.NowBean now) {
        this.now = now;
    }

    public static class NowBean {
        private String icon;
        private String temp;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

    }
}
