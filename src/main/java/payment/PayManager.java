package payment;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

/**
 * Stand-in for the WeChat Pay / Alipay top-up and reward flow, whose SDKs and payment service
 * can't be had here: no payment is made, and every top-up or reward answers that paying is not
 * available (unpaid).
 */
public class PayManager {

    public static final String NOT_AVAILABLE = "支付不可用";

    private final ResultCallback callback;
    private final boolean endPay;

    public PayManager(Activity activity, ResultCallback callback, boolean endPay) {
        this.callback = callback;
        this.endPay = endPay;
    }

    /** A reward to the author of a content (contentType, contentId). */
    public PayManager(Activity activity, ResultCallback callback, int contentType, String contentId, boolean endPay) {
        this(activity, callback, endPay);
    }

    /** Opens the reward choice; paying is not available, so it answers unpaid. */
    public void show() {
        if (callback != null) {
            callback.onError(NOT_AVAILABLE, endPay);
        }
    }

    /** Nothing is held while no payment can be made. */
    public void release() {
    }

    public void pay(LiveTopUpParams params, RechargePresetBean rechargePresetBean) {
        if (callback != null) {
            callback.onError(NOT_AVAILABLE, endPay);
        }
    }

    public interface ResultCallback {

        void onError(String message, boolean endPay);

        void onSuccess(CommonResponse message, boolean endPay);
    }
}
