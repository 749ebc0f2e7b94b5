/*
 * Connects a WxQueryBindStatusFragment to its layout: the constructor finds each required view in
 * source, stores it into the fragment's fields, and sends clicks on the send-code and bind views
 * to target.onViewClicked through debouncing listeners. unbind must be called once after that; it
 * clears the fragment's view fields, detaches both listeners and drops every reference it holds,
 * and a second call throws.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxQueryBindStatusFragment_ViewBinding implements Unbinder {
    public WxQueryBindStatusFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    public View sendCodeView;
    public View payBindView;

    @UiThread
    public WxQueryBindStatusFragment_ViewBinding(final WxQueryBindStatusFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception when the id is absent or the view has the
        // wrong type, so the layout must contain all of these views.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        target.wx_nick_name = Utils.findRequiredViewAsType(source, R.id.wx_nick_name, "field 'wx_nick_name'", TextView.class);
        target.wx_phone = Utils.findRequiredViewAsType(source, R.id.wx_phone, "field 'wx_phone'", TextView.class);
        target.pay_code_et = Utils.findRequiredViewAsType(source, R.id.pay_code_et, "field 'pay_code_et'", EditText.class);
        // The same view is looked up once, then cast into the field and given the click listener,
        // so the field and the listener refer to one object.
        View view = Utils.findRequiredView(source, R.id.send_code, "field 'send_code' and method 'onViewClicked'");
        target.send_code = Utils.castView(view, R.id.send_code, "field 'send_code'", TextView.class);
        sendCodeView = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice for
        // one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
        target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
        payBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WxQueryBindStatusFragment target = this.target;
        // Checking target first makes a second unbind fail loudly instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
        target.content_layout = null;
        target.wx_nick_name = null;
        target.wx_phone = null;
        target.pay_code_et = null;
        target.send_code = null;
        target.pay_bind_tv = null;
        target.status_img = null;

        // Removing the listeners breaks their link back to the fragment, which they capture
        // through target.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        payBindView.setOnClickListener(null);
        payBindView = null;
    }
}
