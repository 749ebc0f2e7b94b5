/*
 * Full-screen browser for a list of HandShootPictureData pages. initBundle reads the list and the
 * start index from the extras, initWidget builds the ViewPager and its PhotoPreviewAdapter, and
 * initData fills the adapter and jumps to the start page, so initData depends on the adapter from
 * initWidget. onPageSelected keeps an "n/total" counter current. While the page is in use it swaps
 * the global player and cache managers, saving them in onStart and restoring them in onDestroy.
 * All audio is released on any swipe and on destroy.
 */
package net.dravator.gyqmp.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.response.gyqmp.HandShootPictureData;
import com.dravator.politics.gy.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.dravator.gyqmp.ui.widgets.PhotoFixedViewPager;

import app.gallery.PhotoPreviewAdapter;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import audioplayer.AudioPlayerManager;

import app.picker.ActivityComponent;

public class GyQmpPictureDetailActivity extends HBaseActivity implements ViewPager.OnPageChangeListener {

  /**
   * Callers put the pictures under this key as a parcelable ArrayList of HandShootPictureData.
   */
  public static final String BUNDLE_KEY_PICTURES = "imageUrls";
  /**
   * Zero-based page index to open first.
   */
  public static final String BUNDLE_KEY_CURRENT_POSITION = "index";

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tvPageNumLeft)
  TextView tvPageNumLeft;
  @BindView(R.id.v_status_bar)
  View statusBar;
  @BindView(R.id.prictureBrowseViewPager)
  PhotoFixedViewPager photoViewPager;

  /**
   * Stays 0 when the index extra is absent, because getInt falls back to 0.
   */
  private int currentPosition = 0;

  private List<HandShootPictureData> pictures = new ArrayList<>();
  private PhotoPreviewAdapter pageAdapter;

  private IPlayerManager tracker;
  private ICacheManager statTracker;


  @Override
  public int getContentView() {
    return R.layout.gyqmp_activity_handphoto_picture_browse;
  }

  @Override
  public void setupActivityComponent(ActivityComponent appComponent) {

  }

  @Override
  public boolean initBundle(Bundle extras) {
    super.initBundle(extras);
    // The intent's extras (HBaseActivity passes an empty Bundle when there are none). A missing
    // list key gives null, which initData checks for.
    if (extras != null) {
      currentPosition = extras.getInt(BUNDLE_KEY_CURRENT_POSITION);
      pictures = extras.getParcelableArrayList(BUNDLE_KEY_PICTURES);
    }

    return true;
  }

  @Override
  public void setStatusBar() {
    super.setStatusBar();

    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setLightMode(this);
  }

  @Override
  public void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    // The window is made translucent in setStatusBar, so this placeholder view is sized to the
    // status bar height by changing its existing layout params in place.
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
    layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    ivBack.setOnClickListener(this::onBackClick);
    pageAdapter = new PhotoPreviewAdapter(this);
    photoViewPager.setOnPageChangeListener(this);
    // Keeps one page on each side of the current one built.
    photoViewPager.setOffscreenPageLimit(1);
    photoViewPager.setAdapter(pageAdapter);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    tvPageNumLeft.setVisibility(View.VISIBLE);
    if (pictures != null) {
      pageAdapter.setItems(pictures);
    }

    // Called directly because the ViewPager sends no selection callback when the target is already
    // its current item, so for index 0 the counter would stay empty.
    onPageSelected(currentPosition);
    photoViewPager.setCurrentItem(currentPosition);
    stateHelper.onDataLoaded();
  }

  private void onBackClick(View view) {
    finish();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Runs on every scroll callback, so any playing audio stops as soon as a swipe starts.
    AudioPlayerManager.releaseAll();
  }

  @Override
  public void onPageSelected(int position) {
    // Zero pages leaves the counter text unchanged.
    int totalPage = pageAdapter.getCount();
    if (totalPage == 1) {
      tvPageNumLeft.setText("1/1");
    } else if (totalPage > 0) {
      try {
        // Example: position 2 of 5 gives "3/5", and the span covers "3/" (length 2), drawing it at
        // 18 dip. Any exception is swallowed and the old text stays.
        SpannableStringBuilder ssb = new SpannableStringBuilder(position + 1 + "/" + totalPage);
        ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, (position + 1 + "/").length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPageNumLeft.setText(ssb);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onStart() {
    super.onStart();
    registerTrackers();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Audio is released before the saved managers are restored.
    AudioPlayerManager.releaseAll();
    unregisterTrackers();
  }

  // Remembers the current implementations and switches to the ones used on this page
  public final void registerTrackers() {
    // The current values are read once, before the first switch, or unregisterTrackers() would
    // restore this page's own classes.
    if (tracker == null) {
      // The null check keeps the first saved values when onStart runs again after a stop.
      tracker = PlayerFactory.getPlayManager();
      statTracker = CacheFactory.getCacheManager();
    }
    // Both factories are global, so every player created after this uses the Exo2 and proxy cache
    // classes until unregisterTrackers runs.
    PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    CacheFactory.setCacheManager(ProxyCacheManager.class);
  }

  // Restores the implementations remembered in registerTrackers()
  public final void unregisterTrackers() {
    // Restores by class, so the factories create new instances of the saved types.
    PlayerFactory.setPlayManager(tracker.getClass());
    CacheFactory.setCacheManager(statTracker.getClass());
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // An exception thrown while dispatching a touch is dropped and the event is reported as not
    // handled.
    try {
      return super.dispatchTouchEvent(ev);
    } catch (Exception ex) {
      return false;
    }
  }
}
