/*
 * Centered dialog that shows a cover image; tapping it opens the URL given to newInstance and
 * closes the dialog. The URL travels through the arguments bundle under "KEY_URL". initBundle
 * reads it into a field, which is used only when the cover is clicked. The close button is
 * revealed only after the cover image has loaded. The window has a transparent background and full
 * width, its height follows the content, and it is dimmed by the amount from the base class.
 */
package app.me.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.dravator.basic.me.R;

import com.bumptech.glide.request.target.Target;

import app.dialog.BaseCenterDialog;

import o2o.O2ONavigator;

public class LotteryDialog extends BaseCenterDialog {

    private String url;

    /**
     * Keeps the URL in the arguments bundle rather than a field; a null URL is stored as is.
     */
    public static LotteryDialog newInstance(String url) {
        LotteryDialog fragment = new LotteryDialog();
        Bundle args = new Bundle();
        args.putString("KEY_URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        // With no bundle the url stays null, and a tap on the cover then passes null to the
        // navigator.
        if (bundle != null) {
            url = bundle.getString("KEY_URL");
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        ImageView ivCover = (ImageView) findViewById(R.id.iv_cover);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 封面加载成功后才显示关闭按钮
        Glide.with(context)
                .load("https://cdn.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling; the close button
                        // then stays hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The close button starts hidden in the layout path, so this is the only
                        // place it becomes tappable.
                        ivClose.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still set the drawable on the ImageView;
                        // returning true would leave the cover empty.
                        return false;
                    }
                }).into(ivCover);

        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the tap happens, so whatever initBundle stored is what gets
                // opened.
                O2ONavigator.openO2OUrl(v.getContext(), url);
                dismiss();
            }
        });
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.translucent_background;
    }

    @Override
    public void applyWindowLayout(@NonNull Window window) {
        // A transparent window background means only the layout's own drawing shows over the
        // dimmed screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dim strength comes from the base class's getBackgroundAmount, so it matches other
        // dialogs built on it.
        layoutParams.dimAmount = getBackgroundAmount();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
