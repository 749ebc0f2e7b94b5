/*
 * Runs a place-picking screen with one fragment container that holds either a map fragment or a
 * search fragment, chosen by whether the search box has focus. Sizes are measured once after the
 * first layout pass. That pass builds the enter and exit animator sets and lays out the starting
 * state. Each focus change plays one set, and the set's end calls updateSearchLayout, which hides
 * both fragments and then shows or adds the one that fits. Typed text goes to the search fragment,
 * which calls back into LocationResultListener to run an AMap POI search or to report a picked
 * place. The confirm button returns the map fragment's selected point under "BUNDLE_RESULT_KEY".
 */
package com.dravator.lbsamap.locationPoint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.dravator.lbsamap.R;
import com.dravator.lbsamap.locationPoint.LocationPointSelect.LocationPageConfig;

import java.util.ArrayList;
import java.util.List;

import locationmap.MapLocationFragment;
import com.dravator.xinhuasdk.utils.UiUtils;

public class LocationPointActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Milliseconds applied to whole animator sets; AnimatorSet.setDuration overrides each child's
     * own duration.
     */
    public static final long ANIMATION_DURATION = 200L;
    /**
     * Parsed from the launch extras and passed on under "BUNDLE_CONFIG_KEY" to whichever fragment
     * this activity creates.
     */
    public LocationPageConfig pageConfig;
    /**
     * Zero means no color was supplied, so initWidget keeps the layout's own text colors.
     */
    public @ColorRes
    int titleColorRes;

    public RelativeLayout titleContainer;
    public LinearLayout searchContainer;
    public TextView titleCancelView;
    public TextView titleSureView;


    public MapLocationFragment mapFragment;
    public AreaSelectDialog searchFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;


    public ImageView clearSearchIcon;
    public EditText searchEditText;
    public TextView searchCancelView;
    public FrameLayout fragmentContainer;
    public RelativeLayout searchTitleContainer;


    /**
     * These sizes stay 0 until the first global layout pass fills them, and the animator ranges
     * are fixed from them at that moment.
     */
    public int searchWidth;
    public int searchTitleHeight;
    public int titleHeight;
    public int focusedPadding;
    public int unfocusedPadding;
    /**
     * Mirrors the search box focus; it decides which animator set plays, which fragment is shown
     * and which margin and padding apply.
     */
    public boolean searchFocused;
    public ValueAnimator slideUpAnimator;
    public ValueAnimator slideDownAnimator;
    public ValueAnimator paddingInAnimator;
    public ValueAnimator paddingOutAnimator;
    public ObjectAnimator alphaInAnimator;
    public ObjectAnimator alphaOutAnimator;
    public AnimatorSet enterSearchSet;
    public AnimatorSet exitSearchSet;


    /**
     * The ranges depend on titleHeight and both paddings, so this must run after they are
     * measured; the onGlobalLayout callback calls it.
     */
    public final void createSearchAnimators() {
        // A negative top margin shifts the search title row up by the title row's height, so at
        // -titleHeight the search bar occupies the title's place.
        slideUpAnimator = ValueAnimator.ofInt(0, -titleHeight);
        slideUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public LinearLayout.LayoutParams params;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The params are written back with setLayoutParams because editing the margin
                // alone would not trigger a new layout.
                params = (LinearLayout.LayoutParams) searchTitleContainer.getLayoutParams();
                params.topMargin = value;
                searchTitleContainer.setLayoutParams(params);
            }
        });

        // Moves the text's left padding from the centered value to 8dp, keeping the other three
        // paddings.
        paddingInAnimator = ValueAnimator.ofInt(unfocusedPadding, focusedPadding);
        paddingInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint({"RtlSetPadding", "RtlGetPadding"})
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                searchEditText.setPadding(value, searchEditText.getPaddingTop(),
                        searchEditText.getPaddingRight(), searchEditText.getPaddingBottom());
            }
        });

        alphaInAnimator = ObjectAnimator.ofFloat(searchCancelView, "alpha", new float[]{0, 1});//显示取消按钮
        enterSearchSet = new AnimatorSet();
        // The fragment swap and final margin and padding are applied only when the animation ends,
        // not when it starts.
        enterSearchSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                updateSearchLayout();
            }
        });
        // All three animators run at the same time, sharing the set's interpolator and duration.
        enterSearchSet.play(slideUpAnimator).with(paddingInAnimator).with(alphaInAnimator);
        enterSearchSet.setInterpolator(new AccelerateDecelerateInterpolator());
        enterSearchSet.setDuration(ANIMATION_DURATION);


        // Reverse of the slide-up: the margin goes from -titleHeight back to 0, returning the bar
        // below the title.
        slideDownAnimator = ValueAnimator.ofInt(-titleHeight, 0);
        slideDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public LinearLayout.LayoutParams params;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                params = (LinearLayout.LayoutParams) searchTitleContainer.getLayoutParams();
                params.topMargin = value;
                searchTitleContainer.setLayoutParams(params);
            }
        });

        paddingOutAnimator = ValueAnimator.ofInt(focusedPadding, unfocusedPadding);
        paddingOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint({"RtlGetPadding", "RtlSetPadding"})
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                searchEditText.setPadding(value, searchEditText.getPaddingTop(),
                        searchEditText.getPaddingRight(), searchEditText.getPaddingBottom());
            }
        });

        alphaOutAnimator = ObjectAnimator.ofFloat(searchCancelView, "alpha", new float[]{1, 0});//隐藏取消按钮

        // Mirrors the enter set, and its end also calls updateSearchLayout, which now shows the
        // map fragment because searchFocused is false.
        exitSearchSet = new AnimatorSet();
        exitSearchSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                updateSearchLayout();
            }
        });
        exitSearchSet.play(slideDownAnimator).with(paddingOutAnimator).with(alphaOutAnimator);
        exitSearchSet.setInterpolator(new AccelerateDecelerateInterpolator());
        exitSearchSet.setDuration(ANIMATION_DURATION);

    }

    /**
     * The four click targets are dispatched by view id in onClick; the focus and text listeners
     * drive the search mode.
     */
    public final void bindListeners() {
        titleCancelView.setOnClickListener(this);
        titleSureView.setOnClickListener(this);
        searchCancelView.setOnClickListener(this);
        clearSearchIcon.setOnClickListener(this);
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus must be stored first, because playSearchAnimation picks the set from
                // searchFocused.
                searchFocused = hasFocus;
                playSearchAnimation(true);
                if (hasFocus) {
                    UiUtils.showSoftInput(LocationPointActivity.this, searchEditText);
                } else {
                    // Clearing the text fires onTextChanged with an empty key, which passes "" to
                    // the search fragment and hides the clear icon.
                    searchEditText.setText("");
                    UiUtils.hideSoftInput(LocationPointActivity.this, searchEditText);
                }
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key is trimmed, so input of only spaces counts as empty: "  " sends "" and
                // hides the clear icon.
                String key = s.toString().trim();
                if (searchFragment != null) {
                    searchFragment.onSearchKeyChanged(key);
                }
                if (TextUtils.isEmpty(key)) {
                    clearSearchIcon.setVisibility(View.GONE);
                } else {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Gives the city code of the map fragment's current location, used as the POI query city; it
     * falls back to "" when there is no map fragment or no location yet.
     */
    public final String getCityCode() {
        if (mapFragment != null) {
            Inner_3dMap_location location = mapFragment.getCurrentLocation();
            if (location != null) {
                return location.getCityCode();
            }
        }
        return "";
    }

    /**
     * With true it animates toward the state in searchFocused; with false it jumps straight to the
     * final layout.
     */
    public final void playSearchAnimation(boolean dispatchLayout) {
        if (dispatchLayout) {
            if (searchFocused) {
                enterSearchSet.start();
            } else {
                exitSearchSet.start();
            }
        } else {
            updateSearchLayout();
        }
    }

    /**
     * Both existing fragments are hidden so that the caller can show exactly one; a null
     * transaction does nothing.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (transaction != null) {
            if (mapFragment != null) {
                transaction.hide(mapFragment);
            }
            if (searchFragment != null) {
                transaction.hide(searchFragment);
            }
        }
    }


    /**
     * Snaps margin, padding, cancel button and fragment to their final values for the current
     * focus; it runs at every animation end and after the first layout.
     */
    @SuppressLint({"RtlSetPadding", "RtlGetPadding"})
    public final void updateSearchLayout() {
        showCurrentFragment();//显示对应的fragment
        // The cancel view is hidden first and shown again only in the focused branch.
        searchCancelView.setVisibility(View.GONE);//取消按钮的显隐
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchTitleContainer.getLayoutParams();
        if (searchFocused) {//编辑框获取焦点（取消按钮显示）
            params.topMargin = -titleHeight;
            searchCancelView.setVisibility(View.VISIBLE);
            searchEditText.setPadding(focusedPadding, searchEditText.getPaddingTop(),
                    searchEditText.getPaddingRight(), searchEditText.getPaddingBottom());

        } else {
            params.topMargin = 0;
            searchEditText.setPadding(unfocusedPadding, searchEditText.getPaddingTop(),
                    searchEditText.getPaddingRight(), searchEditText.getPaddingBottom());

        }
        searchTitleContainer.setLayoutParams(params);
    }


    /**
     * Fragments are first looked up by the tags "map" and "search", so ones already held by the
     * FragmentManager, for example after recreation, are reused instead of added twice.
     */
    public final void showCurrentFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (mapFragment == null) {
            mapFragment = (MapLocationFragment) fragmentManager.findFragmentByTag("map");
        }
        if (searchFragment == null) {
            searchFragment = (AreaSelectDialog) fragmentManager.findFragmentByTag("search");
            if (searchFragment != null) {
                // A reused search fragment gets a new LocationResultListener, because the listener
                // is set by a call and is not part of the fragment's arguments.
                searchFragment.setLocationSearchListener(new LocationResultListener());
            }
        }
        // Each call uses a fresh transaction: hide everything, then show or lazily add the
        // fragment for the current state, leaving at most one of the two visible.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        if (searchFocused) {
            if (searchFragment == null) {
                searchFragment = new AreaSelectDialog();
                searchFragment.setLocationSearchListener(new LocationResultListener());
                if (pageConfig != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BUNDLE_CONFIG_KEY", pageConfig);
                    searchFragment.setArguments(bundle);
                }
                // The search fragment is created on the first focus, and the map fragment when the
                // screen first lays out unfocused.
                fragmentTransaction.add(R.id.fl_container_fragment, searchFragment, "search");
            } else {
                fragmentTransaction.show(searchFragment);
            }
        } else {
            if (mapFragment == null) {
                mapFragment = new MapLocationFragment();
                if (pageConfig != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BUNDLE_CONFIG_KEY", pageConfig);
                    mapFragment.setArguments(bundle);
                }
                fragmentTransaction.add(R.id.fl_container_fragment, mapFragment, "map");
            } else {
                fragmentTransaction.show(mapFragment);
            }
        }

        // commit() only schedules the transaction; the fragment change happens later on the main
        // thread.
        fragmentTransaction.commit();
    }

    /**
     * Null extras leave pageConfig null and titleColorRes 0, and both fragments are then created
     * without arguments.
     */
    public final void initBundle(Bundle bundle) {
        if (bundle != null) {
            pageConfig = bundle.getParcelable("BUNDLE_CONFIG_KEY");
            titleColorRes = pageConfig.getThemeColor();
        }
    }

    /**
     * Finds the views, sets the search key action and title colors, and defers all size-dependent
     * setup to the first layout pass.
     */
    public final void initWidget() {
        searchTitleContainer = (RelativeLayout) findViewById(R.id.ll_container_location_search_title);
        titleContainer = (RelativeLayout) findViewById(R.id.rl_container_location_title);
        searchContainer = (LinearLayout) findViewById(R.id.rl_container_location_search);
        titleCancelView = (TextView) findViewById(R.id.tv_location_title_cancel);
        titleSureView = (TextView) findViewById(R.id.tv_location_title_sure);
        searchEditText = (EditText) findViewById(R.id.et_location_search);
        searchCancelView = (TextView) findViewById(R.id.tv_location_search_cancel);
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_container_fragment);
        clearSearchIcon = (ImageView) findViewById(R.id.iv_clear_search_text);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, because
                // searching is driven by text changes through the search fragment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UiUtils.hideSoftInput(LocationPointActivity.this, searchEditText);
                    return true;
                }
                return false;
            }
        });

        if (titleColorRes != 0) {
            titleCancelView.setTextColor(ContextCompat.getColor(this, titleColorRes));
            titleSureView.setTextColor(ContextCompat.getColor(this, titleColorRes));
            searchCancelView.setTextColor(ContextCompat.getColor(this, titleColorRes));
        }

        // Views have no measured size yet in onCreate, so measurement waits for the first layout
        // pass.
        ViewTreeObserver vto = searchEditText.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes this run a single time; otherwise every
                // relayout would rebuild the animators and reset the layout.
                searchEditText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                searchWidth = searchEditText.getMeasuredWidth();
                searchTitleHeight = searchTitleContainer.getMeasuredHeight();
                titleHeight = titleContainer.getMeasuredHeight();
                focusedPadding = (int) UiUtils.dp2px(LocationPointActivity.this, 8);//注意单位转换
                // Puts the unfocused text near the center: with a 600 px wide box and 40dp
                // converted to 120 px, padding = 600 / 2 - 120 = 180 px.
                unfocusedPadding = (int) (searchWidth / 2 - UiUtils.dp2px(LocationPointActivity.this, 40));
                createSearchAnimators();
                updateSearchLayout();
            }
        });
    }


    /**
     * initBundle runs before initWidget because initWidget reads titleColorRes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_point);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initBundle(getIntent().getExtras());
        initWidget();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_location_title_cancel) {
            finish();
        } else if (id == R.id.tv_location_title_sure) {
            // With no map fragment the result still returns RESULT_OK, with a null entity under
            // "BUNDLE_RESULT_KEY".
            LocationPointEntity pointEntity = null;
            if (mapFragment != null) {
                pointEntity = mapFragment.getSelectedPoint();
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_RESULT_KEY", pointEntity);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_location_search_cancel) {
            // Dropping focus fires the focus listener, which plays the exit animation, clears the
            // text and hides the keyboard.
            searchEditText.clearFocus();
        } else if (id == R.id.iv_clear_search_text) {
            searchEditText.setText("");
        }
    }


    /**
     * Links the search fragment to the AMap POI search: it builds queries, receives their results,
     * and turns a picked place into map focus.
     */
    public class LocationResultListener implements AreaSelectDialog.LocationSearchListener, PoiSearch.OnPoiSearchListener {
        public PoiSearch.Query searchQuery;
        public PoiSearch poiSearch;
        public List<LocationPointEntity> searchResults = new ArrayList<>();

        @Override
        public void onLocationSelected(LocationPointEntity selectedPlace, String keyword) {
            // A null pick is ignored, so the screen stays in search mode.
            if(selectedPlace==null)
                return;
            // Clearing focus starts the exit animation toward the map, and the map fragment is
            // told the point right away, not after the animation.
            searchEditText.clearFocus();
            if (mapFragment != null) {
                mapFragment.showSelectedPoint(selectedPlace, keyword);
            }
        }

        @Override
        public void searchPois(String keyWord, int pageIndex) {
            // Builds a query with the keyword, an empty type and the current city code, returning
            // pages of 20 results limited to that city and not sorted by distance.
            searchQuery = new PoiSearch.Query(keyWord, "", getCityCode());
            searchQuery.setPageSize(20);
            searchQuery.setCityLimit(true);
            searchQuery.setDistanceSort(false);
            searchQuery.setPageNum(pageIndex);
            try {
                poiSearch = new PoiSearch(LocationPointActivity.this, searchQuery);
            } catch (AMapException e) {
                // The search service refuses until the privacy terms are agreed; nothing is searched.
                return;
            }
            // The query stays in searchQuery, so onPoiSearched can drop responses that belong to
            // an earlier query.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }

        /**
         * Copies title, region names and snippet; a null item gives null, and a missing
         * LatLonPoint leaves latitude and longitude at 0.0.
         */
        public final LocationPointEntity toEntity(PoiItem item) {
            LocationPointEntity entity = null;
            if (item != null) {
                entity = new LocationPointEntity();
                entity.setAddressName(item.getTitle());
                entity.setProvinceName(item.getProvinceName());
                entity.setCityName(item.getCityName());
                entity.setAdName(item.getAdName());
                entity.setAddressSnippet(item.getSnippet());
                LatLonPoint latLonPoint = item.getLatLonPoint();
                if (latLonPoint != null) {
                    entity.setLatitude(latLonPoint.getLatitude());
                    entity.setLongitude(latLonPoint.getLongitude());
                }
            }
            return entity;
        }

        @Override
        public void onPoiSearched(PoiResult result, int code) {
            // Callbacks for an older query are ignored, and a failed search keeps the shown results;
            // otherwise a new list is filled.
            if (result != null && result.getQuery() != null && !result.getQuery().equals(searchQuery)) {
                return;
            }
            // A new list replaces the old one instead of clearing it, so a list already given to
            // the search fragment is never changed afterwards.
            searchResults = new ArrayList<>();
            // Only CODE_AMAP_SUCCESS with a query equal to the latest one fills the list. No items
            // sets a null result.
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                if (result.getQuery().equals(searchQuery)) {
                    List<PoiItem> items = result.getPois();
                    // A null or empty page is sent as null, not as an empty list.
                    if (items != null && items.size() > 0) {
                        for (PoiItem item : items) {
                            LocationPointEntity entity = toEntity(item);
                            searchResults.add(entity);
                        }
                        if (searchFragment != null) {
                            searchFragment.setSearchResult(searchResults);
                        }
                    } else {
                        if (searchFragment != null) {
                            searchFragment.setSearchResult(null);
                        }
                    }
                } else {
                    if (searchFragment != null) {
                        searchFragment.setSearchResult(null);
                    }
                }
            }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }


}
