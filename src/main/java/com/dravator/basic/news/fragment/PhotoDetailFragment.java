/*
 * Shows one image, whose URL comes from the arguments, in a zoomable PhotoView with a progress bar
 * while it loads. onCreateView binds the views, reads the URL and starts loadPhoto, and onResume
 * attaches the tap and long-press listeners. Taps and long presses do nothing here beyond posting
 * EventBus events for other code to handle. Very large bitmaps are shown at half size.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import click.guard.SpUtils;

import router.RouterHelper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseFragment2 {
	@BindView(R2.id.progress_bar)
	public ProgressBar progressBar;
	@BindView(R2.id.photo_view)
	public PhotoView photoView;

	public String mImageUrl;

	/**
	 * Taps on the photo and on the surrounding view both post the same PhotoClickEvent, so
	 * subscribers treat them alike.
	 */
	public static void onPhotoTap(View view, float x, float y) {
		EventBus.getDefault().post(new PhotoClickEvent());
	}

	public static void onPhotoViewTap(View view, float x, float y) {
		EventBus.getDefault().post(new PhotoClickEvent());
	}

	/**
	 * Returns false so the long press is not consumed.
	 */
	public static boolean onPhotoLongClick(View view) {
		EventBus.getDefault().post(new PhotoLongClickEvent());
		return false;
	}

	public final void loadPhoto() {
		RouterHelper.getInstance().inject(this);
		progressBar.setVisibility(View.VISIBLE);

		// True when the WIFI_SWITCH preference is on and Wi-Fi is not connected. In that case
		// Glide reads only from its cache and does not download.
		boolean isVisibleWifiPic = SpUtils.getBoolean(getContext(), "WIFI_SWITCH") && !NetWorkUtil.isWifiConnected(getContext());
		Glide.with(requireContext())
				.load(mImageUrl)
				.apply(new RequestOptions().onlyRetrieveFromCache(isVisibleWifiPic))
				.override(Integer.MIN_VALUE)
				.into(new SimpleTarget<Drawable>() {

						@Override
						public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
							progressBar.setVisibility(View.GONE);
							// Limit in bytes. For example, a 4000x4000 ARGB_8888 bitmap is
							// 64,000,000 bytes, over the limit, so it is scaled to 2000x2000,
							// which is 16,000,000 bytes.
							int maxLimitSize = 60000000;
							if (resource instanceof BitmapDrawable) {
								Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
								if (bitmap != null && bitmap.getByteCount() > maxLimitSize) {
									int w = bitmap.getWidth();
									int h = bitmap.getHeight();
									int sampleSize = 2; // 将图片宽高压缩为原来的1/2
									Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w / sampleSize, h / sampleSize, true);
									photoView.setImageBitmap(scaledBitmap);
								} else {
									photoView.setImageDrawable(resource);
								}
							} else {
								photoView.setImageDrawable(resource);
							}
						}

						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							progressBar.setVisibility(View.GONE);
						}
					}
					);
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news_photo_detail, container, false);
		ButterKnife.bind(this, view);

		// Without arguments mImageUrl stays null, and loadPhoto still runs with it.
		if(getArguments() != null){
			mImageUrl = getArguments().getString("photo_detail_imgsrc");
		}
		loadPhoto();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		bindPhotoListeners();
	}

	/**
	 * Tap listeners are set only when none are present, so any set elsewhere are kept. The
	 * long-click listener is replaced on every resume.
	 */
	public final void bindPhotoListeners() {
		if (photoView.getOnPhotoTapListener() == null) {
			photoView.setOnPhotoTapListener(PhotoDetailFragment::onPhotoTap);
		}
		if (photoView.getOnViewTapListener() == null) {
			photoView.setOnViewTapListener(PhotoDetailFragment::onPhotoViewTap);
		}
		photoView.setOnLongClickListener(PhotoDetailFragment::onPhotoLongClick);
	}

	/**
	 * Returns false, so the back press is not consumed here.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}
}
