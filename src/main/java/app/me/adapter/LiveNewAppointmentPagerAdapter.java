/*
 * Feeds a two-page pager of the newer appointment lists titled not started and started. Each page
 * is a fragment made through the router, with its page index passed as the type argument.
 */
package app.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import router.RouterHelper;

public class LiveNewAppointmentPagerAdapter extends FragmentStatePagerAdapter {

    public final String[] titles = new String[]{"未开始", "已开始"};


    public LiveNewAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The page index becomes the type argument, matching the title at that index; the router's
        // result is cast straight to Fragment.
        return (Fragment) RouterHelper.getInstance().build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // Fixed at two to match the titles array; a larger count would index past it.
        return 2;
    }
}
