/*
 * Maps a forecast reply to an integer code and a list of entries, each holding a forecast text and
 * an integer type; the beans only store and return what is set, with no checks.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class WeatherTCData {
    private int code;
    /**
     * Null until setData is called; the list is stored and returned as the same object.
     */
    private List<WeatherTCData.DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<WeatherTCData.DataDTO> getData() {
        return data;
    }

    public void setData(List<WeatherTCData.DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String fcst_text;
        private int fcst_type;

        public String getFcst_text() {
            return fcst_text;
        }

        public void setFcst_text(String fcst_text) {
            this.fcst_text = fcst_text;
        }

        public int getFcst_type() {
            return fcst_type;
        }

        public void setFcst_type(int fcst_type) {
            this.fcst_type = fcst_type;
        }

    }
}
