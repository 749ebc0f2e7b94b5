/*
 * Pages a replaceable list of fragments, with optional tab titles, in a FragmentStatePagerAdapter.
 * getItemPosition always returns POSITION_NONE, so after updateData calls notifyDataSetChanged the
 * pager re-creates every page. updateData first removes the old fragments from the fragment
 * manager and runs that transaction at once, then swaps in the new list. Pages leaving the pager
 * are hidden instead of removed, and instantiateItem shows a fragment again when it returns.
 */
package news.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public FragmentManager fragmentManager;

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes a data change rebuild all pages instead of keeping
        // stale fragments.
        return POSITION_NONE;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> frgs) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = frgs;
    }

    /**
     * The fields are initialised before this body runs, so the removal loop in updateData sees
     * only the empty starting list.
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> frgs, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        updateData(frgs, titles);
    }

    public void updateData(List<Fragment> frgs, List<String> titles) {
        this.titles = titles;
        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            // Runs the removals now, so they finish before the pager re-instantiates pages from
            // the new list.
            fragmentManager.executePendingTransactions();
        }
        fragments = frgs;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the page without calling the superclass, so the fragment stays added to the
        // fragment manager.
        fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a title at each fragment position, and a null or empty title becomes an empty
        // string. The two-argument constructor leaves titles as an empty list.
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
