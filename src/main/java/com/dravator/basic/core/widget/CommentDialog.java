/*
 * A comment or reply dialog anchored to the bottom of the screen. The constructor sizes the window
 * and binds the views. The text watcher enables the reply button only while the trimmed text is
 * non-empty. A reply click hands the raw text to the OnSendListener and then dismisses. The soft
 * keyboard is requested shortly after the views are bound, and every dismiss hides it again.
 */
package com.dravator.basic.core.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.EditTextThemeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import click.guard.DensityUtils;

public class CommentDialog extends AppCompatDialog implements View.OnClickListener, TextWatcher {

    /**
     * Both dismiss and hideKeyboard cast this to Activity, so callers must pass an Activity or
     * those calls throw ClassCastException.
     */
    public Context context;
    public EditText editText;
    public TextView cancelButton;
    public TextView replyButton;
    public OnSendListener sendListener;
    public String replyTarget;

    public interface OnSendListener {
        void onSend(View view, String text);
    }

    public CommentDialog(Context context, String replyTarget) {
        super(context, R.style.SelectDateDialog);
        this.context = context;
        this.replyTarget = replyTarget;
        // Runs from the constructor, so every view field is bound before a caller can reach
        // setReplyHint or the click handlers.
        setupDialog();
    }

    public final void setupDialog() {
        // The content view must be set before bindViews, because the findViewById calls there
        // search this layout.
        getWindow().setContentView(R.layout.view_comment);
        configureWindow();
        bindViews();
    }

    public final void bindViews() {
        editText = findViewById(R.id.et_comment);
        cancelButton = findViewById(R.id.tv_cancel);
        replyButton = findViewById(R.id.tv_reply);
        // Needs editText assigned just above, since setReplyHint writes its hint.
        setReplyHint(replyTarget);
        cancelButton.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        editText.addTextChangedListener(this);
        // Starts disabled because the field starts empty; afterTextChanged is what turns it on.
        replyButton.setEnabled(false);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 200 ms later hideKeyboard runs, and it calls DensityUtils.showSoftInput on the field
        // that was just given focus.
        editText.postDelayed(this::hideKeyboard, 200L);
        applyTheme();
    }

    /**
     * Hides the soft input from editText before the window goes away, whether the dismiss comes
     * from a button or from a cancel by back press or outside touch.
     */
    @Override
    public void dismiss() {
        DensityUtils.hideSoftInput((Activity) context, editText);
        super.dismiss();
    }

    private void hideKeyboard() {
        DensityUtils.showSoftInput((Activity) context, editText);
    }

    public final void applyTheme() {
        TextView comment = findViewById(R.id.tv_reply);
        // The send button drawable depends on the app-wide isSolemnStyle flag, which is read each
        // time this runs.
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            comment.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_shape_comment_send_bg));
        } else {
            comment.setBackground(ContextCompat.getDrawable(context, R.drawable.red_shape_comment_send_bg));
        }
        EditTextThemeUtils.applyTheme(context, editText);
    }

    public final void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height and bottom gravity pin the dialog to the bottom edge, and 0.4
        // partly dims what lies behind it.
        attributes.dimAmount = 0.4f;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public CommentDialog setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
        return this;
    }

    /**
     * A non-empty author fills the format, so "ABC" gives "回复ABC:". Null or "" falls back to the
     * say_something string.
     */
    public void setReplyHint(String author) {
        if (!TextUtils.isEmpty(author)) {
            editText.setHint(String.format("回复%s:", author));
        } else {
            editText.setHint(getContext().getString(R.string.say_something));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            if (sendListener != null) {
                sendListener.onSend(v, editText.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Whitespace-only input keeps the button disabled: "  " trims to empty, while " a " enables
     * it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            replyButton.setEnabled(true);
        } else {
            replyButton.setEnabled(false);
        }
    }
}
