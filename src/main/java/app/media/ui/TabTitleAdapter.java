/*
 * Supplies a MagicIndicator tab bar with one title view per string and a line indicator sized by
 * the constructor. A title turns bold when its page is entered and plain when the page is left.
 * Tapping a title jumps the ViewPager to that page without animation. Title colours depend on
 * whether festive theme mode is on at the moment each view is built.
 */
package app.media.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.widget.JiaXiuLinePagerIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabTitleAdapter extends CommonNavigatorAdapter {
    public int lineWidth;
    public int lineHeight;
    public int textSize;
    public List<String> titles;
    public ViewPager viewPager;

    private void selectPage(int position, View v) {
        // Passing false jumps straight to the page instead of scrolling smoothly.
        viewPager.setCurrentItem(position, false);
    }

    public TabTitleAdapter(int textSize, List<String> titles, ViewPager viewPager, int lineWidth,int lineHeight) {
        this.textSize = textSize;
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs rather than an exception.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        return new JiaXiuLinePagerIndicator(context,lineWidth,lineHeight);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Bold is toggled through the paint's fake-bold flag, so the typeface itself never
        // changes.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onEnter(index, totalCount, leavePercent, leftToRight);
                getPaint().setFakeBoldText(true);
            }

            @Override
            public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                super.onLeave(index, totalCount, enterPercent, leftToRight);
                getPaint().setFakeBoldText(false);
            }
        };
        // TextView.setTextSize(float) reads this value as sp.
        titleView.setTextSize(textSize);
        // The mode is checked only when the view is created, so views that already exist keep
        // their colours if the mode changes later.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
           
            titleView.setNormalColor(context.getResources().getColor(R.color.white_p80));
            titleView.setSelectedColor(context.getResources().getColor(R.color.white));
        } else {
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black_80));
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.percent50translucentBlack));
        }
        titleView.setText(titles.get(index));
        // Each listener captures its own index, so a tap selects the page matching that title.
        titleView.setOnClickListener(v -> {
            selectPage(index, v);
        });
        return titleView;
    }
}
