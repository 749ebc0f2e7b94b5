package com.dravator.basic.rft.fragment;

/**
 * The radio/TV tab of editions without their own list (route /rft/rftFragment, arguments
 * "type" and "channel"): the channel list with its live carousel.
 */
public class RFTFragment extends RtfAywFragment {
}
