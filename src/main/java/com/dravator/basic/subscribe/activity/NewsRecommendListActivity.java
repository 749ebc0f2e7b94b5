/*
 * Shows the related-recommendation list for contentId as a single tab in a pager under a tab
 * strip. initData first lets ARouter fill the @Autowired fields from the launching extras. It then
 * builds the title list and fragment list in the same order, so title i names page i, and gives
 * both to the pager adapter. The strip mirrors the pager in both directions: a tapped title
 * selects its page, and ViewPagerHelper moves the strip as the pager scrolls.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.fragment.RecommendListFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.TabPagerAdapter;
import app.subscribe.TabTitleAdapter;
import butterknife.BindView;

/**
 * The contents recommended after an article (contentId; result is the article): one tab of
 * related contents under the article's title bar.
 */
@Route(path = "/subscribe/webDetailRecommendList")
public class NewsRecommendListActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.empty_view)
    public EmptyLayout empty_view;

    /**
     * Filled by ARouter.inject from the extra of the same name. It stays null if the caller sent
     * none, and is passed on unchanged to the fragment.
     */
    @Autowired
    public String contentId;
    @Autowired
    public ArticleDetailResult result;

    @Override
    public int getContentView() {
        return R.layout.activity_news_recommend_list;
    }

    @Override
    public void initData() {
        // Must run before contentId is read below, or the fragment would get null.
        ARouter.getInstance().inject(this);
        leftBtn.setOnClickListener(v -> finish());
        // The empty view starts hidden whatever the list later loads.
        empty_view.setVisibility(View.GONE);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.subscribe_related_recommend));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecommendListFragment.newInstance(contentId));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        navigator.setAdjustMode(true);
        // The click callback is the pager's setCurrentItem, so tapping title i selects page i.
        navigator.setAdapter(new TabTitleAdapter(titles, viewPager::setCurrentItem, this));
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection to the indicator, keeping it in step with
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
