package app.subscribe;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.subscribe.R;

import click.guard.ColorUtils2;
import click.guard.ThemeManager;

import advert.UnreadCounter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Builds the tab strip for a ViewPager. Each tab is an inflated title layout, and only the tab at
 * position 1 also carries an unread badge.
 */
public class SubscribeTabAdapter extends CommonNavigatorAdapter {
    public List<String> titles;
    public final WeMediaFont font;
    /**
     * -1 means no tab has been selected yet, so the first selection callback always applies the
     * selected style. The field is shared by all titles and records the last selected index.
     */
    public int selectedIndex = -1;
    public ViewPager pager;

    public SubscribeTabAdapter(List<String> titles, ViewPager pager) {
        this.titles = titles;
        this.pager = pager;
        // The wemedia font style is read once, here. styleNormal keeps using this snapshot even if
        // the app theme changes later.
        font = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        // Uses the same switch as styleSelected, so the indicator line matches the selected title
        // colour.
        if (AppThemeInstance.getInstance().isSwitchEnabled()){
            indicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        }else {
            indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        final View layout = LayoutInflater.from(context).inflate(R.layout.layout_media_fragment_tab_item, null);
        commonPagerTitleView.setContentView(layout);
        // Only the second tab shows a badge. badgeView keeps the most recently inflated one, so
        // rebuilding the titles re-binds it and re-applies the current unread count.
        if (position == 1){
            badgeView = layout.findViewById(R.id.tv_foot_num);
            setBadgeText(UnreadCounter.getUnreadCount());
        }
        final TextView titleView = layout.findViewById(R.id.title_view);
        titleView.setText(titles.get(position));
        // Every title starts unstyled as selected; the selection callback below restyles it.
        styleNormal(titleView, context);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // Skips restyling when the selected index has not changed.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    styleSelected(titleView, context);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                styleNormal(titleView, context);
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only moves the pager; styling is left to the title callbacks.
                pager.setCurrentItem(position);
            }
        });
        return commonPagerTitleView;
    }

    public TextView badgeView;

    /**
     * Does nothing until the badge view has been inflated. A null, empty or "0" count hides the
     * badge; any other text is shown as is.
     */
    public void setBadgeText(String unreadCount) {
        if (badgeView != null) {
            if (TextUtils.isEmpty(unreadCount) || TextUtils.equals(unreadCount, "0")) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(unreadCount);
            }
        }
    }

    /**
     * Colour precedence: night mode, then the theme switch, then the font's default tab colour.
     * Both the typeface style and fake bold are cleared, so no bold from the selected style
     * remains.
     */
    public final void styleNormal(TextView tv, Context context) {
        if (ThemeManager.getInstance().isNightMode()) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        }else if (AppThemeInstance.getInstance().isSwitchEnabled()) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_88));
        } else {
            int pdefaultColor = ColorUtils2.parseColor(font.getListTabDefaultColor());
            tv.setTextColor(pdefaultColor);
        }
        tv.setTypeface(tv.getTypeface(), Typeface.NORMAL);
        tv.getPaint().setFakeBoldText(false);
    }


    /**
     * Same precedence as styleNormal. Fake bold is forced on as well, so the text renders bold
     * even when the typeface has no bold face.
     */
    public final void styleSelected(TextView tv, Context context) {
        if (ThemeManager.getInstance().isNightMode()) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        }else if(AppThemeInstance.getInstance().isSwitchEnabled()){
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_34));
          }else {
            tv.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        }
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        tv.getPaint().setFakeBoldText(true);
    }
}
