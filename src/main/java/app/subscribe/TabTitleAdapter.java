/*
 * Supplies the tab strip with one color-transition title view per string in titles, plus a
 * CustomLinePageIndicator, and forwards title taps to the OnTabChangeListener given at
 * construction. The activity is used only to resolve the normal and selected text colors.
 */
package app.subscribe;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.subscribe.R;

import java.util.List;

import click.guard.DensityUtil2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabTitleAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public OnTabChangeListener listener;
    public Activity activity;

    public TabTitleAdapter(List<String> list, OnTabChangeListener onTabChangeListener, Activity activity) {
        titles = list;
        listener = onTabChangeListener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list gives no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new CustomLinePageIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
        pagerTitleView.setText(titles.get(index));
        // Each title gets 20dp of horizontal padding on both sides, converted to pixels, a text
        // size of 17, and color_47 when unselected and black when selected.
        pagerTitleView.setPadding(DensityUtil2.dp2px(20.0F), 0, DensityUtil2.dp2px(20.0F), 0);
        pagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_47));
        pagerTitleView.setTextSize(17);
        pagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
        // index is final so the lambda can capture it, and a tap reports that tab's index.
        pagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
        return pagerTitleView;
    }

    private void onTitleClick(int position, View v) {
        // The listener is called with no null check, so the constructor needs a non-null one.
        listener.onChange(position);
    }

    public interface OnTabChangeListener {
        void onChange(int position);
    }
}
