package click.guard;

import android.content.Context;
import android.widget.TextView;

/**
 * The same wait as SendCodeCountDown, under the name the register and binding screens use.
 */
public class SendCodeTimer extends SendCodeCountDown {

    public SendCodeTimer(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(context, button, millisInFuture, countDownInterval);
    }
}
