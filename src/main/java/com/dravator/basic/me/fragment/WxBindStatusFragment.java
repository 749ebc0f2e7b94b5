/*
 * Shows a status screen with two tappable labels: an underlined link that opens the launcher
 * activity of the com.tencent.mm package, and a bind button whose background follows the app theme
 * and whose tap goes to the host through AuthorizationCallback. The host must implement
 * AuthorizationCallback, and both attach paths check this and store it in clickCall before any
 * click can use it. Views are bound with ButterKnife in onCreateView, and the returned Unbinder is
 * released in onDestroyView.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import router.RouterHelper;

import app.me.dialog.AuthorizationCallback;

public class WxBindStatusFragment extends BaseFragment2 {
    /**
     * Host captured on attach; taps on the bind button are reported to it.
     */
    public AuthorizationCallback clickCall;
    @BindView(R2.id.pay_wx_from_status)
    public TextView pay_wx_from_status;
    @BindView(R2.id.pay_bind_tv)
    public TextView pay_bind_tv;
    /**
     * Kept from onCreateView so onDestroyView can release the view references; null once released.
     */
    public Unbinder unbinder;

    public static WxBindStatusFragment newInstance() {
        return new WxBindStatusFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // The check runs before super.onAttach, so a host without the callback fails before any
        // base attach work is done.
        if (!(context instanceof AuthorizationCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement ClickCall");
        }
        clickCall = (AuthorizationCallback) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_bind_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        RouterHelper.getInstance().inject(this);
        // The underline is added to the existing paint flags rather than replacing them.
        pay_wx_from_status.getPaint().setFlags(pay_wx_from_status.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Theme index 0 gets the blue background; every other index gets the default one.
        int currentTheme = AppThemeInstance.getInstance().getThemeIndex();
        if (currentTheme == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling it after unbind keeps a later onDestroyView from calling unbind a second time,
        // which would throw because the bindings are already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({R2.id.pay_wx_from_status, R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.pay_wx_from_status) {
            PackageManager packageManager = getActivity().getPackageManager();
            // Used only to learn whether the package has a launchable activity and which component
            // that is; a null result means nothing can be opened.
            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            // WeChat is not installed
            if (launchIntent == null) {
                return;
            }
            // A fresh MAIN/LAUNCHER intent with NEW_TASK targets that component, so the app opens
            // in its own task as it would from the home screen.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            startActivity(intent);
        } else if (view.getId() == R.id.pay_bind_tv) {
            if (clickCall != null) {
                clickCall.onAuthorizationStatusCallback();
            }
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Below API 23 the same check and assignment are also done here, so the Activity attach
        // path enforces the callback on those versions too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(context instanceof AuthorizationCallback)) {
                throw new RuntimeException(context.toString()
                        + " must implement ClickCall");
            }
            clickCall = (AuthorizationCallback) context;
        }
    }

}
