/*
 * The contract between a gift-recharge screen and its presenter. getRechargePreset takes no
 * params, and its reply comes back through handleRechargePreset.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ALGiftRechargePresenter.
 */
public interface ALGiftRechargeWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * The default does nothing, so a screen overrides it only when it shows presets.
         */
        default void handleRechargePreset(RechargePresetResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getRechargePreset();
    }
}
