/*
 * Keeps its own copy of the channel list. setChannels clears and refills that copy, then notifies
 * the pager. Because getItemPosition reports POSITION_NONE for every page, the pager drops all
 * existing fragments and calls getItem again. getItem builds a fresh fragment through
 * ChannelFragmentFactory with AppContext.getContext().
 */
package app.adapter2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import click.guard.AppContext;

/**
 * One channel page per substation channel, titled with the channel's name. setChannels replaces
 * the pages.
 */
public class SubstationPagerAdapter extends FragmentStatePagerAdapter {

    private final List<ChannelBean> channels = new ArrayList<>();

    public SubstationPagerAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the visible page reaches RESUMED and its neighbours stop at
        // STARTED, so onResume work runs only for the channel on screen.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setChannels(List<ChannelBean> list) {
        channels.clear();
        // A null list leaves no pages. addAll copies the entries, so later changes to the caller's
        // list show only after another setChannels.
        if (list != null) {
            channels.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ChannelFragmentFactory.createChannelFragment(AppContext.getContext(), channels.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
