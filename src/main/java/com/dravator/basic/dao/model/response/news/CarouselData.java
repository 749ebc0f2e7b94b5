package com.dravator.basic.dao.model.response.news;

public class CarouselData {
    private String carouselTitle;
    private boolean notShowCarouseTitle;
    private String carouselVideo;

    /** The page's image; a bean that carries one answers it. */
    public String getCarouselImg() {
        return null;
    }

    /** The page's video, played in place of the image when set. */
    public String getCarouselVideo() {
        return carouselVideo;
    }

    public void setCarouselVideo(String carouselVideo) {
        this.carouselVideo = carouselVideo;
    }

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
