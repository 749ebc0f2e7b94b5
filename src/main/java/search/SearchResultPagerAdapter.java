/*
 * Supplies the ten tabs of a search result pager, building a new fragment for each position from
 * the current keyword. Tab titles come from the search_result_tab string array. Positions map to
 * news lists with different code lists, a policy channel, entries, departments, policies, services
 * and short videos.
 */
package search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import search2.SearchDeptFragment;
import search2.SearchEntryFragment;
import search2.SearchNewsFragment;
import search2.SearchNewsFragment2;
import search2.SearchPolicyFragment;
import search2.SearchServiceFragment;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.fragment.ClassifySearchShortVideoFragment;

public class SearchResultPagerAdapter extends FragmentStatePagerAdapter {
    public String keyword;
    public Context context;

    public SearchResultPagerAdapter(Fragment fragment, String keyword) {
        super(fragment.getChildFragmentManager());
        this.keyword = keyword;
        this.context = fragment.getContext();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Each fragment takes the keyword current at creation, so setKeyword affects only fragments
     * built afterwards.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return SearchNewsFragment.newInstance(keyword, "1,2,5,6,8,9,10,11,15");
        } else if (position == 1) {
            return SearchNewsFragment.newInstance(keyword, "4,14");
        } else if (position == 2) {
            // Position 2 builds a bare channel whose only field set is the alias policy.
            ChannelBean channel = new ChannelBean();
            channel.setAlias("policy");
            return SearchNewsFragment2.newInstance(channel, keyword);
        } else if (position == 3) {
            return SearchEntryFragment.newInstance(keyword);
        } else if (position == 4) {
            return SearchDeptFragment.newInstance(keyword);
        } else if (position == 5) {
            return SearchPolicyFragment.newInstance(keyword);
        } else if (position == 6) {
            return SearchServiceFragment.newInstance(keyword);
        } else if (position == 7) {
            return ClassifySearchShortVideoFragment.newInstance(keyword);
        } else if (position == 8) {
            return SearchNewsFragment.newInstance(keyword, String.valueOf(6));
        } else if (position == 9) {
            return SearchNewsFragment.newInstance(keyword, "17,7");
        }
        // Positions outside 0 to 9 fall back to a news list with code 2; getCount keeps the pager
        // from requesting them.
        return SearchNewsFragment.newInstance(keyword, String.valueOf(2));
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // The array must hold at least ten titles, in tab order, or the lookup throws.
        return context.getResources().getStringArray(R.array.search_result_tab)[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which is
        // how a new keyword reaches tabs that already exist.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 10;
    }

}
