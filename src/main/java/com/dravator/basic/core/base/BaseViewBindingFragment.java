/*
 * Finds the concrete ViewBinding class by walking the class's generic superclasses and calls its
 * static inflate with attachToRoot false. On the first onCreateView it builds the view and, when
 * the empty/loading helper has taken that view as its first child, returns the helper's layout
 * instead. Later onCreateView calls return the kept rootView.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.emptyload.EmptyLoadHelper;

/**
 * A lazily loaded fragment whose view is the ViewBinding named by its type argument, inflated
 * through the binding's static inflate(LayoutInflater, ViewGroup, boolean) and wrapped by the
 * empty/loading helper. As in BaseFragment, the view is made once and initWidget and initData run
 * once per fragment.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseLazyFragment {

    public VB viewBinding;
    public Context context;
    public Activity activity;
    public EmptyLoadHelper emptyLoad;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Goes from the runtime class up through its superclasses and uses the first type argument
     * that is a ViewBinding class. For NewsFragment extends BaseTitleFragment<NewsBinding>, the
     * first step finds NewsBinding. A type variable such as VB is not a Class and is skipped.
     * Passing the container with false takes its layout params without attaching, which leaves
     * attaching to the fragment manager.
     */
    @SuppressWarnings("unchecked")
    public VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> cls = getClass();
        try {
            while (cls != null) {
                Type type = cls.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                        if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                            return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                    .invoke(null, inflater, container, false);
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the binding of " + getClass().getName(), e);
        }
        // Reached when no class in the chain names a concrete binding, for example a raw subclass.
        throw new IllegalStateException("no ViewBinding type argument on " + getClass().getName());
    }

    /** The fragment's view made from the binding's root; subclasses may wrap it. */
    public View createContentView(View bindingRoot) {
        return bindingRoot;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that still has a parent cannot be added to a new one; Android throws
        // IllegalStateException. So a kept root is detached from its old container before it is
        // returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        viewBinding = inflateBinding(inflater, container);
        rootView = createContentView(viewBinding.getRoot());
        // The same helper is stored in this field and in the inherited emptyLoadLayout, so code in
        // either class acts on one helper.
        emptyLoad = getEmptyLoadX();
        emptyLoadLayout = emptyLoad;
        // This compares references: only when the helper wrapped this exact root view is its load
        // layout returned, so the loading and empty pages sit around the content.
        if (emptyLoad.getLoadLayout().getChildAt(0) == rootView) {
            rootView = emptyLoad.getLoadLayout();
        }
        // initWidget runs before initData, and both get the saved state of this first creation
        // only.
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        return rootView;
    }
}
