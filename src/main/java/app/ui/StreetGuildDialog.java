/*
 * Full-screen dialog, not closable by the back key, that shows an image loaded from a URL. Tapping
 * the image opens /me/ModifyInfoActivity when the session has a user id; otherwise it opens
 * /me/loginByPhone with REQUEST_CODE_LOGIN. It dismisses in both cases. Each show() writes false
 * under KEY_SHOW_BINDING_STREET_GUILD_DIALOG.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.main.R;
import click.guard.SpUtils;

import auth.UserSession;
import app.imageloader.ImageLoaderFacade;

public class StreetGuildDialog extends Dialog {


    public Activity activity;
    public static final int REQUEST_CODE_LOGIN = 0x39;

    public StreetGuildDialog(@NonNull Activity context, String imageUrl) {
        this(context, R.style.user_default_dialog, imageUrl);
        // activity is set only by this constructor, after the views are built; show() uses it for
        // the preference write.
        this.activity = context;
    }


    public StreetGuildDialog(@NonNull Context context, int themeResId, String imageUrl) {
        super(context, themeResId);
        setCancelable(false);
        final Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_older_entrance);
        StatusBarUtils.setTransparent(window);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ImageView ivImg = window.findViewById(R.id.iv_img);
        ImageLoaderFacade.newBuilder(context).load(imageUrl).into(ivImg);
        ivImg.setOnClickListener(v -> onEnterClicked(context, v));
        ImageView ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onEnterClicked(Context context, View view) {
        // For the login route the context is cast to Activity, so this branch needs the dialog to
        // be built from an Activity.
        if (UserSession.getInstance().hasUserId()) {
            //开启我的 信息修改页面
            AppNavigator.openPath("/me/ModifyInfoActivity");
        } else {
            //登陆 然后dismiss
            AppNavigator.openPathForResult(((Activity) context), "/me/loginByPhone", null, REQUEST_CODE_LOGIN);
        }
        // Dismissal happens after navigation has been started, in either branch.
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }


    @Override
    public void show() {
        super.show();
        SpUtils.putBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", false);
    }
}
