/*
 * A screen fills the list through addItem and sets the edit flag, display type and listeners that
 * the cell holders read back from the adapter. Each bind creates a fresh holder, which fills one
 * cell from the bean at that position. Every list change calls notifyDataSetChanged, so the whole
 * grid rebinds and cell positions match list indices. All cells inflate the same layout whatever
 * the display type.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.rmcb.R;
import com.dravator.rmcb.dao.model.response.work.AttachBean;
import com.dravator.rmcb.work.holder.AttachesItemHolder;
import com.dravator.rmcb.work.holder.InterviewAttachesItemHolder;

import java.util.ArrayList;
import java.util.List;

import ti.BaseItemViewHolder;
import ti.ItemHolder;

/**
 * The attachment grid of a manuscript: one cell per attachment, bound by the holder of the display
 * type (1 the interview cells, else the plain cells). In edit mode the cells show delete buttons.
 */
public class AttachesAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {

    public interface AttachDeleteListener {
        void onDelete(AttachBean bean);

        void onAdd(AttachBean bean);
    }

    public interface AttachItemClickListener {
        void onItemClick(int position, AttachBean bean);
    }

    protected final Context context;
    /**
     * getDataList returns this list itself, so a caller that changes it directly must notify the
     * adapter.
     */
    protected final List<AttachBean> dataList = new ArrayList<>();
    /**
     * The holders read these flags, not this class. Their setters call no notify, so cells already
     * bound keep their old look until the next rebind.
     */
    private boolean edit;
    private int displayType;
    private AttachDeleteListener deleteListener;
    private AttachItemClickListener itemClickListener;

    public AttachesAdapter(Context context) {
        this.context = context;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public AttachDeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(AttachDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public AttachItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AttachItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<AttachBean> getDataList() {
        return dataList;
    }

    /**
     * position may be 0..size; any other value makes ArrayList throw IndexOutOfBoundsException.
     */
    public void addItem(int position, AttachBean bean) {
        dataList.add(position, bean);
        notifyDataSetChanged();
    }

    /**
     * A subclass may override this to ask first and remove later through super, as AttachAdapter
     * does.
     */
    public void removeItem(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both display types use one layout; the holder chosen in onBindViewHolder decides how it
        // is filled.
        return new BaseItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rmcb_item_attach, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder holder, int position) {
        // Holders read the edit flag and listeners when created, so one is made per bind.
        ItemHolder<AttachesAdapter, BaseItemViewHolder, AttachBean> itemHolder = displayType == 1
                ? new InterviewAttachesItemHolder(this) : new AttachesItemHolder(this);
        itemHolder.bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
