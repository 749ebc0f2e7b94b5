/*
 * Shows a live sponsor's picture ad. getInstance stores the ad response in the fragment's
 * arguments under "ADDetailResponse". onCreateView reads it back, builds a full-size ImageView
 * scaled to fit centred, and has Glide load the ad's data into it.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * A live sponsor's ad shown as a picture (ad type 3 of AdDetailActivity): the ad's data is the
 * picture's address, fitted into the page.
 */
public class AdPicFragment extends Fragment {

    /**
     * Kept as a parcelable argument, the response is restored with the fragment when its manager
     * recreates it.
     */
    public static AdPicFragment getInstance(ADDetailResponse response) {
        AdPicFragment fragment = new AdPicFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ADDetailResponse response = requireArguments().getParcelable("ADDetailResponse");
        // Without a response the image view is returned empty.
        if (response != null) {
            Glide.with(this).load(response.getData()).into(imageView);
        }
        return imageView;
    }
}
