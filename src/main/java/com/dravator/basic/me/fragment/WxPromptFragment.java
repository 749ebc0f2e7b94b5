/*
 * Fetches an authorization URL for the current user's media id through PayBindWxPresenter, shows
 * it as a QR code and lets the user save that code to the device's camera folder. initData starts
 * the request, and the presenter answers through handleAuthorityUrl or handleError; any answer
 * other than a successful status-200 one reveals er_failure, and a tap on it repeats the request.
 * The bind button notifies the host's AuthorizationCallback, then opens the com.tencent.mm app
 * when it is installed. The host must implement AuthorizationCallback or attaching throws.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import auth.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.presenter.user.PayBindWxPresenter;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.me.dialog.AuthorizationCallback;

import click.guard.QrCodeUtils;
import click.guard.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class WxPromptFragment extends BasePresenterFragment<PayBindWxPresenter> implements PayBindWxWrapper.View {

    @BindView(R2.id.pay_bind_tv)
    public TextView pay_bind_tv;
    @BindView(R2.id.code_img)
    public ImageView code_img;
    @BindView(R2.id.wx_save_btn)
    public ImageView wx_save_btn;
    @BindView(R2.id.er_failure)
    public TextView er_failure;
    /**
     * Host captured in onAttach; told when the bind button is tapped.
     */
    public AuthorizationCallback clickCall;

    public static WxPromptFragment newInstance() {
        return new WxPromptFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_prompt;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData() {
        // The save button starts unclickable, and handleAuthorityUrl enables it once a QR code has
        // been shown.
        wx_save_btn.setClickable(false);
        requestAuthorityUrl();
        // Retry: a tap on the failure text sends the same request again.
        er_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAuthorityUrl();
            }
        });
        // Theme index 0 gets the blue button background; any other index gets the default.
        int currentTheme = AppThemeInstance.getInstance().getThemeIndex();
        if (currentTheme == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }


    }


    @Override
    public void onAttach(Context context) {
        if (!(context instanceof AuthorizationCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement ClickCall");
        }
        clickCall = (AuthorizationCallback) context;
        super.onAttach(context);
    }

    @OnClick({R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.pay_bind_tv) {
            if (clickCall != null) {
                // The host is notified first, so it hears about the tap even when the package is
                // not installed and the method returns early below.
                clickCall.onAuthorizationCallback();
            }
            PackageManager packageManager = getActivity().getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            // WeChat is not installed
            if (launchIntent == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(launchIntent.getComponent());
            startActivity(intent);
        }
    }


    /**
     * Broadcasts a media-scan request for one file so gallery apps can index a newly written
     * image.
     */
    public final void scanMediaFile(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        getActivity().sendBroadcast(intent);
    }


    @Override
    public void handleError(boolean tokenError, String requestTag, int code, String msg) {
        // Every failed request only reveals the retry text; the code and message are not shown.
        er_failure.setVisibility(View.VISIBLE);
    }

    public final void requestAuthorityUrl() {
        AccountSettingParams params = new AccountSettingParams();
        // The media id is read from the session on each call, so a retry uses the current value.
        params.setMediaId(UserSession.getInstance().getMediaId2());
        presenter.requestAuthorityUrl(params);
    }

    @Override
    public void handleAuthorityUrl(AuthorityUrlResponse authorityUrlResponse) {
        // Only a non-null response with _success true and status 200 shows the code; every other
        // shape reveals the retry text instead.
        if (authorityUrlResponse != null) {
            if (authorityUrlResponse._success) {
                if (authorityUrlResponse.status == 200) {
                    er_failure.setVisibility(View.GONE);
                    showQrCode(authorityUrlResponse.getUrl());
                    wx_save_btn.setClickable(true);
                } else {
                    er_failure.setVisibility(View.VISIBLE);
                }
            } else {
                er_failure.setVisibility(View.VISIBLE);
            }
        } else {
            er_failure.setVisibility(View.VISIBLE);
        }
    }


    public final void showQrCode(String authorityUrl) {
        // One bitmap is created per response and captured by the save listener, so each new
        // response replaces what the save button writes; a null bitmap makes the save tap do
        // nothing.
        final Bitmap bitmap = QrCodeUtils.createQrCode(getActivity(), authorityUrl, null);
        code_img.setImageBitmap(bitmap);
        wx_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmap != null) {
                    saveBitmapToAlbum(bitmap);
                }
            }
        });
    }

    public final void saveBitmapToAlbum(Bitmap finalBitmap) {
        // Named from the current epoch milliseconds, in the form JPEG_<millis>.jpg.
        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        // Target folder is DCIM/Camera under the external storage root.
        String storePath = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            boolean res = appDir.mkdirs();
            // If the folder cannot be created, the save stops without any message.
            if (!res) {
                return;
            }
        }
        File file = new File(appDir, fileName);
        String filePath = file.getAbsolutePath();
        try {
            OutputStream fos = new FileOutputStream(file);
            // Written as JPEG at the highest quality setting, 100.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure it returns before the scan and the success toast.
            return;
        }
        // The scan runs only after the stream is closed, so the indexed file is complete.
        scanMediaFile(filePath);
        ToastUtils2.show("已成功保存至本地相册");
    }


    @Override
    public void setPresenter(PayBindWxWrapper.Presenter o) {
        // The presenter arrives as the wrapper interface and is narrowed to the concrete type the
        // base class holds.
        presenter = (PayBindWxPresenter) o;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Below API 23 the callback is also checked and stored here, so the Activity attach path
        // enforces it on those versions too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(context instanceof AuthorizationCallback)) {
                throw new RuntimeException(context.toString()
                        + " must implement ClickCall");
            }
            clickCall = (AuthorizationCallback) context;
        }
    }


}
