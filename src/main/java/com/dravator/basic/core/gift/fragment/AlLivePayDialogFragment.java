/*
 * A dialog fragment with two buttons from R.layout.fragment_live_pay. Each button sends the stored
 * recharge option to the matching PayCallback method and then closes the dialog. The caller sets
 * the callback and the preset before the user taps; if either is still null, a tap only dismisses.
 * Any dismissal is reported to an optional listener before the framework's handling.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import callback.PayCallback;

/** Picks the payment channel, WeChat Pay or Alipay, for the chosen recharge option. */
public class AlLivePayDialogFragment extends DialogFragment {

    private PayCallback payCallback;
    /**
     * Read only at click time, so it can be set or replaced after the dialog is shown.
     */
    private RechargePresetBean rechargePreset;
    private DialogInterface.OnDismissListener onDismissListener;

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void setRechargePreset(RechargePresetBean rechargePreset) {
        this.rechargePreset = rechargePreset;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_pay, container, false);
        rootView.findViewById(R.id.btn_wechat_pay).setOnClickListener(v -> {
            // Both the callback and the preset must be set; otherwise no payment starts, but the
            // dialog still closes.
            if (payCallback != null && rechargePreset != null) {
                payCallback.onWechatPay(rechargePreset);
            }
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws if the tap lands after the activity has saved its state.
            dismissAllowingStateLoss();
        });
        rootView.findViewById(R.id.btn_alipay).setOnClickListener(v -> {
            if (payCallback != null && rechargePreset != null) {
                payCallback.onAlipayPay(rechargePreset);
            }
            dismissAllowingStateLoss();
        });
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for a button tap and for any other way the dialog closes, so the listener cannot
        // tell from this call whether a payment was started.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }
}
