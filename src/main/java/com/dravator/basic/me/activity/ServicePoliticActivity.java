/*
 * Shows a closable screen of tabbed pages with one page per entry in a string-array resource, each
 * page a fragment built by the router with its 1-based position as the type argument. initData
 * wires the close icon and then calls setupViewPager. setupViewPager fills titles and fragments
 * and attaches the pager adapter, and only after that calls setupIndicator, so the tab strip reads
 * a finished titles list. The indicator and the pager are bound together: swiping moves the tab
 * indicator, and tapping a tab changes the page.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.news.adapter.TabPagerAdapter;
import router.RouterHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/me/activity/ServicePoliticActivity")
public class ServicePoliticActivity extends BaseActivity {

    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.magic_title)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    /**
     * Filled in setupViewPager; the navigator adapter reads it live for both the tab count and the
     * labels.
     */
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter adapter;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_politic;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        ivClose.setOnClickListener(this::onCloseClick);

        setupViewPager();
    }

    private void onCloseClick(View v) {
        finish();
    }

    public final void setupViewPager() {
        // Clearing first means titles holds exactly the resource entries after each call.
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));

        // Runs from 1 to size inclusive, so three titles give fragments of type 1, 2 and 3 in
        // title order; the cast throws ClassCastException if the route yields anything other than
        // a BaseFragment2.
        for (int i = 1; i <= titles.size(); i++) {
            BaseFragment2 fragment = (BaseFragment2) RouterHelper.getInstance().build("/politics/politicFragment").withInt("type", i).navigation();
            fragments.add(fragment);
        }

        // Created only once, and it keeps the fragments list it was given.
        if (adapter == null) {
            adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(adapter);
        setupIndicator();
    }

    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are the same, so only the indicator marks the
                // current tab, not the title colour.
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Each title captures its own 0-based index, so tapping the second title selects
                // page 1.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Without this bind, page scrolls and selections would not move the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
