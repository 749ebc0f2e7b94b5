/*
 * Feeds a RecyclerView with programme cards. setPrograms copies a list into the adapter's own list
 * and redraws everything, and onCreateViewHolder inflates rft_item_program_card. onBindViewHolder
 * fills in the name, the selected state and the cover, which Glide loads, and sets a click
 * handler. Clicks report the programme and the position read at click time.
 */
package com.dravator.basic.rft.discretescrollview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import java.util.ArrayList;
import java.util.List;

/** The programme cards of a channel without live: cover and name, the selected card marked. */
public class ProgramCardAdapter extends RecyclerView.Adapter<ProgramCardAdapter.CardHolder> {

    /**
     * Owned by the adapter and never null. getData returns this same list, so changes made through
     * it show only after a notify call.
     */
    private final List<ProgramBean> programs = new ArrayList<>();
    private OnItemClickListener listener;

    /** Shows the given programmes; the list is copied, so later changes need another call. */
    public void setPrograms(List<ProgramBean> programs) {
        this.programs.clear();
        // A null argument leaves the adapter empty.
        if (programs != null) {
            this.programs.addAll(programs);
        }
        notifyDataSetChanged();
    }

    public List<ProgramBean> getData() {
        return programs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rft_item_program_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ProgramBean program = programs.get(position);
        holder.name.setText(program.getProgramName());
        // The card's selected state mirrors the bean, so marking another programme means changing
        // the beans and rebinding.
        holder.itemView.setSelected(program.isSelect());
        Glide.with(holder.cover).load(program.getCover()).into(holder.cover);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after inserts or removals. NO_POSITION means the holder is being removed,
            // and the click is dropped.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(programs.get(pos), pos);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ProgramBean item, int pos);
    }

    /**
     * Finds the cover and name views once per inflated card, so binding does not search the tree
     * again.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        CardHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
