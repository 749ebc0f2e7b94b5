/*
 * Feeds a ViewPager from a replaceable list of fragments. setFragments removes the old fragments
 * from the FragmentManager, swaps the list contents and redraws. Because getItemPosition returns
 * POSITION_NONE, the pager drops every page on that redraw and asks getItem again.
 */
package app.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
  public FragmentManager fragmentManager;
  public List<Fragment> fragments = new ArrayList<>();

  public FragmentListPagerAdapter(FragmentManager fm) {
    super(fm);
    fragmentManager = fm;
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
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  public void setFragments(List<Fragment> fragments) {
    // Removal and executePendingTransactions finish before the new list is installed, so the pager
    // can't find and reattach an old fragment still registered under a page tag.
    if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      for (Fragment f : this.fragments) {
        ft.remove(f);
      }
      ft.commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    }
    this.fragments.clear();
    // The argument must not be null. Its elements are copied in, so later changes to the caller's
    // list don't reach the adapter.
    this.fragments.addAll(fragments);
    notifyDataSetChanged();
  }
}
