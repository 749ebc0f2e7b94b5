package com.dravator.basic.subscribe.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.subscribe.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks the user to accept the posting terms before the first pai is published. Both buttons
 * call the listener with the clicked view, whose tag is true for agree and false for refuse.
 */
public class PaiPaiPrivacyPop extends BasePopupWindow {
    public View.OnClickListener buttonClickListener;

    public PaiPaiPrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.pop_paipai_privacy));
        View agree = findViewById(R.id.btn_ok);
        agree.setTag(Boolean.TRUE);
        agree.setOnClickListener(this::onButtonClick);
        View refuse = findViewById(R.id.tv_cancel);
        refuse.setTag(Boolean.FALSE);
        refuse.setOnClickListener(this::onButtonClick);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }

    private void onButtonClick(View view) {
        if (buttonClickListener != null) {
            buttonClickListener.onClick(view);
        }
    }
}
