/*
 * Shows a full-screen image dialog that the back key does not close. Tapping the image dismisses
 * it and routes to one of two elder-edition main activities, depending on
 * EditionChecks.isEditionU(). The close icon only dismisses. Each show() writes false under
 * KEY_SHOW_ELDER_GUILD_DIALOG.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.main.R;

import click.guard.SpUtils;

import advert.EditionChecks;
import advert.ThemeIconLoader;

import callback.ActivityNavigationCallback;

public class ElderGuideDialog extends Dialog {

    public Context mContext;

    public ElderGuideDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
        // mContext is assigned only here, after the delegated constructor has built the views;
        // show() relies on it for the preference write.
        this.mContext = context;
    }

    public ElderGuideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Back presses do not close it, so the two icons are the user's way out.
        setCancelable(false);
        final Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_older_entrance);
        StatusBarUtils.setTransparent(window);
        //dialog animation
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ImageView ivImg = window.findViewById(R.id.iv_img);
        ThemeIconLoader.setIconResource(ivImg, "icon_sj_older_version.png");
        ivImg.setOnClickListener(v -> onEnterClicked(context, v));
        ImageView ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onEnterClicked(Context context, View view) {
        // The dialog is dismissed before navigation starts, and the route opens with no enter
        // animation and fade_out as the exit animation.
        dismiss();
        String path = EditionChecks.isEditionU() ? "/main/JYQHElderEditionMainActivity" : "/main/ElderEditionMainActivity";
        ARouter.getInstance().build(path).withTransition(0, R.anim.fade_out)
                .navigation(context, new ActivityNavigationCallback(context));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        SpUtils.putBoolean(mContext, "KEY_SHOW_ELDER_GUILD_DIALOG", false);
    }
}
