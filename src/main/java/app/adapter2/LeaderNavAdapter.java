/*
 * Builds the tab titles for a ViewPager of leader channels, one MainChannelTitleView for each
 * entry in channelList. Each title swaps its own background as the pager enters or leaves it, so
 * the selected tab is marked by its background rather than by an indicator. Normal text colour
 * follows night mode, and selected text is white. Tapping a title moves viewPager to that title's
 * position. The list and the pager are kept as given and read each time a title is built.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import click.guard.ColorUtils2;
import click.guard.DensityUtil2;
import click.guard.ThemeManager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.List;

public class LeaderNavAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    public List<LeaderChannelBean> channelList;
    public ViewPager viewPager;
    public LeaderNavAdapter(List<LeaderChannelBean> channelList, ViewPager viewPager) {
        this.channelList = channelList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
        // The channel nav style is read once for each title and captured by the onLeave override
        // below.
        ChannelNavFont channelNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
        MainChannelTitleView simplePagerTitleView = new MainChannelTitleView(context) {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                super.onEnter(index, totalCount, enterPercent, leftToRight);
                Drawable drawable;
                // Festive mode wins over the switch flag. The plain selected shape is tinted with
                // the theme colour only when neither is on.
                if(AppThemeInstance.getInstance().isFestiveMode()){
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_style1_bg);
                }else if(AppThemeInstance.getInstance().isSwitchEnabled()){
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_style1_bg);
                }else{
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_selected);
                    if(drawable != null) {
                        DrawableCompat.setTint(drawable, AppThemeInstance.getInstance().getThemeColorRes());
                    }
                }

                setBackground(drawable);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_unselect);
                // The unselected shape is tinted only when a default background colour is
                // configured. In night mode the fixed color_272728 replaces the configured value,
                // and with no configured colour the shape keeps its own colour.
                String color = channelNavFont.getSubChannelDefaultBgColor();
                if (!TextUtils.isEmpty(color) && drawable != null) {
                    DrawableCompat.setTint(drawable, ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ColorUtils2.parseColor(color));
                }
                setBackground(drawable);

            }
        };
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        simplePagerTitleView.setNormalColor(ThemeManager.getInstance().isNightMode() ? ContextCompat.getColor(context, R.color.white_p60) : Color.BLACK);
        simplePagerTitleView.setSelectedColor(Color.WHITE);
        simplePagerTitleView.setText(channelList.get(position).getName());
        // Padding is 16dp left and right and 4dp top and bottom, converted to pixels.
        int padding = DensityUtil2.dp2px(4);
        int paddingX = DensityUtil2.dp2px(16);
        simplePagerTitleView.setPadding(paddingX,padding,paddingX,padding);
        simplePagerTitleView.setNeedBold(true);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final and captured, so each title keeps the page index it was built
                // for.
                viewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // Returns no indicator, because the background swap in onEnter and onLeave marks the
        // current tab.
        return null;
    }
}
