/*
 * Full-screen dialog that lets the user choose between binding by street or by department. Both
 * choices open the same screen for a result with request code 1, and then close the dialog. The
 * two choices differ only in the title and the template value they put in the bundle. The template
 * given to the constructor decides which option, if either, is highlighted in the app theme color.
 */
package app.me.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import click.guard.ColorUtils2;

public class BindingStreetDialog extends Dialog {

    public Context context;

    public BindingStreetDialog(@NonNull Context context, String template, String id) {
        // Delegates with the default dialog style from resources; the context field is set
        // afterwards, and only on this path.
        this(context, R.style.user_default_dialog, template, id);
        this.context = context;
    }

    public BindingStreetDialog(@NonNull Context context, int themeResId, String template, String id) {
        super(context, themeResId);
        // Back press cannot close it; only the cancel text or one of the two choices dismisses it.
        setCancelable(false);

        Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_binding_street);

        StatusBarUtils.applyStatusBarStyle(window);
        // Clearing the decor padding along with MATCH_PARENT width and height lets the layout fill
        // the whole window area.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClicked);

        TextView tvStreet = window.findViewById(R.id.tv_street);
        TextView tvDept = window.findViewById(R.id.tv_dept);

        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();

        // "TCOM018" highlights the street option and "TCOM019" the department option; any other
        // value, including null, leaves both unstyled.
        if (TextUtils.equals(template, "TCOM018")) {
            tvStreet.setTextColor(Color.WHITE);
            // The background is a rounded rectangle in the theme color, with 25dp converted to
            // pixels for its size.
            tvStreet.setBackground(ColorUtils2.createRoundRectDrawable(Color.TRANSPARENT, themeColor, themeColor, (int) DeviceUtils.dp2px(context, 25)));
        } else if (TextUtils.equals(template, "TCOM019")) {
            tvDept.setTextColor(Color.WHITE);
            tvDept.setBackground(ColorUtils2.createRoundRectDrawable(Color.TRANSPARENT, themeColor, themeColor, (int) DeviceUtils.dp2px(context, 25)));
        }

        // 按街道绑定
        tvStreet.setOnClickListener(v -> openStreetBinding(id, context, v));
        // 按部门绑定
        tvDept.setOnClickListener(v -> openDeptBinding(id, context, v));
    }

    @Override
    public void show() {
        super.show();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void openStreetBinding(String id, Context context, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_TEMPLATE", "TCOM018");
        bundle.putString("KEY_TITLE", context.getString(R.string.select_street));

        // The cast needs the constructor's context to be an Activity; any other Context throws
        // ClassCastException when the option is clicked.
        AppNavigator.openPathForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);

        // Dismisses only after the navigation call has returned.
        dismiss();
    }

    /**
     * Same flow as the street option, except for the department title and the "TCOM019" template.
     */
    private void openDeptBinding(String id, Context context, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_TITLE", context.getString(R.string.select_dept));
        bundle.putString("KEY_TEMPLATE", "TCOM019");

        AppNavigator.openPathForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);

        dismiss();
    }
}
