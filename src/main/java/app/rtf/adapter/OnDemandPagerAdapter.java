/*
 * Provides two pages for one on-demand program. Page 0 is its detail fragment, and every other
 * position builds a chat fragment by route path. program is read on each createFragment call, so
 * it must be non-null by then.
 */
package app.rtf.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.fragment.RtfOnDemandDetailFragment;

public class OnDemandPagerAdapter extends FragmentStateAdapter {

    public ProgramBean program;

    public OnDemandPagerAdapter(@NonNull FragmentActivity fragmentActivity, ProgramBean program) {
        super(fragmentActivity);
        this.program = program;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = RtfOnDemandDetailFragment.newInstance(program);
        }else {
            // The chat page receives the program's channel id and its own id, together with
            // RTFType 2 and polling enabled.
            Bundle args = new Bundle();
            args.putString("channelId", program.getChannelId());
            args.putString("programId", program.getId());
            args.putInt("RTFType", 2);
            args.putBoolean("IS_POLLING", true);
            fragment = AppNavigator.getFragmentByPathWithBundle("/rft/RftChatFragment", args);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
