/*
 * Tab title for the channel pager that keeps the parent's behaviour and adds optional bold text
 * for the selected tab. The constructor sets an 18sp size and saves the resulting typeface.
 * onSelected() then bolds the text and onDeselected() un-bolds it. On devices matched by RomUtils
 * this is a posted typeface swap; elsewhere it toggles fake bold on the paint. onEnter() and
 * onLeave() only delegate to the parent.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.RomUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 主页频道标题视图
 */

public class MainChannelTitleView extends ColorTransitionPagerTitleView {
    public boolean needBold = false;
    /**
     * Saved in the constructor so onDeselected() can restore the non-bold face rather than derive
     * one from the current bold typeface.
     */
    public final Typeface defaultTypeface;

    public MainChannelTitleView(Context context) {
        super(context);

        setTextSize(18);
        defaultTypeface = getTypeface();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (needBold) {
            // This has the same pairing rule as onSelected(): the condition here and in onSelected() must match, or
            // a deferred typeface change and a paint fake-bold toggle get mixed.
            if (RomUtils.isSamsung() || RomUtils.isXiaomi() || RomUtils.isHuawei()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(defaultTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Delegates unchanged; any colour change while scrolling comes from the parent class.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (needBold) {
            if (RomUtils.isSamsung() || RomUtils.isXiaomi() || RomUtils.isHuawei()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // getTypeface() is read when the runnable runs, not when onSelected() is called.
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    /**
     * Only later onSelected() and onDeselected() calls read this flag, so set it before the tab is
     * first selected.
     */
    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }
}
