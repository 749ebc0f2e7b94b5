/*
 * Supplies three pages for one live channel: the programme guide, the on-demand list, and a chat
 * fragment opened by route path. The chat page moves to the first position when
 * EditionChecks.isEditionJ() is true. Page ids are tied to the current liveBean, so replacing the
 * channel yields new ids and ViewPager2 builds fresh fragments instead of reusing the old
 * channel's pages.
 */
package app.rtf.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;

import advert.EditionChecks;

public class LivePagerAdapter extends FragmentStateAdapter {

    public RTFLiveBean liveBean;

    public LivePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }


    public void setLiveBean(RTFLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Until a channel is set, every page is a placeholder fragment with fixed text.
        if (liveBean == null) {
            return TestFragment.newInstance("暂无内容", null);
        }
        if (EditionChecks.isEditionJ()) {
            if (position == 0) {
                // The chat fragment receives the channel id, RTFType 2, the polling flag and the
                // whole bean as a Parcelable.
                Bundle args = new Bundle();
                args.putString("channelId", liveBean.getId());
                args.putInt("RTFType", 2);
                args.putBoolean("IS_POLLING", true);
                args.putParcelable("rtfLiveBean", liveBean);
                return AppNavigator.getFragmentByPathWithBundle("/rft/RftChatFragment", args);
            } else if (position == 1) {
                return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg());
            } else {
                return RftVodListFragment.newInstance(liveBean.getId(), 2);
            }
        } else {
            if (position == 0) {
                return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg());
            } else if (position == 1) {
                return RftVodListFragment.newInstance(liveBean.getId(), 2);
            } else {
                Bundle args = new Bundle();
                args.putString("channelId", liveBean.getId());
                args.putInt("RTFType", 2);
                args.putBoolean("IS_POLLING", true);
                args.putParcelable("rtfLiveBean", liveBean);
                return AppNavigator.getFragmentByPathWithBundle("/rft/RftChatFragment", args);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Example: a channel id whose hashCode is 1000 yields ids 1000, 1001 and 1002. With no
        // channel the ids are 0, 1 and 2.
        return liveBean != null ? (position + liveBean.getId().hashCode()) : position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Checks the id against the ids of the current three pages, so ids from a previous channel
        // are reported as gone and their fragments are released.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
