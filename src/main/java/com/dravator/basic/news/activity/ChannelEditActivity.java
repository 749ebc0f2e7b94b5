/*
 * Copies the passed channels into its own list, shows them in a four-column grid, and keeps
 * selectIndex and changed in step as the user drags. Every exit goes through finishWith: the close
 * button and back press pass no pick, and a tap passes the tapped channel. The event is stored and
 * RESULT_OK set only when something was picked or moved; otherwise the screen ends without setting
 * a result.
 */
package com.dravator.basic.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import advert.ChannelUtil;

/**
 * The channel editor of /news/changeChannel: the home tab's channels ("channelList", the current
 * one at "selectIndex") in a grid; a long press drags a channel to a new place (fixed channels
 * stay), a tap picks the channel to show. On leaving, the result is left in ChannelUtil as a
 * ChannelListChangeEvent and the screen answers RESULT_OK.
 */
@Route(path = "/news/changeChannel")
public class ChannelEditActivity extends AppCompatActivity {

    private final List<ChannelBean> channels = new ArrayList<>();
    /**
     * Position of the current channel. It is found again with indexOf after each move, so the
     * highlight follows that channel.
     */
    private int selectIndex;
    /**
     * Set by any move, or by picking a channel that was not subscribed. It is carried in the
     * event.
     */
    private boolean changed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_edit);
        // A missing extra leaves the grid empty.
        ArrayList<ChannelBean> list = getIntent().getParcelableArrayListExtra("channelList");
        if (list != null) {
            channels.addAll(list);
        }
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        findViewById(R.id.iv_close).setOnClickListener(v -> finishWith(null));
        RecyclerView recyclerView = findViewById(R.id.rv_channel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ChannelGridAdapter adapter = new ChannelGridAdapter();
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
                // Fixed channels, and positions outside the list, get no movement flags, so they
                // cannot be picked up.
                return isFixed(holder.getAdapterPosition()) ? 0 : super.getMovementFlags(rv, holder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from,
                                  @NonNull RecyclerView.ViewHolder to) {
                int a = from.getAdapterPosition();
                int b = to.getAdapterPosition();
                // Dropping onto a fixed channel's slot is refused, so fixed channels keep their
                // places.
                if (isFixed(b)) {
                    return false;
                }
                // The selected channel is captured before the move because its position can shift.
                // For example, with [A,B,C,D] and C selected at 2, moving 0 to 3 gives [B,C,D,A],
                // so selectIndex becomes 1.
                ChannelBean selected = selectIndex >= 0 && selectIndex < channels.size() ? channels.get(selectIndex) : null;
                // Removing at a and inserting at b moves one item and shifts the items between
                // them, which matches notifyItemMoved(a, b).
                channels.add(b, channels.remove(a));
                if (selected != null) {
                    selectIndex = channels.indexOf(selected);
                }
                changed = true;
                adapter.notifyItemMoved(a, b);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    private boolean isFixed(int position) {
        // Out-of-range positions count as fixed. This also covers NO_POSITION (-1) during a drag.
        return position < 0 || position >= channels.size() || channels.get(position).getIsFixed() == 1;
    }

    @Override
    public void onBackPressed() {
        finishWith(null);
    }

    private void finishWith(ChannelBean picked) {
        // Picking a fixed channel, or one already subscribed, does not mark the list changed on
        // its own.
        if (picked != null && picked.getIsDefaultSub() != 1 && picked.getIsFixed() != 1) {
            picked.setIsDefaultSub(1); // a channel that is not on the strip comes onto it
            changed = true;
        }
        if (picked != null || changed) {
            // The list is copied, so the event holds the order at the moment of leaving.
            ChannelUtil.setChannelChangeEvent(new ChannelListChangeEvent(new ArrayList<>(channels), picked, changed));
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    private class ChannelGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_edit, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView name = holder.itemView.findViewById(R.id.tv_channel_name);
            ChannelBean channel = channels.get(position);
            name.setText(channel.getName());
            boolean current = position == selectIndex;
            name.setSelected(current);
            name.setTextColor(current ? AppThemeInstance.getInstance().getThemeColorInt() : 0xFF222222);
            // The position is read at click time, because drags move rows without rebinding them.
            holder.itemView.setOnClickListener(v -> finishWith(channels.get(holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
