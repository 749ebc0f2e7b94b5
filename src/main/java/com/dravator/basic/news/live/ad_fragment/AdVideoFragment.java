/*
 * Plays a live sponsor's video ad. getInstance stores the ad response in the arguments under
 * "ADDetailResponse". onCreateView builds a VideoView with a MediaController, parses the ad's data
 * as the video's uri and starts playback at once. onPause pauses that view.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * A live sponsor's ad shown as a video (ad type 1 of AdDetailActivity): the ad's data is the
 * video's address, played with the standard controls.
 */
public class AdVideoFragment extends Fragment {

    public VideoView videoView;

    /**
     * The response travels as a parcelable argument, so it is read back after the fragment is
     * recreated.
     */
    public static AdVideoFragment getInstance(ADDetailResponse response) {
        AdVideoFragment fragment = new AdVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        videoView = new VideoView(requireContext());
        videoView.setMediaController(new MediaController(requireContext()));
        ADDetailResponse response = requireArguments().getParcelable("ADDetailResponse");
        // With no response or null data, the view is returned with no video set and nothing plays.
        if (response != null && response.getData() != null) {
            videoView.setVideoURI(Uri.parse(response.getData()));
            videoView.start();
        }
        return videoView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused here; the class has no onResume, so it does not restart on its own.
        videoView.pause();
    }
}
