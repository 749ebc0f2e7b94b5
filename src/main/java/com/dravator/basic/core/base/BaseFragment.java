/*
 * Base fragment that reads its arguments in onCreate and stays registered with EventBus until
 * onDestroy. It inflates its layout only once and keeps rootView across view re-creation, so the
 * same view tree is handed back later. On that first inflation it binds ButterKnife and wraps the
 * view in an empty/loading layout whose reload tap calls onClickEmptyLayout. Then it runs
 * initWidget and initData. onViewCreated passes any saved state to onRestartInstance.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dravator.xinhuasdk.base.fragment.BaseFragmentContract;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

import app.emptyload.EmptyLoadHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

public abstract class BaseFragment extends BaseFragment2 implements BaseFragmentContract {
    public View rootView;
    public Context attachedContext;
    public Activity activity;
    /** When the fragment was created, for the page-duration reports. */
    public long enterTime;

    public EmptyLoadHelper emptyLoadLayout;

    public BaseFragment() {
        super();
        // Starts with an empty Bundle, so initBundle gets a non-null one even when the creator
        // sets no arguments.
        setArguments(new Bundle());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // attachedContext is cleared in onDetach, while activity is kept.
        this.attachedContext = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public void initBundle(Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        initBundle(this.getArguments());
        if (isEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On view re-creation the kept tree is detached from its old parent, since a view can have
        // only one; initWidget and initData do not run again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            emptyLoadLayout = getEmptyLoadX();
            // If the helper wrapped rootView, the wrapper becomes rootView so the container shows
            // it; otherwise the inflated view is returned unchanged.
            if (emptyLoadLayout.getLoadLayout().getChildAt(0) == rootView) {
                rootView = emptyLoadLayout.getLoadLayout();
            }
            initWidget(savedInstanceState);

            initData(savedInstanceState);
        }
        return rootView;
    }

    /**
     * Searches rootView, so it works only after onCreateView has set it.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * 初始化控件
     */
    public void initWidget(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 与onCreate(Bundle savedInstanceState)对应
     */
    public void onRestartInstance(Bundle outState) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only when saved state exists, after onCreateView, which may have reused an
        // already-initialised tree.
        if (savedInstanceState != null) {
            onRestartInstance(savedInstanceState);
        }
    }

    public abstract int getLayoutId();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * 是否使用eventbus
     */
    public boolean isEventBus() {
        return true;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        attachedContext = null;
    }

    public EmptyLoadHelper getEmptyLoadX() {
        return EmptyLoadHelper.newBuilder().setTarget(rootView).setOnReloadListener(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onClickEmptyLayout();
            }
        }).build();
    }

    public void onClickEmptyLayout() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
