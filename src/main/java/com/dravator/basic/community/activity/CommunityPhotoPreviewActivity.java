/*
 * Shows a full-screen, swipeable preview of picked photos and lets the user delete them. The
 * NeighborPublicBean list and the start index arrive as extras; PhotoPagerAdapter renders each
 * item's local media path, and a page listener keeps currentIndex and the "n/total" counter in
 * step. Deletion removes the item at currentIndex after a confirmation dialog, and when the
 * activity is destroyed the remaining list is posted on EventBus so the sender can pick up the
 * edited selection.
 */
package com.dravator.basic.community.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.community.R;
import com.dravator.basic.community.R2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;
import com.luck.picture.lib.entity.LocalMedia;

import click.guard.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/community/activity/CommunityPhotoPreviewActivity")
public class CommunityPhotoPreviewActivity extends BaseActivity {

    @BindView(R2.id.back_img)
    public ImageView back_img;
    @BindView(R2.id.phone_view)
    public ViewPager phone_view;
    @BindView(R2.id.phone_num)
    public TextView phone_num;
    @BindView(R2.id.phone_del)
    public TextView phone_del;
    /**
     * Zero-based position of the page on screen; the delete action removes the item at this
     * position.
     */
    public int currentIndex;
    /**
     * Shared by the activity and the adapter; deletion changes it in place and onDestroy sends it
     * back.
     */
    public ArrayList<NeighborPublicBean> photoList;
    public PhotoPagerAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_community_photo_preview;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this, R.color.black));
        photoList = getIntent().getParcelableArrayListExtra("list");
        currentIndex = getIntent().getIntExtra("photo_index", 0);
        // With a null or empty list no adapter is set and the delete button is not made visible
        // here, so adapter stays null and the delete handler does nothing.
        if (null != photoList && photoList.size() > 0) {
            phone_del.setVisibility(View.VISIBLE);
            adapter = new PhotoPagerAdapter();
            phone_view.setAdapter(adapter);
            // The counter is one-based: start index 0 with 3 photos shows "1/3".
            phone_num.setText(currentIndex + 1 + "/" + photoList.size());
            // Passing false jumps straight to the starting page without a scroll animation.
            phone_view.setCurrentItem(currentIndex, false);
            phone_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    phone_num.setText(position + 1 + "/" + photoList.size());

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


    }

    @Override
    public void onDestroy() {
        ImageLoader.clearMemory(this);
        // Runs on every destroy, including after the back button or a tap on a photo, and sends a
        // BaseInfoEvent with code 12 holding the list as it stands after deletions.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", photoList);
        EventBus.getDefault().post(new BaseInfoEvent(12, bundle));
        super.onDestroy();

    }

    @OnClick({R2.id.back_img, R2.id.phone_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();

        } else if (id == R.id.phone_del) {
            if (adapter != null) {
                MineCommonDialogFragment newInstance = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder().setContent(getString(R.string.string_photo_to_delete)));
                // Runs only when the user confirms. Removing item 2 of 3 (index 1) leaves 2 items;
                // the counter is redrawn from the same index against the new size, showing "2/2".
                newInstance.setOnConfirm(() -> {
                    photoList.remove(currentIndex);
                    adapter.notifyDataSetChanged();
                    phone_num.setText(currentIndex + 1 + "/" + photoList.size());
                    // Deleting the last photo empties the list and closes the preview, so
                    // onDestroy posts the empty list.
                    if (photoList.size() <= 0) {
                        finish();
                    }
                    newInstance.dismiss();
                });
                newInstance.show(getSupportFragmentManager());
            }
        }
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_phone_view, container, false);
            PhotoView image = view.findViewById(R.id.iv_pager);
            // An item without LocalMedia still gets a page, just with no image loaded.
            NeighborPublicBean localMedia = photoList.get(position);
            if (localMedia != null) {
                if (localMedia.getLocalMedia() != null) {
                    LocalMedia photoPath = localMedia.getLocalMedia();
                    ImageLoader.loadImage(1, context, image, photoPath.getPath());
                }
            }
            // Tapping a photo closes the whole preview, the same as the back button.
            image.setOnClickListener((v) ->{
                    closeActivity(v);
            }
                    );
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        private void closeActivity(View view) {
            finish();
        }

        /**
         * POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged,
         * which is what lets a deletion show up in pages already built.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


}
