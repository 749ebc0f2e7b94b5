/*
 * Bottom-sheet dialog for writing a comment and choosing one of three feedback types. The text box
 * shows a live count of trimmed characters and rejects any insertion that matches the filter
 * pattern. The satisfied, dissatisfied and complaint buttons act as mutually exclusive toggles
 * whose value goes to the submit listener when sending. mode and hideComplaint are read only in
 * initWidget, so they must be set before it runs. The keyboard is opened and closed by delayed
 * messages to a Handler that calls handleMessage.
 */
package net.dravator.gyqmp.ui.widgets.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dravator.politics.gy.R;

import app.dialog.BaseBottomDialog;

import click.guard.ToastUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：评论弹窗
 */
public class GyQmpCommentDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Both codes are handled by handleMessage, which focuses the input for either one.
     */
    public static final int MSG_SHOW_KEYBOARD = 666;
    public static final int MSG_HIDE_KEYBOARD = 777;

    // 反馈按钮显示模式：0 全部显示，1 不显示，2 只显示满意
    private int mode = 0;

    /**
     * Null until initWidget runs, so show and onDismiss check it before posting.
     */
    private CommentHandler handler;
    private EditText commentInput;
    private TextView commentNumView;
    private TextView satisfiedView;
    private TextView dissatisfiedView;
    private TextView complaintView;
    // 为 2 时隐藏投诉按钮
    private int hideComplaint = 0;
    private OnCommentSubmitListener submitListener;

    // 反馈类型
    private int feedbackType;

    /**
     * May stay null. Sending then only clears the text and dismisses.
     */
    public void setSubmitListener(OnCommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.gyqmp_dialog_comment;
    }

    /**
     * Only takes effect in mode 0.
     */
    public void setHideComplaint(int hideComplaint) {
        this.hideComplaint = hideComplaint;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send).setOnClickListener(this);
        satisfiedView = rootView.findViewById(R.id.tv_satisfied);
        satisfiedView.setOnClickListener(this);
        dissatisfiedView = rootView.findViewById(R.id.tv_dissatisfied);
        dissatisfiedView.setOnClickListener(this);
        complaintView = rootView.findViewById(R.id.tv_complaint);
        complaintView.setOnClickListener(this);

        commentInput = rootView.findViewById(R.id.et_comment);
        commentNumView = rootView.findViewById(R.id.tv_comment_num);
        // Only sets buttons to VISIBLE, so any button a mode does not list keeps the visibility
        // the layout gives it.
        updateFeedbackViews();
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Counts after trimming but does not limit input. For example, "  hi " shows
                    // 2.
                    commentNumView.setText(String.valueOf(s.toString().trim().length()));
                }
            }
        });
        // setFilters replaces all filters on the field, including any set in the layout.
        commentInput.setFilters(new InputFilter[]{new InputFilter() {
            Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character of the inserted chunk matches, returning "" drops the whole
                // chunk, so a pasted text with one match is lost entirely. Returning null keeps
                // the input unchanged.
                Matcher emojiMatcher = emojiPattern.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});
        handler = new CommentHandler(this::handleMessage);
        // Opens the keyboard after 100 ms. show() posts the same message for later showings.
        handler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, 100L);
    }

    /**
     * Must be called before initWidget for the buttons to reflect it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) { // 取消
            dismiss();
        } else if (viewId == R.id.tv_send) { // 发送
            String content = commentInput.getText().toString().trim();
            // A feedback choice is required only in mode 0. In modes 1 and 2 the dialog can send
            // with type 0 and even empty text. A complaint needs non-empty text, but the other two
            // types do not.
            if (feedbackType == 0 && mode == 0) {
                ToastUtils2.show(R.string.gyqmp_select_comment_info);
                return;
            } else if (feedbackType == FeedbackType.COMPLAINT && TextUtils.isEmpty(content)) {
                ToastUtils2.show(R.string.gyqmp_comment_hint);
                return;
            }
            if (submitListener != null) {
                submitListener.onSubmit(content, feedbackType);
            }
            // Clears the text so a later showing starts empty.
            commentInput.setText("");
            dismiss();
        } else if (viewId == R.id.tv_satisfied) { // 满意
            selectFeedbackType(FeedbackType.SATISFIED);
        } else if (viewId == R.id.tv_dissatisfied) { // 不满意
            selectFeedbackType(FeedbackType.DISSATISFIED);
        } else if (viewId == R.id.tv_complaint) { // 投诉
            selectFeedbackType(FeedbackType.COMPLAINT);
        }
    }

    private boolean handleMessage(@NonNull Message msg) {
        // Runs for both message codes, before the keyboard is shown or hidden.
        commentInput.requestFocus();
        if (msg.what == MSG_SHOW_KEYBOARD) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (msg.what == MSG_HIDE_KEYBOARD) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard by the input's window token. The receiver only passes the
                // result to ResultReceiver's default handler, which does nothing.
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0, new KeyboardResultReceiver());
            }
        }
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (handler != null) {
            // Posted 10 ms after dismiss. Nothing is posted if initWidget never ran.
            handler.sendEmptyMessageDelayed(MSG_HIDE_KEYBOARD, 10L);
        }
    }

    private void updateFeedbackViews() {
        switch (mode) {
            case 0:
                satisfiedView.setVisibility(View.VISIBLE);
                dissatisfiedView.setVisibility(View.VISIBLE);
                if (hideComplaint != 2) {
                    complaintView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // 不显示任何反馈按钮

                break;
            case 2:
                // 只显示满意按钮
                satisfiedView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the selected button clears the choice to 0. Tapping another one selects only that
     * one. For example, with satisfied (1) selected, tapping complaint gives 3 and unselects
     * satisfied, and tapping complaint again gives 0.
     */
    private void selectFeedbackType(@FeedbackType int feedbackType) {
        switch (feedbackType) {
            case FeedbackType.SATISFIED:
                if (this.feedbackType == feedbackType) {
                    satisfiedView.setSelected(false);
                    this.feedbackType = 0;
                } else {
                    satisfiedView.setSelected(true);
                    dissatisfiedView.setSelected(false);
                    complaintView.setSelected(false);
                    this.feedbackType = feedbackType;
                }
                break;
            case FeedbackType.DISSATISFIED:
                if (this.feedbackType == feedbackType) {
                    dissatisfiedView.setSelected(false);
                    this.feedbackType = 0;
                } else {
                    satisfiedView.setSelected(false);
                    dissatisfiedView.setSelected(true);
                    complaintView.setSelected(false);
                    this.feedbackType = feedbackType;

                }
                break;
            case FeedbackType.COMPLAINT:
                if (this.feedbackType == feedbackType) {
                    complaintView.setSelected(false);
                    this.feedbackType = 0;
                } else {
                    satisfiedView.setSelected(false);
                    dissatisfiedView.setSelected(false);
                    complaintView.setSelected(true);
                    this.feedbackType = feedbackType;
                }
                break;
            default:
                break;
        }
    }

    /**
     * content is trimmed, and feedbackType is 0 when nothing is chosen.
     */
    public interface OnCommentSubmitListener {
        void onSubmit(String content, int feedbackType);
    }

    /**
     * The source-only retention makes this a lint check with no runtime effect. The value 0,
     * meaning no choice, is outside the allowed set.
     */
    @IntDef({FeedbackType.SATISFIED, FeedbackType.DISSATISFIED, FeedbackType.COMPLAINT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedbackType {
        // 满意
        int SATISFIED = 1;
        // 不满意
        int DISSATISFIED = 2;
        // 投诉
        int COMPLAINT = 3;
    }

    /**
     * Because handleMessage returns true, Handler's own handleMessage is never reached.
     */
    static class CommentHandler extends Handler {

        CommentHandler(Callback callback) {
            super(callback);
        }
    }

    /**
     * Posts the open-keyboard message only when the handler already exists. Before that,
     * initWidget posts its own.
     */
    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, 100L);
        }
    }

    /**
     * Built with a null Handler, so results are not posted to the main thread.
     */
    private static class KeyboardResultReceiver extends ResultReceiver {
        public KeyboardResultReceiver() {
            super(null);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
        }
    }
}
