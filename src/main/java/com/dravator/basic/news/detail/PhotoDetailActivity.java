/*
 * Splits the intent's comma-joined string into a picture list and shows it in a ViewPager with a
 * new PhotoDetailFragment per page. showNum keeps the counter in step on every page change. When
 * the string yields nothing and a contentId is present, loadAtlas appends the fetched image URLs
 * to the same list and refreshes the adapter and counter. The EventBus registration made at the
 * end of onCreate is removed in onDestroy.
 */
package com.dravator.basic.news.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.others.NewsPhotoDetailBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.PhotoDetailFragment;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.api.NewsApiService;
import json.JsonUtils;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The picture viewer of /news/photoDetail: the comma-joined "picString" pictures, one
 * PhotoDetailFragment a page, opened at "photo_index", with "n/total" below when
 * "isBottomNumShow". A tap on a picture closes it. An atlas opened by its "contentId" alone (a feed's
 * photo item) shows the pictures of the content's detail ("imgList").
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends AppCompatActivity {

    /**
     * Shared by the adapter, the counter and loadAtlas, and only ever appended to.
     */
    private final List<String> photos = new ArrayList<>();
    private TextView numView;
    private boolean showNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        String picString = getIntent().getStringExtra("picString");
        if (!TextUtils.isEmpty(picString)) {
            // split keeps empty inner pieces and drops trailing ones: "a,,b" gives three pages,
            // one with an empty address, while "a,b," gives two.
            photos.addAll(Arrays.asList(picString.split(",")));
        }
        int index = getIntent().getIntExtra("photo_index", 0);
        // Defaults to true, so the counter shows unless the caller turns it off.
        showNum = getIntent().getBooleanExtra("isBottomNumShow", true);
        numView = findViewById(R.id.tv_photo_num);
        findViewById(R.id.tv_photo_close).setOnClickListener(v -> finish());
        ViewPager pager = findViewById(R.id.photo_pager);
        // With this behaviour only the visible page reaches RESUMED. The state adapter also saves
        // and restores the state of the pages it destroys.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A new fragment on each call. The pager asks only for positions it holds no
                // fragment for, passing each page its single address as an argument.
                PhotoDetailFragment fragment = new PhotoDetailFragment();
                Bundle args = new Bundle();
                args.putString("photo_detail_imgsrc", photos.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return photos.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
        // An index outside 1..size-1 is ignored and the first page stays, as with 5 for three
        // pictures. An index of 0 needs no move.
        if (index > 0 && index < photos.size()) {
            pager.setCurrentItem(index, false);
        }
        // The first page shown after setAdapter reports no onPageSelected, so the counter is set
        // once here.
        showNum(pager.getCurrentItem());
        String contentId = getIntent().getStringExtra("contentId");
        // The atlas is fetched only when the string yielded no pictures, so pictures passed in
        // take precedence over contentId.
        if (photos.isEmpty() && !TextUtils.isEmpty(contentId)) {
            loadAtlas(contentId, pager);
        }
        EventBus.getDefault().register(this);
    }

    private void loadAtlas(String contentId, ViewPager pager) {
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so photos and the
        // views are changed on that thread.
        RetrofitManager.getInstance().create(NewsApiService.class).getContentDetail(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // On an unsuccessful status body() is null. That NullPointerException lands in
                    // the RuntimeException catch, as do a missing "data" member and a null
                    // imgList.
                    NewsPhotoDetailBean atlas = JsonUtils.fromJson(JsonParser.parseString(response.body().string())
                            .getAsJsonObject().get("data").toString(), NewsPhotoDetailBean.class);
                    for (NewsPhotoDetailBean.ImgBean img : atlas.getImgList()) {
                        photos.add(img.getUrl());
                    }
                } catch (IOException | RuntimeException e) {
                    return; // an answer without an atlas's pictures leaves the viewer empty
                }
                // getCount now returns the larger size, so the pager builds the new pages. The
                // counter is refreshed here so it appears even if no page change is reported.
                pager.getAdapter().notifyDataSetChanged();
                showNum(pager.getCurrentItem());
            }

            // A failed request changes nothing, leaving the viewer empty with the counter hidden.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    private void showNum(int position) {
        // Hidden when turned off or when there are no pictures. Otherwise position 1 of three
        // pictures reads "2/3".
        if (showNum && !photos.isEmpty()) {
            numView.setText((position + 1) + "/" + photos.size());
            numView.setVisibility(View.VISIBLE);
        } else {
            numView.setVisibility(View.GONE);
        }
    }

    /**
     * Any PhotoClickEvent posted while this screen is registered closes it, whichever page posted
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoClick(PhotoClickEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration in onCreate. EventBus holds its subscribers until unregister, so
        // leaving this out would keep the finished activity alive.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
