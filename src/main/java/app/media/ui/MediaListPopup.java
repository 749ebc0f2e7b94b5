/*
 * Popup that lists the current user's media entries, read once from the session at construction,
 * and reports a tapped entry to the given listener. The list fills a RecyclerView with a divider
 * decoration, and the popup sizes itself to its content.
 */
package app.media.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import app.subscribe.MediaContentAdapter;

import decoration.CommentDividerDecoration;

import auth.UserSession;

public class MediaListPopup extends PopupWindow {

    public interface OnMediaPickListener {
        void onSelect(MediaIdListBean item);
    }

    public OnMediaPickListener listener;

    public Activity activity;
    public View contentView;
    public MediaContentAdapter adapter;
    public RecyclerView recyclerView;

    public MediaListPopup(Activity activity, OnMediaPickListener listener) {
        super();
        // The layout is inflated without a root, so the width and height are set explicitly on the
        // popup just below.
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_media, null, false);
        setContentView(contentView);
        this.listener = listener;
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background works with the focusable and outside-touchable flags so that
        // touches outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        adapter = new MediaContentAdapter(activity);
        adapter.setType(501);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        CommentDividerDecoration decoration = new CommentDividerDecoration(activity, R.drawable.shape_divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // The data is copied in only here, so media added to the session later do not appear until
        // a new popup is built.
        if (hasMediaList()) {
            adapter.resetAndAddAll(true, UserSession.getInstance().getUserInfo().getMediaList());
        }
        adapter.setItemClickListener((position, object, view) -> onItemClick(listener, position, object, view));
    }

    private void onItemClick(OnMediaPickListener listener, int position, Object object, View view) {
        if (listener != null) {
            // The tapped position indexes the adapter's own list, which holds the session entries
            // in the order they were added.
            listener.onSelect((MediaIdListBean) adapter.getDataList().get(position));
        }
    }

    /**
     * Relies on getUserInfo being non-null. Both a null list and an empty one count as no media,
     * and the list is left empty in either case.
     */
    public boolean hasMediaList() {
        return UserSession.getInstance().getUserInfo().getMediaList() != null && UserSession.getInstance().getUserInfo().getMediaList().size() > 0;
    }
}
