/*
 * Builds the gift panel's pages, one per title; every page shares the gift list given to the
 * constructor. getItem creates a page, and instantiateItem hands the same list to pages that the
 * fragment manager restores. Each page is a four-column grid with its own inline adapter. A tap on
 * a cell reaches the hosting LivePresentActivity.
 */
package adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

import click.guard.ImageLoader;

/** The pages of the live room's gift panel: one grid of gifts per tab title. */
public class GiftPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count and the tab labels come from this list, so it must not be null. Unlike gifts,
     * it is not replaced when null.
     */
    private final List<String> titles;
    private final List<GiftListResponse.GiftBean> gifts;

    public GiftPagerAdapter(List<String> titles, List<GiftListResponse.GiftBean> gifts, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        // A null gift list becomes an empty list, so the pages show no cells instead of failing on
        // size().
        this.gifts = gifts == null ? new ArrayList<>() : gifts;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is not used, so every page receives the same gifts list.
        GiftPageFragment page = new GiftPageFragment();
        page.gifts = gifts;
        return page;
    }

    /**
     * A page that the fragment manager restores after a recreation is built with its empty
     * constructor, not by getItem, so it takes the gifts here as well.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either a fragment restored by the manager or the one built by getItem.
        // Setting gifts again covers both cases.
        GiftPageFragment page = (GiftPageFragment) super.instantiateItem(container, position);
        page.gifts = gifts;
        return page;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** A grid of gifts; a tap sends the gift through the live room that shows the panel. */
    public static class GiftPageFragment extends Fragment {

        /**
         * This starts as an empty list, so a page that is restored before instantiateItem sets its
         * gifts shows zero cells.
         */
        List<GiftListResponse.GiftBean> gifts = new ArrayList<>();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            // With four columns, 10 gifts fill three rows of 4, 4 and 2.
            recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // The class body is empty because RecyclerView.ViewHolder is abstract and
                    // needs a subclass.
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    GiftListResponse.GiftBean gift = gifts.get(position);
                    ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(gift.getPresentName());
                    ((TextView) holder.itemView.findViewById(R.id.tv_gift_cost)).setText(String.valueOf(gift.getCost()));
                    ImageLoader.loadImage(ImageLoader.STYLE_NONE, holder.itemView.getContext(), (ImageView) holder.itemView.findViewById(R.id.iv_gift_img), gift.getPresentIcon());
                    // The listener is replaced on every bind. A recycled cell therefore sends the
                    // gift now at its position, not the one it showed before.
                    holder.itemView.setOnClickListener(v -> {
                        // Under any other host activity, the tap does nothing.
                        if (getActivity() instanceof LivePresentActivity) {
                            ((LivePresentActivity) getActivity()).continuousHit(gift);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return gifts.size();
                }
            });
            return recyclerView;
        }
    }
}
