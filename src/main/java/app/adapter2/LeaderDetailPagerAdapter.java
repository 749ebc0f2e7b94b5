/*
 * Builds the leader detail pages from one LeaderDetailBean. With the detail flag set there are two
 * pages, an intro page showing the detail HTML followed by the news page; without it there is only
 * the news page.
 */
package app.adapter2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;
import com.dravator.basic.main.fragment.LeaderNewsContentFragment;

public class LeaderDetailPagerAdapter extends FragmentStatePagerAdapter {

  public final LeaderDetailBean leaderDetail;
  public String detailHtml;
  public boolean showDetail;

  public LeaderDetailPagerAdapter(@NonNull FragmentManager fm, LeaderDetailBean leaderDetail) {
    super(fm);
    this.leaderDetail = leaderDetail;
    // A null bean leaves showDetail false, which gives a single news page built from null.
    if (leaderDetail != null) {
      this.detailHtml = leaderDetail.getDetailHtml();
      // Only the value 1 enables the intro page; any other value, such as 0 or 2, hides it.
      this.showDetail = leaderDetail.getIsShowDetail() == 1;
    }
  }

  @Override
  public int getCount() {
    return showDetail ? 2 : 1;
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    // Page 0 is the intro only when detail is shown. Otherwise every position, including 0, gets
    // the news page.
    if (showDetail) {
      if (position == 0) {
        return LeaderIntroFragment.newInstance(detailHtml);
      }
      return LeaderNewsContentFragment.newInstance(leaderDetail);
    } else {
      return LeaderNewsContentFragment.newInstance(leaderDetail);
    }
  }
}
