package com.dravator.basic.core.utils;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** Routes by path: open a page, look up the class a path leads to, or leave the app. */
public class RouterUtils {

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /** The postcard of a path with its destination filled in from the route table. */
    public static Postcard getPostcard(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard;
    }

    /** Closes the activity and every activity under it in its task. */
    public static void exit(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
