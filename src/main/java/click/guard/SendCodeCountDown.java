package click.guard;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The wait before a verification code can be sent again: the send button is disabled and shows
 * the seconds left, then reads "重新获取" and can be pressed again.
 */
public class SendCodeCountDown extends CountDownTimer {

    public static final String RESEND = "重新获取";

    private final TextView button;

    public SendCodeCountDown(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(RESEND);
    }
}
