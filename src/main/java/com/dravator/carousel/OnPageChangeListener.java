package com.dravator.carousel;

/** Page changes of a carousel view, reported as ViewPager reports them. */
public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
