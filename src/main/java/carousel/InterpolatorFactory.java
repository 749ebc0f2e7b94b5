/*
 * Maps an integer code to an animation Interpolator: codes 1 through 9 pick a stock Android
 * interpolator, and any other value, including 0 and negatives, falls back to the quintic ease-out
 * defined below.
 */
package carousel;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * PageTransformer的视图缩略值插值器
 *
 */
public class InterpolatorFactory {
    /**
     * 按类型返回对应的插值器，1～9 为系统插值器，其他值为五次方缓出曲线
     *
     * @param type 插值器类型
     * @return 插值器
     */
    public static Interpolator createInterpolator(int type) {
        Interpolator interpolator;
        switch (type) {
            case 1:
                interpolator = new LinearInterpolator();
                break;
            case 2:
                interpolator = new DecelerateInterpolator();
                break;
            case 3:
                interpolator = new AccelerateInterpolator();
                break;
            case 4:
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 5:
                interpolator = new AnticipateInterpolator();
                break;
            case 6:
                interpolator = new AnticipateOvershootInterpolator();
                break;
            case 7:
                interpolator = new BounceInterpolator();
                break;
            case 8:
                // One full sine cycle, so the output rises, swings below zero and ends back at 0
                // rather than at 1.
                interpolator = new CycleInterpolator(1);
                break;
            case 9:
                interpolator = new OvershootInterpolator();
                break;
            default:
                // The method reference fits Interpolator's single getInterpolation(float) method,
                // so no separate class is needed for the fallback curve.
                interpolator = InterpolatorFactory::overshootEase;
                break;
        }
        return interpolator;
    }

    /**
     * 五次方缓出曲线：(input - 1)^5 + 1
     */
    public static float overshootEase(float input) {
        // Fast start, flat finish: input 0 gives (-1)^5 + 1 = 0, input 0.5 gives (-0.5)^5 + 1 =
        // 0.96875, and input 1 gives 1, so most of the movement happens in the first half.
        return (float) ((input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1);
    }
}
