/*
 * Adds an injected presenter to the binding activity. The component is set up before
 * super.onCreate, so presenter is in place when initWidget and initData run, and it is destroyed
 * and dropped after the activity's own teardown.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bk.BasePresenter;

import javax.inject.Inject;

import app.crash.AppComponentProvider;

public abstract class VBaseBizActivity<VB extends ViewBinding, P extends BasePresenter> extends VBaseActivity<VB> {

    @Inject
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The Application must implement AppComponentProvider, or this cast throws before any
        // setup.
        setupActivityComponent(((AppComponentProvider) getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.onDestroy();
            presenter = null;
        }
    }

}
