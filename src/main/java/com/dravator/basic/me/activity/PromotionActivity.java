/*
 * Screen that shows the user's invite code, a QR code for the app download link and invite
 * statistics, and can share or save a poster. initData picks the invite code and fires two
 * presenter requests; the presenter answers through handleRequestAppUrlResult and
 * handleInviteInfo. handleRequestAppUrlResult draws the QR code via loadData, but only once a
 * download URL has arrived. A long press on the QR image renders it to a bitmap, compresses it
 * into a fixed-name file in the image directory and asks the media scanner to index that file. The
 * invite button captures the content view once and hands that bitmap to the share sheet.
 */
package com.dravator.basic.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.user.PromotionPresenter;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import auth.UserSession;

import router.RouterHelper;

import click.guard.Base64Util;
import click.guard.BitmapUtils;
import click.guard.ColorUtils2;
import click.guard.QrCodeUtils;
import click.guard.StorageUtils;
import click.guard.ToastUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/me/PromotionActivity")
public class PromotionActivity extends BaseActivity<PromotionPresenter> implements PromotionWrapper.View {

    @BindView(R2.id.tv_invite_code)
    public TextView tvInviteCode;

    @BindView(R2.id.iv_qr_code)
    public ImageView ivQrCode;

    @BindView(R2.id.tv_earn_points)
    public TextView tvEarnPoints;

    @BindView(R2.id.tv_invite_num)
    public TextView tvInviteNum;

    @BindView(R2.id.content_view)
    public ConstraintLayout contentView;

    /**
     * qrBitmap holds the generated QR image; shareBitmap caches the captured poster so later
     * invite taps reuse the same bitmap.
     */
    public Bitmap qrBitmap, shareBitmap;

    /**
     * Base64-decoded stored invite code, or the phone number when no code is stored; it is sent
     * with the invite-info request and displayed.
     */
    public String inviteCode;
    /**
     * Download link returned by the server; stays null when the response status is not 200.
     */
    public String appUrl;

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        // An empty or null stored code falls back to the user's phone number as the invite code.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getMyInviteCode())) {
            inviteCode = Base64Util.decodeString(UserSession.getInstance().getUserInfo().getMyInviteCode());
        } else {
            inviteCode = UserSession.getInstance().getUserInfo().getPhone();
        }
        // Both requests start here; their results can arrive in any order because each handler
        // updates different views.
        presenter.requestAppUrl();

        GetInviteInfoParams params = new GetInviteInfoParams();
        params.setInviteCode(inviteCode);
        params.setUserId(UserSession.getInstance().getUserId());
        presenter.requestInviteInfo(params);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_promotion;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @OnClick({R2.id.iv_back, R2.id.tv_invite_now})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.iv_back) {
            finish();
        } else if (resId == R.id.tv_invite_now) {
            // The capture happens on the first tap only, so the poster reflects the layout as it
            // was at that moment.
            if (shareBitmap == null) {
                shareBitmap = BitmapUtils.captureView(contentView);
            }
            // Capture can return null, in which case the tap does nothing.
            if (shareBitmap != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setType(1006);
                shareInfo.bitmap = shareBitmap;
                ShareUtils.getInstance().showLocalLifePosterSheet(PromotionActivity.this, shareInfo);
            }
        }
    }

    @OnLongClick(R2.id.iv_qr_code)
    public boolean onViewLongClicked(View view) {
        // The file name never changes, so once a saved image exists a long press only shows the
        // success toast and writes nothing new.
        if (new File(StorageUtils.getImageDir(this), getQrCodeFileName() + ".png").exists()) {
            ToastUtils2.show("保存成功,请到相册查看");
            // Returning false leaves the long press unconsumed on every path.
            return false;
        }
        Bitmap viewBitmap = createViewBitmap(view);
        // A null file means the output file could not be opened; in that case no toast is shown
        // and nothing is scanned.
        File file = compressImage(viewBitmap);
        if (file == null) {
            return false;
        }
        // From Android P the file is indexed through MediaScannerConnection; older versions
        // broadcast ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(file.getPath()));
            intent.setData(uri);
            sendBroadcast(intent);
        }
        ToastUtils2.show("保存成功,请到相册查看");
        return false;
    }

    public final String getQrCodeFileName() {
        return "Download-qrCode";
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap; a view with zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    public Bitmap createViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @SuppressLint("StringFormatInvalid")
    public final void loadData() {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), ColorUtils2.getLogoRes(activity));
        qrBitmap = QrCodeUtils.createQrCode(this, appUrl, logo);
        if (qrBitmap != null) {
            ivQrCode.setImageBitmap(qrBitmap);
        }
        tvInviteCode.setText(inviteCode);
    }


    @Override
    public void handleError(boolean refresh, String type, int errorCode, String message) {
        // The code and message are concatenated with no separator, so code 500 with message "fail"
        // shows "500fail".
        ToastUtils2.show(errorCode + message);
    }

    @Override
    public void setPresenter(PromotionWrapper.Presenter presenter) {
        this.presenter = (PromotionPresenter) presenter;
    }

    @Override
    public void handleInviteInfo(GetInviteInfoResponse data) {
        // Fills the format strings with the app name and data.getIntegral(), then with the count
        // and the integral total from the response.
        tvEarnPoints.setText(getString(R.string.invite_friends_to_earn_points, getString(R.string.app_name), data.getIntegral()));
        tvInviteNum.setText(getString(R.string.invited_sum, data.getCount(), data.getIntegralCount()));
    }

    @Override
    public void handleRequestAppUrlResult(GetDownloadPageResult response) {
        // Any status other than 200 leaves appUrl as it was, and the empty check below then stops
        // before the QR code is drawn.
        if (response.status == 200) {
            appUrl = response.getUrl();
        }
        if (TextUtils.isEmpty(appUrl)) {
            return;
        }
        loadData();
    }

    /**
     * Encodes the bitmap as JPEG, lowering quality until it fits the size limit, and writes the
     * bytes to the fixed-name file, which it returns.
     */
    public File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
        // Lower the JPEG quality step by step until the image is at most 20 KB
        while (Double.valueOf(outputStream.toByteArray().length / 1024).intValue() > 20) {
            // The size check divides by 1024 with integer division, so 21,503 bytes counts as 20
            // KB and passes, while 21,504 bytes counts as 21 and triggers another pass. Each pass
            // drops quality by 10: 100, 90, and so on down to 0.
            outputStream.reset();
            // At quality 0 the image is encoded once more at 0 and the loop exits, whatever the
            // resulting size.
            if (options - 10 < 0) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
                break;
            }
            options = options - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
        }
        String filePath = getQrCodeFileName();
        File file = new File(StorageUtils.getImageDir(this), filePath + ".png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, null is returned and nothing is saved.
            return null;
        }
        // A write or close failure is only printed, and the file is still returned to the caller.
        try {
            fileOutputStream.write(outputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
