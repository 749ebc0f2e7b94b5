package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import presenter.BasePresenter;

/**
 * A BaseActivity whose content is the ViewBinding named by its type argument, inflated through
 * the binding's static inflate(LayoutInflater). The extras are read first (initBundle); when they
 * are accepted, initWidget and initData(Bundle) run on the bound views.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity<BasePresenter> {

    public VB viewBinding;
    public VB binding;
    public Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public boolean isContentViewManual() {
        return true;
    }

    @Override
    public void setWindowStyle() {
        initWindowFlags();
    }

    /** Window flags to set before the window is created. */
    public void initWindowFlags() {
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return useImmersiveStatusBar() || super.isImmersiveStatusBar();
    }

    public boolean useImmersiveStatusBar() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public VB inflateBinding(LayoutInflater inflater) {
        try {
            for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
                Type type = cls.getGenericSuperclass();
                for (Type arg : type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0]) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the binding of " + getClass().getName(), e);
        }
        throw new IllegalStateException("no ViewBinding type argument on " + getClass().getName());
    }

    /** Sets the bound content; subclasses may wrap the root view first. */
    public View createContentView(View bindingRoot) {
        return bindingRoot;
    }

    /** Reads the extras; false finishes the screen before any view is set up. */
    public boolean initBundle(Bundle bundle) {
        return readExtras(bundle);
    }

    public boolean readExtras(Bundle extras) {
        return true;
    }

    @Override
    public void initData() {
        viewBinding = inflateBinding(getLayoutInflater());
        binding = viewBinding;
        rootView = createContentView(viewBinding.getRoot());
        setContentView(rootView);
        Bundle extras = getIntent().getExtras();
        if (!initBundle(extras == null ? new Bundle() : extras)) {
            finish();
            return;
        }
        initWidget(savedState);
        initData(savedState);
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }
}
