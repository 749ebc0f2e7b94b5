/*
 * Shows one audio item. onCreate binds the views and calls loadDetail, which fetches the detail on
 * an IO thread and hands it to showDetail on the main thread. showDetail stores it in detail and
 * enables the button only for a non-empty play URL. togglePlay reads detail, creates one
 * MediaPlayer lazily, and afterwards pauses or resumes it. The prepared flag is shared between the
 * player callbacks and togglePlay, and onDestroy drops the request and releases the player.
 */
package com.dravator.basic.news.detail;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import java.io.IOException;
import java.util.HashMap;

import app.api.NewsApiService;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * An audio news item (/news/AudioDetail, content types 5 and 15): the item's detail by
 * "contentId", its title and summary, and a button that plays and pauses its audio (playUrl).
 */
@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife in onCreate and used as loading, error and retry surface for the
     * detail request.
     */
    @BindView(R2.id.empty_view)
    public EmptyLayout mEmptyLayout;

    public TextView titleView;
    public TextView contentView;
    public Button playButton;
    public MediaPlayer player;
    /**
     * Becomes true only in onPrepared. Until then togglePlay ignores taps, so pause and start are
     * never sent to an unprepared player.
     */
    public boolean prepared;
    public ArticleDetailResult detail;
    public Unbinder unbinder;
    /**
     * Holds the detail request so that onDestroy can dispose it before its callbacks reach views
     * that are gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_detail);
        // Must follow setContentView and precede loadDetail, which uses mEmptyLayout immediately.
        unbinder = ButterKnife.bind(this);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        playButton = findViewById(R.id.btn_play);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        titleView.setText(getIntent().getStringExtra("title"));
        playButton.setOnClickListener(v -> togglePlay());
        // A tap on the error layout repeats the same request.
        mEmptyLayout.setOnLayoutClickListener(v -> loadDetail());
        loadDetail();
    }

    public void loadDetail() {
        // Loading shows first. The error callback switches it to NETWORK_ERROR, and showDetail
        // hides it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", getIntent().getStringExtra("contentId"));
        disposables.add(RetrofitManager.getInstance().create(NewsApiService.class).getArticleDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetail, e -> mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)));
    }

    public void showDetail(ArticleDetailResult result) {
        detail = result;
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The fetched title replaces the intent's title only when it is non-empty, so an empty one
        // keeps what the caller passed.
        if (!TextUtils.isEmpty(result.getTitle())) {
            titleView.setText(result.getTitle());
        }
        contentView.setText(result.getDescription());
        // A missing URL disables the button, the same case that togglePlay returns early on.
        playButton.setEnabled(!TextUtils.isEmpty(result.getPlayUrl()));
    }

    /**
     * The first tap prepares the audio and starts it once ready; later taps pause and resume it.
     */
    public void togglePlay() {
        if (detail == null || TextUtils.isEmpty(detail.getPlayUrl())) {
            return;
        }
        // The first valid tap creates and configures the player, then returns after starting
        // preparation, so that tap never pauses.
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            // Playback actually begins here, once the asynchronous preparation finishes.
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
            player.setOnCompletionListener(mp -> playButton.setText(R.string.media_play));
            // On error the player is released and the fields are reset, so the next tap builds a
            // fresh player. Returning true marks the error handled, which keeps MediaPlayer from
            // also calling the completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                player = null;
                prepared = false;
                playButton.setText(R.string.media_play);
                return true;
            });
            try {
                player.setDataSource(detail.getPlayUrl());
                // prepareAsync returns at once, so the button reads pause while the audio is still
                // loading.
                player.prepareAsync();
                playButton.setText(R.string.news_audio_pause);
            } catch (IOException e) {
                player.release();
                player = null;
            }
            return;
        }
        // Taps during preparation do nothing.
        if (!prepared) {
            return;
        }
        // Example: the audio is prepared and playing, so a tap pauses it and the button shows
        // play; the next tap starts it again and the button shows pause.
        if (player.isPlaying()) {
            player.pause();
            playButton.setText(R.string.media_play);
        } else {
            player.start();
            playButton.setText(R.string.news_audio_pause);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending detail request so that showDetail cannot run after destroy.
        disposables.clear();
        if (player != null) {
            player.release();
            player = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
