/*
 * Supplies one LeaderListFragment per leader channel to a ViewPager, keyed by the channel's
 * numeric id. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
 * resumed.
 */
package app.adapter2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;

import java.util.List;

public class LeaderPagerAdapter extends FragmentPagerAdapter {

    public List<LeaderChannelBean> leaderList;

    public LeaderPagerAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> leaderList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.leaderList = leaderList;
    }

    @Override
    public int getCount() {
        return leaderList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String id = leaderList.get(position).getId();
        int channelId;
        // An id that does not parse as an int, such as "12a" or null, falls back to channel 0,
        // while "12" gives 12.
        try {
            channelId = Integer.parseInt(id);
        }catch (Exception e){
            e.printStackTrace();
            channelId = 0;
        }
        return LeaderListFragment.getInstance(channelId);
    }
}
