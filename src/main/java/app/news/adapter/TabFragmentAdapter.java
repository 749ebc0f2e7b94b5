/*
 * Fragment pager adapter whose page list can be swapped as a whole. setFragments removes the old
 * fragments from the FragmentManager synchronously, then copies in the new list and notifies.
 * getItemPosition returns POSITION_NONE and getItemId uses the fragment's hash code, so after a
 * swap the pager drops each old page and creates pages for the new instances. instantiateItem
 * binds each page to its StatisticItem by position, and setPrimaryItem records the current page.
 */
package app.news.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.statistic.EventTracker;
import app.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
  public List<Fragment> fragments = new ArrayList<>();
  public List<StatisticItem> statItems = new ArrayList<>();
  public FragmentManager fragmentManager;

  @SuppressLint("WrongConstant")
  public TabFragmentAdapter(FragmentManager fm) {
    // Only the current page reaches RESUMED; other pages are held at STARTED.
    super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    fragmentManager = fm;
  }

  public Fragment primaryFragment;

  public Fragment getPrimaryFragment() {
    return primaryFragment;
  }

  public void setFragments(List<Fragment> fragments) {
    // A null or empty list is ignored and the current pages stay, so this cannot clear the pager.
    if (fragments == null || fragments.isEmpty())
      return;
    if (this.fragments != null && fragmentManager.getFragments().size() > 0) {//清空掉之前所有的fragment
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      for (Fragment fragment : this.fragments) {
        transaction.remove(fragment);
      }
      // Allowing state loss avoids an exception when the swap happens after state is saved.
      // executePendingTransactions then runs the removal at once, before the new pages are
      // instantiated.
      transaction.commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    }
    // The adapter keeps its own list and copies the caller's elements into it.
    this.fragments.clear();
    this.fragments.addAll(fragments);
    notifyDataSetChanged();
  }

  public void setStatItems(List<StatisticItem> statItems) {
    // Stores the caller's list as given; it may be null or shorter than the page list.
    this.statItems = statItems;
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
  public long getItemId(int position) {
    // FragmentPagerAdapter builds each fragment's tag from this id. A new instance at the same
    // position therefore normally gets a new tag, rather than the old fragment being reused.
    return fragments.get(position).hashCode();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // Binds only when a stat item exists for the position. With 3 items, position 3 logs the page
    // title instead.
    if (statItems != null && statItems.size() > position) {
      EventTracker.getInstance().bindFragment(fragment.hashCode(), statItems.get(position));
    }else{
      Log.d("statistic", "instantiateItem: " + getPageTitle(position));
    }
    return fragment;
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Records the page the pager marks as primary; super still runs to set its lifecycle.
    if (getPrimaryFragment() != object) {
      primaryFragment = (Fragment) object;
    }
    super.setPrimaryItem(container, position, object);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }

  @Override
  public Parcelable saveState() {
    // Returning null means the pager restores no adapter state.
    return null;
  }
}
