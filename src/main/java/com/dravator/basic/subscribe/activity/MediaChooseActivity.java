/*
 * Lists the user's media accounts that carry a service with code "PAIPAI" and marks the one whose
 * id came in the intent. The tapped account goes back to the caller. startAction starts the screen
 * for a result, initData filters the media list from UserSession into the adapter, and choose sets
 * the result and finishes.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import app.subscribe.MediaChooseSimpleAdapter;
import auth.UserSession;

/**
 * Picks which of the user's media accounts (those with the PAIPAI service) a short video is
 * published under. The pick goes back with ShortVideoCommitActivity.RESULT_CODE, the account's id
 * and name, and publish flag 0 (publishable).
 */
@Route(path = "/subscribe/MediaChooseActivity")
public class MediaChooseActivity extends BaseActivity {

    /**
     * Intent extra holding the media id to show as selected.
     */
    public static final String SELECTED_MEDIA_ID = "selected_media_id";

    public ImageButton leftBtn;
    public TextView titleTv;
    public RecyclerView recyclerView;
    public MediaChooseSimpleAdapter adapter;

    /**
     * The caller receives the pick in onActivityResult with this requestCode and the result code
     * ShortVideoCommitActivity.RESULT_CODE.
     */
    public static void startAction(Activity activity, int requestCode, String mediaId) {
        Intent intent = new Intent(activity, MediaChooseActivity.class);
        intent.putExtra(SELECTED_MEDIA_ID, mediaId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_choose;
    }

    @Override
    public void initData() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.recyclerView);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        titleTv.setText(getString(R.string.subscribe_choose_media));

        String selectedId = getIntent().getStringExtra(SELECTED_MEDIA_ID);
        List<MediaIdListBean> paiMedia = new ArrayList<>();
        List<MediaIdListBean> mediaList = UserSession.getInstance().getUserInfo().getMediaList();
        // A null media list leaves the screen with no rows.
        if (mediaList != null) {
            for (MediaIdListBean media : mediaList) {
                if (hasPaiService(media)) {
                    // Sets select to 1 for the account whose id matches and to 0 for every other
                    // kept account, so a mark left on the bean from before is cleared.
                    media.setSelect(TextUtils.equals(selectedId, media.getMediaId()) ? 1 : 0);
                    paiMedia.add(media);
                }
            }
        }
        adapter = new MediaChooseSimpleAdapter(this);
        adapter.setItemClickListener((position, object, view) -> choose((MediaIdListBean) object));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.resetAndAddAll(true, paiMedia);
    }

    /**
     * Returns true as soon as one service's code equals "PAIPAI"; a null service list counts as
     * having none.
     */
    private static boolean hasPaiService(MediaIdListBean media) {
        if (media.getServiceList() == null) {
            return false;
        }
        for (int i = 0; i < media.getServiceList().size(); i++) {
            if (TextUtils.equals(media.getServiceList().get(i).getCode(), "PAIPAI")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes with RESULT_CODE rather than RESULT_OK; the caller reads MEDIA_ID, MEDIA_NAME and
     * MEDIA_PUBLISH from the data.
     */
    private void choose(MediaIdListBean media) {
        Intent data = new Intent();
        data.putExtra(ShortVideoCommitActivity.MEDIA_ID, media.getMediaId());
        data.putExtra(ShortVideoCommitActivity.MEDIA_NAME, media.getName());
        data.putExtra(ShortVideoCommitActivity.MEDIA_PUBLISH, 0);
        setResult(ShortVideoCommitActivity.RESULT_CODE, data);
        finish();
    }
}
