package app.list.adapter;

import android.content.Context;

import com.dravator.rmcb.dao.model.response.work.AttachBean;

/**
 * The attachment grid of the manuscript info screen: the attachments with a trailing add tile;
 * the tile asks the screen for a new attachment, a delete button asks it to drop one.
 */
public class AttachAdapter extends AttachesAdapter {

    public interface AttachListener {
        void onDelete(AttachBean bean);

        void onAddPic(AttachBean bean);
    }

    public interface OnItemClick {
        void onItemClick(int position, AttachBean bean);
    }

    private AttachListener attachListener;

    public AttachAdapter(Context context) {
        super(context);
    }

    /** With an add tile the grid is editable: its cells show delete buttons. */
    public void setHasAddItem(boolean hasAddItem) {
        setEdit(hasAddItem);
    }

    public void setOnAttachListener(AttachListener listener) {
        attachListener = listener;
        setDeleteListener(new AttachDeleteListener() {
            @Override
            public void onDelete(AttachBean bean) {
                listener.onDelete(bean);
            }

            @Override
            public void onAdd(AttachBean bean) {
                listener.onAddPic(bean);
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        setItemClickListener(onItemClick::onItemClick);
    }

    /** A delete tap goes to the screen, which removes the attachment with removeItemAt. */
    @Override
    public void removeItem(int position) {
        if (attachListener != null) attachListener.onDelete(dataList.get(position));
    }

    public void removeItemAt(int position) {
        super.removeItem(position);
    }
}
