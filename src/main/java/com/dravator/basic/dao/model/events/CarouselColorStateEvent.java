package com.dravator.basic.dao.model.events;

/**
 * The top carousel's colour state for the title bar: either a colour, or only the no-white state,
 * in which case carouselColor is Integer.MAX_VALUE.
 */
public class CarouselColorStateEvent {

    private int carouselColor = Integer.MAX_VALUE;
    private boolean noWhiteState;

    public CarouselColorStateEvent(boolean noWhiteState) {
        this.noWhiteState = noWhiteState;
    }

    public CarouselColorStateEvent(int carouselColor) {
        this.carouselColor = carouselColor;
    }

    public int getCarouselColor() {
        return carouselColor;
    }

    public boolean isNoWhiteState() {
        return noWhiteState;
    }
}
