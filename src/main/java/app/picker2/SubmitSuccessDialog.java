/*
 * Non-cancellable, centred dialog showing a submit-success layout whose positive button runs the
 * caller's listener. Its window is the screen width minus 100dp wide, with a transparent
 * background.
 */
package app.picker2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import click.guard.DensityUtil2;
import com.dravator.modle_media_certification.R;

public class SubmitSuccessDialog extends Dialog {
    public Context context;
    public View.OnClickListener clickListener;

    public SubmitSuccessDialog(@NonNull Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        initView();
    }

    public final void initView() {

        // The context is cast to Activity to reach its layout inflater, so it must be an Activity.
        View rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_dialog_submit_success, null, false);
        setContentView(rootView);
        // The back key and outside taps cannot close it, so closing is left to code such as the
        // positive listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(DensityUtil2.getScreenWidth(getContext()) - DensityUtil2.dp2px(100.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView.findViewById(R.id.tv_positive).setOnClickListener(clickListener);
    }
}
