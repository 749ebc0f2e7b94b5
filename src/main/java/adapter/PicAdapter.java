/*
 * Shows picked pictures followed by one add cell. The add cell appears only while fewer than
 * MAX_COUNT pictures are held. Any position at or past the end of media is the add cell, which
 * calls the constructor's OnAddPicClickListener. Picture cells call the optional
 * OnItemClickListener. setMedia replaces the list but does not notify, so the caller must notify
 * for the change to show.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.main.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a live report, followed by an add cell while fewer than MAX_COUNT are
 * picked. The add cell calls OnAddPicClickListener; a picture calls OnItemClickListener.
 */
public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This limit is checked only in getItemCount. It controls whether the add cell shows and does
     * not trim the list.
     */
    public static final int MAX_COUNT = 3;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    /**
     * It is called without a null check, so the constructor must receive a non-null listener.
     */
    private final OnAddPicClickListener addPicClickListener;
    private final List<LocalMedia> media = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PicAdapter(Context context, OnAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    /**
     * The list is replaced without any notify call, so the caller must notify the adapter
     * afterwards.
     */
    public void setMedia(List<LocalMedia> list) {
        media.clear();
        if (list != null) {
            media.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count works like this: 0 pictures give 1 cell (only the add cell), 2 give 3, and 3
        // give 3 with no add cell. Five pictures would give 5 cells.
        return media.size() < MAX_COUNT ? media.size() + 1 : media.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_report_pic, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView ivPic = holder.itemView.findViewById(R.id.iv_pic);
        // Cells are recycled between the add role and the picture role, so the add label is shown
        // or hidden on every bind.
        holder.itemView.findViewById(R.id.tv_add_pic).setVisibility(position >= media.size() ? View.VISIBLE : View.GONE);
        if (position >= media.size()) {
            ivPic.setImageResource(R.drawable.vc_default_image_1_1);
            // This listener replaces any picture listener the recycled cell had. The return skips
            // loading a picture.
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia item = media.get(position);
        // The compressed file is preferred when one exists, otherwise the original path is used.
        String path = item.isCompressed() ? item.getCompressPath() : item.getPath();
        // Glide.with(ivPic) ties the load to the view, so a recycled cell drops its previous
        // request.
        Glide.with(ivPic).load(path).placeholder(R.drawable.vc_default_image_1_1).into(ivPic);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
