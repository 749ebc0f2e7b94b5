/*
 * Builds the tab strip of leader channels for a MagicIndicator navigator tied to a ViewPager. Each
 * tab is a CommonPagerTitleView wrapping an inflated title view: tapping it moves the pager, and
 * the navigator's selection callbacks recolor the title. Colors depend on two global switches read
 * on each call, night mode from ThemeManager and the switch flag from AppThemeInstance, which
 * otherwise supplies the theme color. selectedIndex is shared by all tabs and remembers the last
 * tab styled as selected.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderPageIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import click.guard.ThemeManager;

public class LeaderTabAdapter extends CommonNavigatorAdapter {

  public List<LeaderChannelBean> channels;
  /**
   * Starts at -1, which matches no tab, so the first onSelected always applies the selected color.
   */
  public int selectedIndex = -1;
  public ViewPager viewPager;

  public LeaderTabAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
    this.channels = channels;
    this.viewPager = viewPager;
  }

  @Override
  public int getCount() {
    // channels must not be null.
    return channels.size();
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LeaderPageIndicator(context);
    // With the switch flag on, the underline uses the fixed color_34 resource. Otherwise the theme
    // color from AppThemeInstance is passed as given.
    if (AppThemeInstance.getInstance().isSwitchEnabled()) {
      indicator.setColors(ContextCompat.getColor(context, R.color.color_34));
    } else {
      indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
    }
    return indicator;
  }

  @Override
  public IPagerTitleView getTitleView(final Context context, int index) {
    final CommonPagerTitleView tvce = new CommonPagerTitleView(context);
    // Inflated with a null parent because setContentView supplies the layout params on the next
    // line.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_leader_fragment_tab_item, null);
    tvce.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    final TextView title = view.findViewById(R.id.title_view);
    title.setText(channels.get(index).getName());
    // Every tab starts in the normal color and receives the selected color only through
    // onSelected.
    applyNormalColor(title, context);
    tvce.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
      @Override
      public void onDeselected(int index, int totalCount) {
        applyNormalColor(title, context);
      }

      @Override
      public void onEnter(int index, int totalCount, float process,
                    boolean isLeftToRight) {

      }

      @Override
      public void onSelected(int index, int totalCount) {
        // Restyles only when the reported index differs from the last selected one. For example,
        // moving from tab 2 to tab 3 sets selectedIndex to 3 and colors tab 3's title, while tab 2
        // is reset through onDeselected.
        if (selectedIndex != index) {
          selectedIndex = index;
          selectTitle(title, context);
        }
      }

      @Override
      public void onLeave(int index, int totalCount, float process,
                    boolean isLeftToRight) {

      }
    });
    tvce.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // index is the tab index passed to getTitleView, captured when this view was built.
        viewPager.setCurrentItem(index);
      }
    });
    return tvce;
  }

  /**
   * Night mode takes precedence over the switch flag: night gives color_66, otherwise the switch
   * flag gives color_88, and without it the color is leader_nav_title_selected.
   */
  public final void applyNormalColor(TextView title, Context context) {
    if (ThemeManager.getInstance().isNightMode()) {
      title.setTextColor(ContextCompat.getColor(context, R.color.color_66));
    } else {
      if (AppThemeInstance.getInstance().isSwitchEnabled()) {
        title.setTextColor(ContextCompat.getColor(context, R.color.color_88));
      } else {
        title.setTextColor(ContextCompat.getColor(context, R.color.leader_nav_title_selected));
      }
    }
  }

  /**
   * Same precedence as applyNormalColor: night gives color_dd, otherwise the switch flag gives
   * color_34, and without it the theme color from AppThemeInstance is passed straight to
   * setTextColor.
   */
  public final void selectTitle(TextView titleView, Context context) {
    if (ThemeManager.getInstance().isNightMode()) {
      titleView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
    } else {
      if (AppThemeInstance.getInstance().isSwitchEnabled()) {
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_34));
      } else {
        titleView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
      }
    }
  }

}
