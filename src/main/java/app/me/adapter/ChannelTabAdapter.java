/*
 * Supplies the MagicIndicator common navigator with one colour-transition title per string in
 * titles and a single fixed-width line indicator in the theme colour. The navigator asks getCount
 * for the number of tabs and then getTitleView for each index, so titles should not change size
 * without the navigator being refreshed. A tap on a title only reports its index to the
 * OnTabChangeListener; switching pages is left to that listener.
 */
package app.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.blankj.utilcode.util.SizeUtils;

public class ChannelTabAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public OnTabChangeListener onTabChangeListener;
    public Activity activity;

    public ChannelTabAdapter(List<String> titles, OnTabChangeListener onTabChangeListener, Activity activity) {
        this.titles = titles;
        this.onTabChangeListener = onTabChangeListener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so the navigator draws none.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linearPagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the indicator use the fixed 20dp width set below rather than the
        // width of the title.
        linearPagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linearPagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        linearPagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linearPagerIndicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
        return linearPagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Title colours are resolved from the activity field, not from the context argument.
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(titles.get(index));
        // 8dp of horizontal padding on each side separates neighbouring titles.
        colorTransitionPagerTitleView.setPadding(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), 0);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
        colorTransitionPagerTitleView.setTextSize(17);
        colorTransitionPagerTitleView.setOnClickListener(view -> onTitleClick(index, view));
        return colorTransitionPagerTitleView;
    }


    private void onTitleClick(int index, View view) {
        // The listener is called without a null check, so it has to be set before titles can be
        // tapped.
        onTabChangeListener.onChange(index);
    }

    /**
     * Receives the index of the tapped title.
     */
    public interface OnTabChangeListener {
        void onChange(int position);
    }
}
