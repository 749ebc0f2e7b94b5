/*
 * Holds a weather reply in nested beans: an int status plus a data object whose forecast list
 * carries one entry per forecast, each with high and low temperatures kept as text and a type
 * string. The classes only store what a caller or mapper sets; nothing here parses, converts or
 * checks the values.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class WeatherData {
    /**
     * Null until setData is called; getData hands back the same nested object, not a copy.
     */
    private WeatherData.DataDTO data;
    private int status;

    public WeatherData.DataDTO getData() {
        return data;
    }

    public void setData(WeatherData.DataDTO data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataDTO {
        private List<ForecastDTO> forecast;

        public List<ForecastDTO> getForecast() {
            return forecast;
        }

        public void setForecast(List<ForecastDTO> forecast) {
            this.forecast = forecast;
        }

        public static class ForecastDTO {
            private String high;
            private String low;
            private String type;

            public String getHigh() {
                return high;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public String getLow() {
                return low;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

        }
    }
}
