/*
 * Popup that lists the media accounts in the current session and lets the user pick one. On
 * construction it loads the session's media list into the adapter. The only entries marked as
 * selected are those whose id equals the session's current media id. A click re-marks the
 * adapter's items against the clicked item and reports each match to the listener. The popup is
 * focusable, closes on outside touch and sizes itself to its content.
 */
package app.me.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import app.me.adapter.ChangeMediaAdapter;

import decoration.CommentDividerDecoration;

import auth.UserSession;

import java.util.List;

/**
 * 切换媒体号的弹窗
 */
public class MediaSelectPopup extends PopupWindow {

    public View contentView;
    public ChangeMediaAdapter adapter;
    public RecyclerView recyclerView;
    public OnMediaSelectListener listener;
    public Activity activity;

    public MediaSelectPopup(Activity activity, final OnMediaSelectListener listener) {
        // Inflated without a parent, so the root's layout params are ignored and the popup's own
        // size settings govern it.
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_media_me, null, false);

        setContentView(contentView);

        this.listener = listener;
        this.activity = activity;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adapter = new ChangeMediaAdapter<MediaIdListBean>(activity);
        adapter.setType(501);

        recyclerView = contentView.findViewById(R.id.rv_change_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CommentDividerDecoration(activity, R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);

        // With a null or empty list the adapter stays empty, so no item can be clicked.
        if (hasMediaList()) {
            List<MediaIdListBean> list = UserSession.getInstance().getUserInfo().getMediaList();
            for (int i = 0; i < list.size(); i++) {
                MediaIdListBean bean = list.get(i);
                // Each bean's select flag becomes 1 when its id equals the session's current media
                // id, and 0 otherwise; if several beans share that id, all are marked.
                if (TextUtils.equals(bean.getMediaId(), UserSession.getInstance().getUserInfo().getMediaId())) {
                    bean.setSelect(1);
                } else {
                    bean.setSelect(0);
                }
            }
            adapter.resetAndAddAll(true, list);
        }

        adapter.setItemClickListener((position, o, view) -> onItemClicked(listener, position, o, view));
    }

    private void onItemClicked(OnMediaSelectListener listener, int position, Object o, View view) {
        // With no listener a click changes nothing, not even the selection marks.
        if (listener != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MediaIdListBean bean = (MediaIdListBean) adapter.getDataList().get(i);
                if (TextUtils.equals(bean.getMediaId(), ((MediaIdListBean) o).getMediaId())) {
                    bean.setSelect(1);
                    // Fires once for each bean whose id matches the clicked one; the session's
                    // current media id is not changed here.
                    listener.onMediaSelected(bean);
                } else {
                    bean.setSelect(0);
                }
            }
            // A full refresh redraws every row, so the old and new selection marks update
            // together.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * True only for a non-null list with at least one entry; getUserInfo must not return null or
     * this throws.
     */
    public boolean hasMediaList() {
        return UserSession.getInstance().getUserInfo().getMediaList() != null && UserSession.getInstance().getUserInfo().getMediaList().size() > 0;
    }

    public interface OnMediaSelectListener {
        void onMediaSelected(MediaIdListBean bean);
    }
}
