package com.dravator.basic.news.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A channel tab of a topic (TopicBChannelFragment): a title that may wrap onto two lines, drawn in
 * the normal colour and shading into the selected colour as its page comes in.
 */
public class TopicPagerTitleView extends ColorTransitionPagerTitleView {

    public TopicPagerTitleView(Context context) {
        super(context);
    }
}
