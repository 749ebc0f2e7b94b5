package com.dravator.basic.dao.model.response.news;

public class CarouselData {
    private String carouselTitle;
    private boolean notShowCarouseTitle;

    public String getCarouselTitle() {
        return carouselTitle;
    }

    public void setCarouselTitle(String carouselTitle) {
        this.carouselTitle = carouselTitle;
    }

    public boolean isNotShowCarouseTitle() {
        return notShowCarouseTitle;
    }

    public void setNotShowCarouseTitle(boolean notShowCarouseTitle) {
        this.notShowCarouseTitle = notShowCarouseTitle;
    }
}
