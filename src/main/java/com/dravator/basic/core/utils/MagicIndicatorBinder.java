/*
 * Forwards page scroll, selection and scroll-state events from a ViewPager or ViewPager2 to a
 * MagicIndicator so the indicator follows the pages. Only the ViewPager binding also pauses audio
 * playback when a page is selected.
 */
package com.dravator.basic.core.utils;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import state.AppStateUtils;
import audioplayer.AudioPlayerManager;

public class MagicIndicatorBinder {

    /**
     * Adds a listener rather than replacing one, so binding the same pager twice forwards every
     * event twice.
     */
    public static void bindViewPager(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Selecting any page pauses playback unless AppStateUtils.shouldKeepAudio returns
                // true.
                if (!AppStateUtils.shouldKeepAudio()){
                    AudioPlayerManager.pausePlaying();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Mirrors bindViewPager for ViewPager2 by registering a callback, but leaves audio playback
     * untouched on page selection.
     */
    public static void bindViewPager2(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
