/*
 * Gives MagicIndicator's CommonNavigator one title view per foot item, and caches each tab's views
 * by index so later badge and colour updates reach tabs already built. Selection comes from the
 * navigator's onSelected and onDeselected callbacks, which record selectedIndex and repaint. A
 * click on a tab or on the arc view only forwards the index to the listener, so colours change
 * only once the navigator reports the new selection. paint reads selectedIndex and
 * shortVideoFullscreen each time it runs.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

/**
 * The main screen's bottom bar: one tab a foot item of the app template, named after it. The
 * selected tab shows in the theme colour; the wemedia tab carries the unread count; with the
 * template's arc (footAcr 1) the middle tab is drawn by the raised arc view, which also selects it.
 */
public class MainNavigatorAdapter extends CommonNavigatorAdapter {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** The views of one tab. */
    public static class TabView {
        public final View container;
        public final ImageView icon;
        public final TextView name;
        public final TextView badge;

        TabView(View layout) {
            container = layout.findViewById(R.id.foot_container);
            icon = layout.findViewById(R.id.iv_foot_icon);
            name = layout.findViewById(R.id.tv_foot_name);
            badge = layout.findViewById(R.id.tv_foot_num);
        }
    }

    private static final int NORMAL_COLOR = Color.parseColor("#FF888888");
    private static final int NORMAL_COLOR_DARK = Color.parseColor("#FFBBBBBB");

    private final AppTheme appTheme;
    private final View acrView;
    private final OnItemSelectedListener listener;
    /**
     * Filled only in getTitleView, so updateCount and setShortVideoFullscreen reach only tabs
     * already built; a tab built later reads unreadCount and the mode as it is built.
     */
    private final SparseArray<TabView> tabViews = new SparseArray<>();
    private int selectedIndex;
    private int unreadCount;
    private boolean shortVideoFullscreen;

    public MainNavigatorAdapter(AppTheme appTheme, View acrView, OnItemSelectedListener listener) {
        this.appTheme = appTheme;
        this.acrView = acrView;
        this.listener = listener;
        // Computed once, before any tab exists; the click lambda captures this index.
        final int middle = getAcrIndex();
        if (acrView != null && middle >= 0) {
            acrView.setOnClickListener(v -> select(middle));
        }
    }

    private List<FootListBean> footList() {
        return appTheme == null ? null : appTheme.getFootList();
    }

    /** The tab under the arc view, or -1 when the template draws no arc. */
    private int getAcrIndex() {
        List<FootListBean> list = footList();
        // An arc needs an odd tab count so that a true middle exists: 5 tabs give index 2, while 4
        // tabs give -1.
        if (appTheme == null || appTheme.getFootAcr() != 1 || list == null || list.size() % 2 == 0) {
            return -1;
        }
        return list.size() / 2;
    }

    @Override
    public int getCount() {
        List<FootListBean> list = footList();
        return list == null ? 0 : list.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.main_navigator_item, titleView, false);
        titleView.setContentView(layout);
        final TabView tab = new TabView(layout);
        tabViews.put(index, tab);
        // footList() is non-null here, because getCount reports tabs only when the list exists.
        FootListBean item = footList().get(index);
        tab.name.setText(item.getName());
        if (index == getAcrIndex()) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the arc view
            // draws over it.
            tab.icon.setVisibility(View.INVISIBLE);
        }
        if (AppTheme.ToolType.wemedia.name().equals(item.getToolType())) {
            showCount(tab);
        }
        // The first paint follows selectedIndex, so a tab built after a selection already shows
        // the right colour.
        paint(tab, index == selectedIndex);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int totalCount) {
                // Records the index that setShortVideoFullscreen compares against; onDeselected
                // leaves it, because the next onSelected overwrites it.
                selectedIndex = i;
                paint(tab, true);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                paint(tab, false);
            }

            @Override
            public void onLeave(int i, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int i, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        // A click only reports the index; the tab repaints when the navigator calls onSelected.
        titleView.setOnClickListener(v -> select(index));
        return titleView;
    }

    private void select(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    private void paint(TabView tab, boolean selected) {
        int color;
        if (selected) {
            color = AppThemeInstance.getInstance().getThemeColorInt();
        } else {
            color = shortVideoFullscreen ? NORMAL_COLOR_DARK : NORMAL_COLOR;
        }
        tab.name.setTextColor(color);
        tab.icon.setColorFilter(color);
    }

    private void showCount(TabView tab) {
        if (unreadCount > 0) {
            // Counts above 99 are capped: 150 shows "99+" and 7 shows "7"; 0 or a negative count
            // hides the badge.
            tab.badge.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            tab.badge.setVisibility(View.VISIBLE);
        } else {
            tab.badge.setVisibility(View.GONE);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // With no indicator drawn under the tabs, only the colour marks the selected tab.
        return null;
    }

    public TabView getTabView(int index) {
        // Null for a tab the navigator has not built yet.
        return tabViews.get(index);
    }

    /** The unread count of the wemedia tab; 0 hides the badge. */
    public void updateCount(int count) {
        unreadCount = count;
        List<FootListBean> list = footList();
        for (int i = 0; i < tabViews.size(); i++) {
            int index = tabViews.keyAt(i);
            // The bounds check skips a cached index that lies beyond the current foot list.
            if (list != null && index < list.size()
                    && AppTheme.ToolType.wemedia.name().equals(list.get(index).getToolType())) {
                showCount(tabViews.valueAt(i));
            }
        }
    }

    /** On a full-screen short-video channel the bar is dark, so unselected tabs are lighter. */
    public void setShortVideoFullscreen(boolean fullscreen) {
        shortVideoFullscreen = fullscreen;
        for (int i = 0; i < tabViews.size(); i++) {
            // Repaints every built tab with the new palette; the selected tab keeps the theme
            // colour.
            paint(tabViews.valueAt(i), tabViews.keyAt(i) == selectedIndex);
        }
    }
}
