/*
 * Shows a list of "pai" content for the logged-in user's media accounts, with a header that can
 * filter that list by media. initData keeps only the user's media entries that offer a service
 * coded "PAIPAI", picks a starting mediaId from them, creates the routed list fragment with that
 * id, and builds the selection popup over the same filtered list. Picking a different entry in the
 * popup updates mediaId and the header label and posts a MediaChangeEvent carrying the new id.
 * Header, change icon, back and search clicks all arrive through onClick.
 */
package com.dravator.basic.subscribe.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.MediaChangeEvent;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import auth.UserSession;
import app.common.DoctorSearchKeys;
import app.media.ui.MediaSelectPopup;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity {
    @BindView(R2.id.ll_my_pai_list)
    public RelativeLayout llPaiMediaContainer;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTextView;

    @BindView(R2.id.tv_media_name)
    public TextView tvMediaName;
    @BindView(R2.id.v_divider)
    public View divider;


    /**
     * Null until the end of initData; toggleMediaPopup returns early while it is null.
     */
    public MediaSelectPopup mediaPopup;
    /**
     * The user's media entries that offer PAIPAI, in session order; the popup is built on this
     * same list.
     */
    public List<MediaIdListBean> paiMediaList = new ArrayList<>();
    /**
     * Stays null when no entry qualifies, is "" when more than one does, and is otherwise the
     * single entry's id; it is passed to the fragment and to the search screen as is.
     */
    public String mediaId;
    public List<MediaIdListBean> mediaList;
    public Fragment paiFragment;


    /**
     * The container and the change icon both toggle the popup, so tapping either one opens it or
     * closes it.
     */
    @OnClick({R2.id.ll_my_pai_list, R2.id.iv_media_change, R2.id.left_btn, R2.id.right_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_my_pai_list) {
            toggleMediaPopup();
        } else if (id == R.id.iv_media_change) {
            toggleMediaPopup();
        } else if (id == R.id.left_btn) {
            this.finish();
        } else if (id == R.id.right_btn) {
            // The search screen receives the current mediaId, which can be null, "" or a real id.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/PaiSearchSearchActivity").withString(DoctorSearchKeys.mediaIdKey, mediaId).navigation();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_pai_list;
    }

    @Override
    public void initData() {
        // Lets ARouter fill any autowired fields before the views are set up.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        leftBtn.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.me_pai));
        rightBtn.setImageResource(R.drawable.ic_searche_big);
        rightBtn.setVisibility(View.VISIBLE);

        mediaList = UserSession.getInstance().getUserInfo().getMediaList();
        if (mediaList.size() > 0) {
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean mediaBean = mediaList.get(i);

                // The break after the first PAIPAI match adds an entry once even when several of
                // its services carry that code.
                for (int j = 0; j < mediaBean.getServiceList().size(); j++) {
                    final String code = mediaBean.getServiceList().get(j).getCode();
                    if (TextUtils.equals(code, "PAIPAI")) {
                        mediaBean.setSelect(0);
                        paiMediaList.add(mediaBean);
                        break;
                    }
                }
            }
            // For example, three media of which two offer PAIPAI shows the container with mediaId
            // "" and the "all" label; with exactly one, mediaId becomes its id and the container
            // keeps its layout visibility. When none qualify, mediaId stays null.
            if (!paiMediaList.isEmpty()) {
                if (paiMediaList.size() > 1) {
                    llPaiMediaContainer.setVisibility(View.VISIBLE);
                    mediaId = "";//可播下发媒体超过1  默认显示全部
                    tvMediaName.setText(getString(R.string.string_all));
                } else {
                    mediaId = paiMediaList.get(0).getMediaId();
                }
            }
        } else {
            llPaiMediaContainer.setVisibility(View.GONE);
        }

        Bundle bundle = new Bundle();
        // The fragment reads this bundle and mediaId as routing extras.
        bundle.putInt("type", 209);
        // navigation(this) returns the routed fragment instance, which is then placed into
        // fl_container.
        paiFragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/PaiFragment")
                .withBundle("bundle", bundle)
                .withString("mediaId", mediaId)
                .navigation(this);
        switchFragment(R.id.fl_container, paiFragment);


        // selectMedia is passed as the popup's callback, so picking an entry runs the update logic
        // below.
        mediaPopup = new MediaSelectPopup(this, paiMediaList, this::selectMedia);
    }

    /**
     * Always dismisses the popup, but does nothing more when the picked id equals the current one;
     * TextUtils.equals treats two nulls as equal.
     */
    private void selectMedia(MediaIdListBean mediaDetail) {
        mediaPopup.dismiss();
        if (!TextUtils.equals(mediaDetail.getMediaId(), mediaId)) {
            mediaId = mediaDetail.getMediaId();
            tvMediaName.setText(mediaDetail.getName());
            // The left icon is always ic_media; the right icon is the personal flag for id
            // "persion", absent for an empty id, and the media flag otherwise.
            Drawable drawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media);
            if (TextUtils.equals(mediaDetail.getMediaId(), "persion")) {
                Drawable drawableRight = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);
            } else {
                if (TextUtils.isEmpty(mediaDetail.getMediaId())) {
                    tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    Drawable drawableRight = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvMediaName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawableRight, null);
                }

            }
            // Posted only when the id actually changed, so reselecting the current entry sends no
            // event.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MediaChangeEvent(mediaId));

        }

    }


    /**
     * Guards against a null popup so a click that arrives before initData has built it does
     * nothing.
     */
    public final void toggleMediaPopup() {
        if (mediaPopup == null) {
            return;
        }
        if (mediaPopup.isShowing()) {
            mediaPopup.dismiss();
        } else {
            mediaPopup.showAsDropDown(divider);
        }
    }

}
