/*
 * Shows a bitmap as a header image scaled to a fixed height, inside a transparent, dimmed,
 * screen-tall dialog that closes when its root view is tapped. The bitmap must be set through
 * setBitmap before initWidget runs; otherwise the image view keeps its layout size and shows no
 * image.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.main.R;

import app.dialog.BaseCenterDialog;

public class HeaderImageDialog extends BaseCenterDialog {

    public Bitmap bitmap;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_main_ckxx;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView iv = (ImageView) findViewById(R.id.ck_iv_main_header);
        if (bitmap != null) {
            int iconHeight = SizeUtils.dp2px(36.0F);
            // Keeps the aspect ratio at a height of 36dp. For example, a 300x100 bitmap on a
            // screen where 36dp is 108px gives a width of 300*108/100 = 324px. Integer math
            // truncates the width.
            int logoWidth = bitmap.getWidth() * iconHeight / bitmap.getHeight();
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = logoWidth;
            layoutParams.height = iconHeight;
            iv.setLayoutParams(layoutParams);
            iv.setImageBitmap(bitmap);
        }
        // The dialog has no buttons; a tap on the root view dismisses it.
        rootView.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_base_top;
    }

    @Override
    public void applyWindowLayout(@NonNull Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getBackgroundAmount();
        // Height comes from ScreenUtils.getScreenHeight() and width fills the parent. The transparent background leaves
        // only the dim visible around the content.
        lp.height = ScreenUtils.getScreenHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


}
