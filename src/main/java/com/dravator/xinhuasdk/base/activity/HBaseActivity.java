package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import com.dravator.basic.core.base.BaseActivity;

import app.crash.AppComponentProvider;
import app.picker.ActivityComponent;
import presenter.BasePresenter;

/**
 * A screen over the layout that getContentView names. Once the layout is set it hands the screen
 * the shared component (when the application gives one), reads the intent's extras (false
 * finishes the screen), sets the status bar, then runs initWidget and initData.
 */
public abstract class HBaseActivity extends BaseActivity<BasePresenter> {

    public Bundle savedState;
    public final StateHelper stateHelper = new StateHelper();

    /** Whether the screen's data has been loaded and shown; the subclass says so when it has. */
    public static class StateHelper {
        private boolean loaded;

        public void onDataLoaded() {
            loaded = true;
        }

        public boolean isLoaded() {
            return loaded;
        }
    }

    public abstract void setupActivityComponent(ActivityComponent appComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        setupActivityComponent(getApplication() instanceof AppComponentProvider
                ? ((AppComponentProvider) getApplication()).getAppComponent() : null);
        Bundle extras = getIntent().getExtras();
        if (!initBundle(extras == null ? new Bundle() : extras)) {
            finish();
            return;
        }
        setStatusBar();
        initWidget(savedState);
        initData(savedState);
    }

    public boolean initBundle(Bundle extras) {
        return true;
    }

    public void setStatusBar() {
        applyStatusBarStyle();
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }
}
