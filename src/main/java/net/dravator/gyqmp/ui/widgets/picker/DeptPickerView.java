/*
 * Drives a step-by-step department picker: a tab strip sits over a pager, and each page lists the
 * children of the department chosen on the page before. Choosing a department drops the later
 * pages and adds a page for its children. When the chosen department has no children, its name and
 * the comma-joined ids picked on every page go to the hosting submit activity, and the picker
 * resets. Tapping the first tab removes every page after it.
 */
package net.dravator.gyqmp.ui.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import helper.FragmentManagerHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData;
import com.dravator.politics.gy.R;

import java.util.List;

import net.dravator.gyqmp.ui.activity.GyQmpQuestionSubmitActivity;
import net.dravator.gyqmp.ui.fragment.DeptFragment;

import app.gallery.DeptPagerAdapter;

public class DeptPickerView extends FrameLayout {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentManager fragmentManager;

    /**
     * Holds one page per level shown; getDeptId walks these pages in order, and reset empties
     * them.
     */
    public DeptPagerAdapter pagerAdapter;

    /**
     * Last department picked on any page; it is null until the first pick and again after reset.
     */
    public GyQmpDeptData selectedDept;

    // 层级
    public volatile int level = 1;

    public DeptPickerView(@NonNull Context context) {
        this(context, null);
    }

    public DeptPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initTabListener must run after initViews, since it registers on the tab layout that
     * initViews looks up.
     */
    public DeptPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initTabListener();
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout here, so the findViewById calls
        // below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.gyqmp_view_dept_picker,this);

        tabLayout = (SlidingTabLayout)findViewById(R.id.tabLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);

        // The adapter below needs a fragment manager to host its pages, so one is fetched from the
        // context through the helper.
        if (null == fragmentManager) {
            fragmentManager = FragmentManagerHelper.getFragmentManager(getContext());
        }


        pagerAdapter = new DeptPagerAdapter(fragmentManager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        // This comes after setAdapter so the tab strip is built from the adapter's pages.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Returns the picker to its empty state: level 1, no selection and no pages, so the next
     * setNetSourceData call starts again at the first page.
     */
    public void reset() {
        level = 1;
        selectedDept = null;
        pagerAdapter.clearFragments();
        tabLayout.notifyDataSetChanged();
    }

    public final void initTabListener() {
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (0 == position) {
                    if (null != pagerAdapter) {
                        int count = pagerAdapter.getCount();
                        // Removing from the last index down keeps the lower indices valid as pages
                        // go, and page 0 stays; with 4 pages, indices 3, 2 and 1 are removed.
                        for (int i = count - 1; i >= 1; i--) {
                            pagerAdapter.removeFragment(i);
                        }

                        // The tab strip is rebuilt only after all removals, so it matches the
                        // remaining pages.
                        tabLayout.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void setNetSourceData(List<GyQmpDeptData> data)
    {
        // A null or empty list means the last pick has no children, so the result goes to the
        // activity instead of a new page; the cast requires the view's context to be the submit
        // activity.
        if (data == null || data.isEmpty()) {
            ((GyQmpQuestionSubmitActivity)getContext()).setDeptPickerData(selectedDept.getName(), getDeptId());
            reset();
            return;
        }

        DeptFragment deptFragment = new DeptFragment();
        deptFragment.setDeptList(data);
        deptFragment.setLevel(level);
        // Picks on the new page come back through onDeptSelected, which may add the next page.
        deptFragment.setOnDeptSelectedListener((dept, position) -> onDeptSelected(dept, position));
        pagerAdapter.addFragment(deptFragment);

        tabLayout.notifyDataSetChanged();
        // level-1 is the index of the page just added; for example, level 2 shows page index 1.
        viewPager.setCurrentItem(level-1);
    }

    /**
     * For a pick reported at position 1: the title of tab 0 becomes the department name, pages
     * from index 1 on are removed so one stays, level becomes 2, and the children are then added
     * as page index 1.
     */
    private void onDeptSelected(GyQmpDeptData data, int position) {
        if (null != data) {
            selectedDept = data;

            level = position + 1;

            TextView sltTitle = tabLayout.getTitleView(position - 1);
            sltTitle.setText(data.getName());

            // Drop every page after the selected level
            while (pagerAdapter.getCount() > position) {
                pagerAdapter.removeFragment(position);
            }

            setNetSourceData(data.getChildList());
        }
    }

    /**
     * Joins the selected id of each page, in page order, with commas; for example, three pages
     * give "a,b,c". It casts every page to DeptFragment and returns an empty string when there is
     * no adapter.
     */
    private String getDeptId() {
        if (pagerAdapter == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            DeptFragment fragment = (DeptFragment) pagerAdapter.getItem(i);
            stringBuilder.append(fragment.getSelectedDeptId());
            if (i != (pagerAdapter.getCount() - 1)) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }
}
