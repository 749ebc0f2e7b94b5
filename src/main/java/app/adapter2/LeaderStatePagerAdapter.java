/*
 * Supplies pages for leader channels through a state pager adapter. A channel with children gets a
 * LeaderParentFragment built from those children, and any other channel gets a LeaderListFragment
 * for its numeric id.
 */
package app.adapter2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

public class LeaderStatePagerAdapter extends FragmentStatePagerAdapter {

    public List<LeaderChannelBean> leaderList;

    public LeaderStatePagerAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> leaderList) {
        super(fm);
        this.leaderList = leaderList;
    }

    @Override
    public int getCount() {
        // The list is read on each call, so the page count follows the list the adapter holds.
        return leaderList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean leaderChannelBean = leaderList.get(position);
        if (leaderChannelBean.hasChildren()) {
            return LeaderParentFragment.getInstance(leaderChannelBean.getChildren());
        } else {
            String id = leaderList.get(position).getId();
            // Starts at 0, so an id that fails to parse, such as "abc", still yields a list
            // fragment for channel 0.
            int channelId = 0;
            try {
                channelId = Integer.parseInt(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return LeaderListFragment.getInstance(channelId);
        }
    }
}
