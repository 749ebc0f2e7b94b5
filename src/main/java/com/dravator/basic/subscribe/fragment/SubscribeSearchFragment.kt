/*
 * Shows search results for one search key as two titled tab pages in a ViewPager, with a
 * MagicIndicator title bar above them. onCreateView binds the views, lets ARouter fill searchKey
 * from the arguments, and then calls initPages. initPages builds both child fragments with that
 * key, installs the pager adapter, and attaches indicatorAdapter to the title bar. Binding and
 * injection must come before initPages, because it reads viewPager, emptyView and searchKey.
 * titles must be assigned before indicatorAdapter is asked for a count or a title view, since it
 * is lateinit. onDestroyView releases the ButterKnife binding made in onCreateView.
 */
package com.dravator.basic.subscribe.fragment

import app.news.adapter.TabPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.subscribe.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import click.guard.ColorUtils2
import click.guard.ThemeManager

@Route(path = "/subscribe/subscribeSearchFragment")
class SubscribeSearchFragment : BaseFragment2() {

    /**
     * Holds the tab titles in the same index order as fragments. Each initPages call replaces it
     * with a new list, and indicatorAdapter reads count and titles from it.
     */
    private lateinit var titles: MutableList<String>

    /**
     * The same list instance is cleared and refilled on each initPages call, and that instance is
     * what the pager adapter receives.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>()
    }

    /**
     * Created once with childFragmentManager. Later initPages calls reuse it and hand over the new
     * pages through setPages instead of building another adapter.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Fills both lists before touching the adapter, and sets the adapter before
     * initMagicIndicator, because ViewPagerHelper.bind ties the indicator to this viewPager.
     */
    private fun initPages() {
        titles = mutableListOf()
        fragments.clear()
        titles.add("文章")
        titles.add("媒体号")
        // Index 0 is the news list and index 1 is the media list, matching the two titles added
        // above. Both receive searchKey, which can be null.
        fragments.add(SubscribeNewsFragment.getNewInstance(2, searchKey, false))
        fragments.add(SubcribeMeidaFragment.getNewInstance(searchKey))
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(childFragmentManager, fragments, titles)
        } else {
            pagerAdapter?.setPages(fragments, titles)
        }
        viewPager.adapter = pagerAdapter
        initMagicIndicator()
        addPageChangeListener()
        // Hides the empty or error layout once the pages are in place.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    /**
     * Supplies the title bar with one title view per entry in titles, plus a single underline
     * indicator, both coloured from the app theme.
     */
    private val indicatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // Title colours are themed only when the indicator view was bound. Otherwise the view
            // keeps its default colours.
            if (magicIndicatorSearch != null) {
                colorTransitionPagerTitleView.textSize = 15f
                val channelNav =
                    AppThemeInstance.getInstance().appTheme.style.channelNav
                // When the theme defines no channelNav, no colours are set. Night mode uses fixed
                // resource colours, and day mode parses the theme's colour strings.
                if (null != channelNav) {
                    if (ThemeManager.getInstance().isNightMode) {
                        colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.color_99)
                        colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.color_dd)
                    } else {
                        colorTransitionPagerTitleView.normalColor = ColorUtils2.parseColor(channelNav.defaultColor)
                        colorTransitionPagerTitleView.selectedColor = ColorUtils2.parseColor(channelNav.activeColor)
                    }
                }
            }
            colorTransitionPagerTitleView.text = titles[index]
            // Tapping a title jumps straight to that page, with no smooth scroll, because the
            // second argument is false.
            colorTransitionPagerTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
            return colorTransitionPagerTitleView
        }

        // The underline takes the theme's underLineColor only when both the indicator view and
        // channelNav exist.
        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = CustomLinePageIndicator(context)
            val channelNav = AppThemeInstance.getInstance().appTheme.style.channelNav
            if (magicIndicatorSearch != null && null != channelNav) {
                linePagerIndicator.setColors(
                    ColorUtils2.parseColor(
                        channelNav.underLineColor
                    )
                )
            }
            return linePagerIndicator
        }
    }

    /**
     * Nullable. If binding leaves it null, initMagicIndicator does nothing and title views skip
     * theming.
     */
    @JvmField
    @BindView(11368)
    var magicIndicatorSearch: MagicIndicator? = null

    /**
     * With adjust mode off, titles keep their own widths instead of splitting the bar evenly.
     * ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator.
     */
    private fun initMagicIndicator() {
        magicIndicatorSearch?.let {
            val commonNavigator = CommonNavigator(mContext)
            commonNavigator.adapter = indicatorAdapter
            commonNavigator.isAdjustMode = false
            it.navigator = commonNavigator
            ViewPagerHelper.bind(it, viewPager)
        }
    }

    /**
     * Set by ButterKnife.bind in onCreateView. Reading it earlier throws, as lateinit.
     */
    @BindView(10703)
    lateinit var emptyView: EmptyLayout

    @BindView(12424)
    lateinit var viewPager: ViewPager

    /**
     * Filled by ARouter.inject from the "searchKey" argument. It stays null when that argument is
     * absent.
     */
    @JvmField
    @Autowired(name = "searchKey")
    var searchKey: String? = null
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_subscribe_search, container, false)
        // Must run before initPages, which uses the bound views. The returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // Must run before initPages so that searchKey holds the routed value when the child
        // fragments are created.
        ARouter.getInstance().inject(this)
        initPages()
        initEvents()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initEvents() {}
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    private fun addPageChangeListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private lateinit var unbinder: Unbinder
}
