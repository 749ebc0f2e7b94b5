/*
 * Turns Android's CountDownTimer remaining time into elapsed seconds for a listener, ticking every
 * second over 120 seconds and reporting the end through onFinish.
 */
package click.guard;

import android.os.CountDownTimer;

public class TwoMinuteCountdownTimer extends CountDownTimer {

    /**
     * Must match the 120000 ms passed to super, or the elapsed counts are off.
     */
    public final int TOTAL_SECONDS = 120; // 总秒数
    public TickListener tickListener;

    public TwoMinuteCountdownTimer() {
        super(120000L, 1000L); // 总时间120秒，每秒回调一次
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    @Override
    public void onFinish() {
        // 倒计时结束时的回调
        if (tickListener != null) {
            tickListener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 每秒更新一次的回调
        int secondsRemaining = (int) (millisUntilFinished / 1000);
        int currentSecond = TOTAL_SECONDS - secondsRemaining;
        if (tickListener != null) {
            tickListener.onTick(currentSecond);
        }
    }

    public interface TickListener {
        void onFinish();

        void onTick(int currentSecond);
    }
}
