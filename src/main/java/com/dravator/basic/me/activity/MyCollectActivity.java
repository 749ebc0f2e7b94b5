/*
 * Shows a tabbed pager of either saved items or the user's own comments, chosen by the boolean
 * intent extra stored under IS_COMMENT. initData reads that flag and colours the edit bar by
 * theme. It then builds the tab titles in setupIndicator and the fragment array in setupViewPager,
 * and both branch on the same edition checks. Pager events come back through this listener, which
 * mirrors scrolling onto the MagicIndicator and drops edit mode whenever the page changes. The
 * edit button flips editMode and pushes the new state into the current collection fragment, and
 * fragments call changeState to show or hide that button.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;

import router.RouterHelper;

import advert.EditionChecks;

import app.me.adapter.ChannelTabAdapter;
import app.me.adapter.MeFragmentPagerAdapter;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我的收藏
 */
@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra key; when true the screen lists comments, hides the edit bar and shows the
     * received-comments icon instead.
     */
    public static final String IS_COMMENT = "isComment";

    @BindView(R2.id.magic_title)
    public MagicIndicator mIndicatorTitle;
    @BindView(R2.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R2.id.edit_ll)
    public LinearLayout edit_ll;
    @BindView(R2.id.edit_iv)
    public ImageView edit_iv;
    @BindView(R2.id.edit_tv)
    public TextView edit_tv;
    @BindView(R2.id.left_back_iv)
    public ImageView left_back_iv;
    @BindView(R2.id.ll_child_edit)
    public LinearLayout llChildEdit;

    @BindView(R2.id.right_comment)
    public ImageView right_comment;
    /**
     * Built over the fragments array; its getItem(position) is what decides whether a page is a
     * CollectionFragment or a CollectionMediaFragment.
     */
    public MeFragmentPagerAdapter pagerAdapter;
    /**
     * editMode is the toggle driven by edit_ll and reset on every page change; isComment is copied
     * from the intent in initData.
     */
    public boolean editMode, isComment;
    /**
     * Filled by setupViewPager; onPageSelected refills a null slot by route before casting it.
     */
    public Fragment[] fragments;
    /**
     * Kept in step with the pager by onPageSelected; getCurrentFragment reads it, and it is sent
     * as "selectType" to the received-comments screen.
     */
    public int currentPage = 0;

    /**
     * Called on a tab click; the pager then reports the change through onPageSelected, which moves
     * the indicator.
     */
    private void selectPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Every page switch leaves edit mode: the back arrow returns, the label and icon reset, and a
     * collection page is told to leave edit state. Comment pages match neither type test, so for
     * them only this shared reset runs and the edit button is left as it was.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        mIndicatorTitle.onPageSelected(position);
        left_back_iv.setVisibility(View.VISIBLE);
        editMode = false;
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        // The type test reads the adapter's item, but the cast reads fragments[position]. That is
        // why a null slot is first refilled from the same route and the adapter is notified.
        if (!(pagerAdapter.getItem(position) instanceof CollectionFragment)) {
            if (pagerAdapter.getItem(position) instanceof CollectionMediaFragment) {
                if (fragments[position] == null) {
                    fragments[position] = AppNavigator.getFragmentByPath("/me/activity/CollectionMediaFragment");
                    pagerAdapter.notifyDataSetChanged();
                }
                ((CollectionMediaFragment) fragments[position]).handleEditState(false);
                ((CollectionMediaFragment) fragments[position]).handleEditState(false);
                // The edit button shows only when the newly selected page reports that it has
                // data.
                changeState(((CollectionMediaFragment) fragments[position]).hasData());
            }
        } else {
            if (fragments[position] == null) {
                fragments[position] = AppNavigator.getFragmentByPath("/me/activity/CollectionFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionFragment) fragments[position]).hasData());
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        // The default is the field's current value, which is false on a fresh instance.
        isComment = getIntent().getBooleanExtra(IS_COMMENT, isComment);
        if (isComment) {
            ((TextView) findViewById(R.id.title_tv)).setText(R.string.my_comment);
            llChildEdit.setVisibility(View.GONE);
            right_comment.setVisibility(View.VISIBLE);
        } else {
            llChildEdit.setVisibility(View.VISIBLE);
        }
        // Solemn style gets the blue background, and every other style gets the red one.
        int bgResId = 0;
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            bgResId = R.drawable.shape_edit_bg_blue;
        } else {
            bgResId = R.drawable.shape_edit_bg_red;
        }
        llChildEdit.setBackgroundResource(bgResId);
        // The tabs are built before the pager; both read isComment, which must already be set
        // above.
        setupIndicator();
        setupViewPager();
    }

    /**
     * Comment mode gives three pages (news, media, strait circle) for editions T/U, only news for
     * L/M, and news plus media otherwise. Collection mode gives one page for L/M and two
     * otherwise.
     */
    public final void setupViewPager() {
        if (isComment) {
            if (EditionChecks.isEditionTOrU()) {
                fragments = new Fragment[]{AppNavigator.getFragmentByPath("/me/activity/NewsCommentFragment"), AppNavigator.getFragmentByPath("/me/activity/MediaCommentFragment"), AppNavigator.getFragmentByPath("/me/activity/StraitCircleCommentFragment")};
            } else if (EditionChecks.isEditionLOrM()) {
                fragments = new Fragment[]{AppNavigator.getFragmentByPath("/me/activity/NewsCommentFragment")};
            } else {
                fragments = new Fragment[]{AppNavigator.getFragmentByPath("/me/activity/NewsCommentFragment"), AppNavigator.getFragmentByPath("/me/activity/MediaCommentFragment")};
            }
        } else {
            if (EditionChecks.isEditionLOrM()) {
                fragments = new Fragment[]{AppNavigator.getFragmentByPath("/me/activity/CollectionFragment")};
            } else {
                fragments = new Fragment[]{AppNavigator.getFragmentByPath("/me/activity/CollectionFragment"), AppNavigator.getFragmentByPath("/me/activity/CollectionMediaFragment")};
            }
        }
        // Arrays.asList returns a list backed by the fragments array itself, not a separate array.
        pagerAdapter = new MeFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }


    /**
     * The titles follow the same edition branches as setupViewPager. L/M gets the single
     * collect_news title in both modes, and the comment branch for other editions uses the
     * collection title array.
     */
    public final void setupIndicator() {
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        String[] names = null;
        if (isComment) {
            if (EditionChecks.isEditionTOrU()) {
                names = getResources().getStringArray(R.array.comment_item_title);
            } else if (EditionChecks.isEditionLOrM()) {
                names = new String[]{getString(R.string.collect_news)};
            } else {
                names = getResources().getStringArray(R.array.collection_item_title);
            }

        } else {
            if (EditionChecks.isEditionLOrM()) {
                names = new String[]{getString(R.string.collect_news)};
            } else {
                names = getResources().getStringArray(R.array.collection_item_title);
            }
        }
        final CommonNavigator navigator = new CommonNavigator(this);
        // The tab index passes straight to selectPage, so tab i selects pager page i.
        navigator.setAdapter(new ChannelTabAdapter(Arrays.asList(names), position -> selectPage(position), this));
        mIndicatorTitle.setNavigator(navigator);
    }

    /**
     * Lets a fragment update the edit button only while it is the page on screen, compared by
     * identity; calls from other pages are ignored.
     */
    public void changeState(boolean visible, Fragment fragment) {
        if (getCurrentFragment() == fragment) {
            changeState(visible);
        }
    }

    public void changeState(boolean visible) {
        edit_ll.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The fragment is sent !editMode before the flag flips, so it receives the new state. The back
     * arrow is hidden while editing, and right_comment opens received comments with the current
     * page index.
     */
    @OnClick({R2.id.edit_ll, R2.id.left_back_iv, R2.id.right_comment})
    public void onViewClick(View view) {
        if (view.getId() == R.id.edit_ll) {
            if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionFragment) {
                ((CollectionFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!editMode);
            } else if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!editMode);
            }
            editMode = !editMode;
            if (editMode) {
                edit_tv.setText(getString(R.string.m_string_edit_complete));
                edit_iv.setBackgroundResource(R.drawable.ic_complete);
                left_back_iv.setVisibility(View.GONE);
            } else {
                edit_tv.setText(getString(R.string.m_string_editing));
                edit_iv.setBackgroundResource(R.drawable.ic_edit);
                left_back_iv.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.left_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.right_comment) {
            Bundle bundle = new Bundle();
            bundle.putInt("selectType", currentPage);
            AppNavigator.navigateTo("/me/ReceivedCommentActivity", bundle);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        mIndicatorTitle.onPageScrollStateChanged(state);
    }

    /**
     * Returns null when there is no adapter, it is empty, or currentPage is out of range; for
     * example, a count of 1 with currentPage 1 gives null.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (pagerAdapter.getCount() > currentPage) {
                return pagerAdapter.getItem(currentPage);
            }
        }
        return null;
    }
}
