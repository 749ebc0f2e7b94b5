/*
 * Builds RxLifecycle transformers that end a stream when its Activity or Fragment reaches a
 * lifecycle event, plus one transformer that also sets threads. Each bind method checks that the
 * owner implements LifecycleProvider and throws IllegalArgumentException otherwise. Activities are
 * bound to their DESTROY event and Fragments to theirs, and other providers use bindToLifecycle,
 * where the provider picks the end event. lifecycleTransformer runs work on an io thread, delivers
 * on the main thread and applies bindView.
 */
package advert;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import base.BaseView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class RxLifecycleUtils {


    /**
     * The subscribeOn nearest the source wins, so the upstream subscribes on an io thread. The
     * later subscribeOn to the main thread only decides where doOnSubscribe runs, and both
     * callbacks are empty. bindView's type check runs when the transformer is applied, not when it
     * is created.
     */
    public static <T> ObservableTransformer<T, T> lifecycleTransformer(BaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) {
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() {
                            }
                        })
                        .compose(bindView(view));
            }
        };
    }


    /**
     * A Context that is an Activity is bound to its DESTROY event. Any other provider falls back
     * to bindToLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindContext(Context context) {
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (context instanceof Activity) {
            return ((LifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            return ((LifecycleProvider) context).bindToLifecycle();
        }
    }

    /**
     * Same as bindContext.
     */
    public static <T> LifecycleTransformer<T> bindToContext(Context context) {
        return bindContext(context);
    }

    /** Ends the request when the fragment is destroyed. */
    public static <T> LifecycleTransformer<T> bindToFragment(Object fragment) {
        // The parameter is Object, so this check is the only type guard.
        if (!(fragment instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
    }

    /** Ends the request with the lifecycle of the given activity, fragment or context. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Object owner) {
        // Unlike bindView, no Activity or Fragment case is chosen here; the provider decides the
        // matching end event.
        if (!(owner instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return ((LifecycleProvider) owner).bindToLifecycle();
    }

    /**
     * Checks for an Activity first, then an androidx Fragment. A provider that is neither gets
     * bindToLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindView(BaseView view) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider) view).bindToLifecycle();
        }
    }

    public static <T> LifecycleTransformer<T> bindActivity(RxAppCompatActivity activity) {
        // The parameter type already implements LifecycleProvider, so this check only rejects
        // null.
        if (!(activity instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity");
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Same choice as bindView, for the IBaseView type.
     */
    public static <T> LifecycleTransformer<T> bindBaseView(IBaseView view) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider) view).bindToLifecycle();
        }
    }


    /**
     * Tries the view first, as an Activity and then as a Fragment, and only then falls back to the
     * given fragment. A view that is a provider but neither Activity nor Fragment is passed over
     * for the fragment. It throws only when none of these cases matches.
     */
    public static <T> LifecycleTransformer<T> bindViewOrFragment(IBaseView view, Fragment fragment) {
        LifecycleTransformer<T> lifecycleTransformer;
        if (view instanceof LifecycleProvider && view instanceof Activity) {
            lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof LifecycleProvider && view instanceof Fragment) {
            lifecycleTransformer = ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else if (fragment instanceof LifecycleProvider) {
            lifecycleTransformer = ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }

        return lifecycleTransformer;
    }
}
