/*
 * Bottom-anchored confirm popup with delete and cancel actions. Building it already dims the
 * activity window to half alpha, and dismissal sets the alpha back to full, so the popup should be
 * created just before show is called. Delete only calls the listener and leaves the popup open;
 * cancel dismisses it.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import click.guard.DensityUtils;

import com.luck.picture.lib.tools.ScreenUtils;

public class ShortDeletePopup extends PopupWindow implements View.OnClickListener{
    public OnDeleteListener listener;
    public Activity activity;
    public MediaBean media;
    public TextView deleteButton;
    public TextView cancelButton;

    public ShortDeletePopup(final Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        deleteButton = v.findViewById(R.id.status_delete);
        cancelButton = v.findViewById(R.id.status_cancel);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(v);
        // Screen width less 30 dp; for example, a 1080 px screen at density 3 gives 1080 - 90 =
        // 990 px.
        setWidth(DensityUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
    }

    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        View rootView = activity.getWindow().getDecorView();
        // Shown 15 dp above the bottom edge of the decor view.
        showAtLocation(rootView, Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.status_delete) {
            // No dismiss here: the listener decides whether to close after deleting.
            if (listener != null) {
                listener.onDelete();
            }
        } else if (view.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1f);
        }
    }


    public interface OnDeleteListener {
        void onDelete();
    }
}
