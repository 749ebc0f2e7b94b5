/*
 * Builds each page on demand from the institution list it was given. It keeps that list rather
 * than copying it, so any change to the list must be followed by notifyDataSetChanged.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;

import java.util.List;

/** One policy list page per institution, listing the policies under that institution's label id. */
public class PolicyPagerAdapter extends FragmentStatePagerAdapter {

    private final List<InstitutionBean> institutions;

    public PolicyPagerAdapter(FragmentManager fragmentManager, List<InstitutionBean> institutions) {
        // Only the visible page is resumed; off-screen pages stay started, and the state pager may
        // destroy them while saving their state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.institutions = institutions;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CqljPolicyListFragment.getInstance(institutions.get(position).getId());
    }

    @Override
    public int getCount() {
        return institutions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return institutions.get(position).getName();
    }
}
