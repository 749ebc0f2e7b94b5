package advert;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import base.BaseView;

import cb.c;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import em.f0_2;
import em.z_2;

import gn.b_2;

import io.reactivex.disposables.Disposable;

import km.a_2;
import km.g_2;

public class RxLifecycleUtils {


    public static <T> f0_2<T, T> lifecycleTransformer(BaseView view) {
        return new f0_2<T, T>() {
            @Override
            public z_2<T> a(z_2<T> upstream) {
                return upstream.I5(b_2.d())
                        .Y1(new g_2<Disposable>() {
                            @Override
                            public void accept(@im.e_2 Disposable disposable) {
                            }
                        }).I5(hm.a_2.c())
                        .a4(hm.a_2.c())
                        .O1(new a_2() {
                            @Override
                            public void run() {
                            }
                        })
                        .r0(bindView(view));
            }
        };
    }


    public static <T> c<T> bindContext(Context context) {
        if (!(context instanceof cb.b_2)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (context instanceof Activity) {
            return ((cb.b_2) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            return ((cb.b_2) context).bindToLifecycle();
        }
    }

    public static <T> c<T> bindView(BaseView view) {
        if (!(view instanceof cb.b_2)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((cb.b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((cb.b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((cb.b_2) view).bindToLifecycle();
        }
    }

    public static <T> c<T> bindActivity(RxAppCompatActivity activity) {
        if (!(activity instanceof cb.b_2)) {
            throw new IllegalArgumentException("view isn't activity");
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public static <T> c<T> bindBaseView(IBaseView view) {
        if (!(view instanceof cb.b_2)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((cb.b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((cb.b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((cb.b_2) view).bindToLifecycle();
        }
    }


    public static <T> c<T> bindViewOrFragment(IBaseView view, Fragment fragment) {
        c<T> lifecycleTransformer;
        if (view instanceof cb.b_2 && view instanceof Activity) {
            lifecycleTransformer = ((cb.b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof cb.b_2 && view instanceof Fragment) {
            lifecycleTransformer = ((cb.b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else if (fragment instanceof cb.b_2) {
            lifecycleTransformer = ((cb.b_2) fragment).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }

        return lifecycleTransformer;
    }
}
