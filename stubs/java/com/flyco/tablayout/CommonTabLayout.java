// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), not served by Maven Central:
// a row of equal tabs (icon above title) built from tab entities; the selected one takes the select colours.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Each tab is one TextView with its icon drawn above the title, and no indicator is drawn under
 * the selected tab, unlike the library's CommonTabLayout, which draws one.
 */
public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.argb(170, 255, 255, 255);
    private int selectFilterColor;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(tabEntities.get(i).getTabTitle());
            tv.setGravity(Gravity.CENTER);
            final int position = i;
            tv.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabSelection();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabSelection();
    }

    /** Tints the selected tab's icon. */
    public void setSelectFilterColor(int color) {
        selectFilterColor = color;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tv.setTextColor(selected ? textSelectColor : textUnselectColor);
            CustomTabEntity entity = tabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            Drawable icon = null;
            if (iconRes != 0) {
                icon = getResources().getDrawable(iconRes).mutate();
                if (selected && selectFilterColor != 0) icon.setColorFilter(selectFilterColor, PorterDuff.Mode.SRC_IN);
            }
            tv.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }
}
