package com.dravator.basic.core.base;

import android.os.Bundle;

import com.dravator.basic.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

import click.guard.LogUtil2;
import presenter.BasePresenter;

/**
 * A lazily loaded fragment with a presenter: the presenter named by the type argument is built by
 * reflection with (context, this) once the view exists, and destroyed with the fragment.
 */
public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseLazyFragment {

    public T presenter;

    @SuppressWarnings("unchecked")
    public void startPresenter() {
        try {
            Constructor con = ReflectUtils.reflectConstructor(getClass());
            if (con != null) {
                presenter = (T) con.newInstance(getContext(), this);
                presenter.start();
            }
        } catch (Exception e) {
            LogUtil2.error(e);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        startPresenter();
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
