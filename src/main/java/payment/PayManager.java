package payment;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

/**
 * Stand-in for the WeChat Pay / Alipay top-up flow, whose SDKs and payment service can't be had
 * here: no payment is made, and every top-up answers that paying is not available (unpaid).
 */
public class PayManager {

    public static final String NOT_AVAILABLE = "支付不可用";

    private final ResultCallback callback;
    private final boolean endPay;

    public PayManager(Activity activity, ResultCallback callback, boolean endPay) {
        this.callback = callback;
        this.endPay = endPay;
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
