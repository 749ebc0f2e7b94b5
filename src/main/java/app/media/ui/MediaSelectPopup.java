/*
 * Full-width popup listing an "all" entry followed by the caller's media entries, with single
 * selection. A tap marks every entry that shares the tapped media id as selected and clears the
 * rest. It then redraws the list and passes the tapped entry to the listener. A dedicated close
 * view dismisses the popup.
 */
package app.media.ui;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

public class MediaSelectPopup extends PopupWindow {

    public OnMediaSelectListener listener;

    public static final String PERSON_KEY = "persion";
    public Activity activity;
    public View contentView;
    public MediaContentAdapter adapter;
    public RecyclerView recyclerView;


    public interface OnMediaSelectListener {
        void onSelect(MediaIdListBean item);
    }

    /**
     * Owned by this popup. The entries themselves are the caller's objects, so their select flags
     * change in place.
     */
    public List<MediaIdListBean> mediaList = new ArrayList<>();

    public MediaSelectPopup(Activity activity, List<MediaIdListBean> mData, OnMediaSelectListener listener) {
        super();
        contentView = LayoutInflater.from(activity).inflate(R.layout.item_change_pai_media, null, false);
        setContentView(contentView);
        this.listener = listener;
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // This replaces the bitmap background set a few lines above, so the visible background is
        // transparent.
        setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));
        adapter = new MediaContentAdapter(activity);
        adapter.setType(502);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        contentView.findViewById(R.id.dissmiss).setOnClickListener(this::onCloseClick);
        CommentDividerDecoration decoration = new CommentDividerDecoration(activity, R.drawable.shape_divider, 20);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // A synthetic first entry with an empty id starts out selected, so position 0 always
        // stands for all media.
        MediaIdListBean item = new MediaIdListBean();
        item.setMediaId("");
        item.setSelect(1);
        item.setName(activity.getString(R.string.string_all));
        mediaList.add(item);

        // mData must not be null, because addAll throws on null. Its entries keep whatever select
        // flag they already carry.
        mediaList.addAll(mData);

        adapter.resetAndAddAll(true, mediaList);
        adapter.setItemClickListener((position, object, view) -> onItemClick(listener, position, object, view));
    }

    private void onItemClick(OnMediaSelectListener listener, int position, Object object, View view) {
        // Matching goes by id rather than by position. For example, tapping an entry with id "7"
        // sets every entry with id "7" to 1 and all others, including "all", to 0.
        for (int i = 0; i < mediaList.size(); i++) {
            if (TextUtils.equals(mediaList.get(i).getMediaId(), mediaList.get(position).getMediaId())) {
                mediaList.get(i).setSelect(1);
            } else {
                mediaList.get(i).setSelect(0);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // The adapter was filled from mediaList, so the same position gives the same entry
            // here.
            listener.onSelect((MediaIdListBean) adapter.getDataList().get(position));
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
