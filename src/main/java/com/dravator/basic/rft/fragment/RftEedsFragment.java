package com.dravator.basic.rft.fragment;

/**
 * The radio/TV tab under its route name /rft/rftEEDSFragment (arguments "type" and "channel"):
 * the live carousel of channels.
 */
public class RftEedsFragment extends RftLiveCarouselFragment {
}
