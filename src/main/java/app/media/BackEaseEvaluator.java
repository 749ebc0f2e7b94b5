/*
 * Interpolates Float animation values along a back-ease-out curve that overshoots the end value
 * and then settles on it. evaluate scales the fraction by duration, so setDuration needs a
 * non-zero value before use.
 */
package app.media;

import android.animation.TypeEvaluator;

/**
 * Description:  回弹效果估值器
 */
public class BackEaseEvaluator implements TypeEvaluator<Float> {

    public final float overshoot = 1.70158f;
    public float duration = 0.0f;
    public Float backEaseOut(float p_time, float p_start, float p_end, float p_duration) {
        float s = overshoot;
        p_time /= p_duration;
        p_time -= 1;
        // With t = time/duration - 1, the curve is t²((s+1)t+s)+1. Fraction 0 gives t = -1 and a
        // result of 0, fraction 1 gives t = 0 and a result of 1, and values between rise above 1
        // on the way. That result is scaled by the change and added to start.
        p_duration = (p_time * p_time * ((s + 1) * p_time + s) + 1) * p_end +p_start;
        return p_duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return backEaseOut(fraction * duration, startValue, endValue - startValue, duration);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
