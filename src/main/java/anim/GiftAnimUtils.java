/*
 * Both animations use offsets relative to the banner's own size, so the distances scale with the
 * view. The entry slides from one full width to the left to its place in 300 ms, slowing as it
 * arrives. The exit fades out while rising one full height over 400 ms.
 */
package anim;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/** The animations of a gift banner: sliding in from the left, and fading upwards as it leaves. */
public class GiftAnimUtils {

    public static Animation createGiftAnimation(Context context) {
        // An x offset of -1f relative to self starts the view one width to its left; a 600 px wide
        // banner starts at x = -600 and ends at 0.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(300);
        in.setInterpolator(new DecelerateInterpolator());
        return in;
    }

    public static AnimationSet createGiftSetAnimation(Context context) {
        // Passing true makes the children share the set's interpolator, and the duration set on
        // the set applies to both, so the fade and the rise end together.
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        out.setDuration(400);
        return out;
    }
}
