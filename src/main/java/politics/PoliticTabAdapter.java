/*
 * Feeds a MagicIndicator CommonNavigator with one title view per string and an underline indicator
 * in the theme color. Each title forwards clicks to the OnChangeListener given at construction,
 * passing the tab position, so the caller decides what switching tabs does. Colors are read from
 * the shared AppThemeInstance each time a view is built.
 */
package politics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.module_politics.R;

import click.guard.DensityUtil2;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PoliticTabAdapter extends CommonNavigatorAdapter {



    public List<String> titles;
    public OnChangeListener listener;
    public Activity activity;

    public PoliticTabAdapter(List<String> titles, OnChangeListener listener, Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list gives no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {

        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 30 dp width set next, instead of following the
        // title width; its height is 3 dp.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        // The indicator color is chosen by isSolemnStyle, whereas the selected title color below
        // is chosen by whether the theme index is 0.
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue));
        } else {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {

        // This title view blends from the normal color to the selected color as the pager scrolls;
        // its colors are resolved against the stored activity, not the passed context.
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(position));
        titleView.setPadding(DensityUtil2.dp2px(20), 0, DensityUtil2.dp2px(20), 0);
        titleView.setNormalColor(ContextCompat.getColor(activity, R.color.theme_black));
        int themeCode = AppThemeInstance.getInstance().getThemeIndex();
        // 选中
        titleView.setSelectedColor(ContextCompat.getColor(activity, themeCode == 0 ? R.color.color_theme_blue : R.color.color_theme_red));
        titleView.setTextSize(16);
        titleView.setOnClickListener(v -> onTabClick(position, v));
        return titleView;
    }

    public interface OnChangeListener {
        void onChange(int position);
    }

    /**
     * listener must be non-null, since it is called without a check.
     */
    private void onTabClick(int position, View v) {
        listener.onChange(position);
    }

}
