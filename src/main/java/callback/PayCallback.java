package callback;

import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

/** The payment channel chosen in the pay dialog for a recharge option. */
public interface PayCallback {

    void onWechatPay(RechargePresetBean option);

    void onAlipayPay(RechargePresetBean option);
}
