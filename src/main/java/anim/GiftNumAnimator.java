package anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/** The pop of a gift banner's count when it shows or grows. */
public class GiftNumAnimator {

    public void animate(View view) {
        ScaleAnimation pop = new ScaleAnimation(1.7f, 1f, 1.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(300);
        pop.setInterpolator(new OvershootInterpolator());
        view.startAnimation(pop);
    }
}
