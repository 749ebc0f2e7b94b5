/*
 * A bottom sheet for typing a comment or a reply. onCreateDialog builds and sizes the sheet, then
 * initViews wires the two buttons and the text watcher, focuses the input and sets the hint from
 * the "replyName" argument. The reply button stays grey and disabled until the input holds text.
 * Tapping it passes the text to the ReplyListener, if one is set, and then dismisses the sheet.
 * Dismissal hides the keyboard.
 */
package app.news.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.core.R;

import click.guard.DensityUtil2;
import click.guard.ToastUtils2;

public class CommentInputDialog extends BottomSheetDialogFragment implements View.OnClickListener, TextWatcher {
    public BottomSheetBehavior<View> mDialogBehavior;
    public Context mContext;
    public TextView mTxtCancel;
    public TextView mTxtReply;
    public EditText mEtContent;
    public String replyName = "";
    public ReplyListener replyListener;

    /**
     * The name goes into the arguments under "replyName", which initViews reads back. A null or
     * empty name gives the default hint, since TextUtils.isEmpty treats both as empty.
     */
    public static CommentInputDialog newInstance(String replyName) {
        CommentInputDialog dialog = new CommentInputDialog();
        Bundle args = new Bundle();
        args.putString("replyName", replyName);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Reaches the BottomSheetBehavior through the parent's CoordinatorLayout params and turns off
     * fit-to-contents. The view must already sit in the sheet container, or the casts fail, which
     * is why onCreateDialog calls this through post.
     */
    public static void expandBottomSheet(final View view) {
        ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams())
                .getBehavior()).setFitToContents(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only warns; the text is not cut. The toast repeats on every edit while the length stays
        // at 2000 or more.
        if (s.length() >= 2000) {
            ToastUtils2.show(getString(R.string.string_most_2000));
        }
        // The button state follows emptiness alone, so whitespace-only text still enables reply.
        if (!TextUtils.isEmpty(s)) {
            mTxtReply.setTextColor(getContext().getResources().getColor(R.color.color_tit_22_dd));
            mTxtReply.setEnabled(true);
        } else {
            mTxtReply.setTextColor(getContext().getResources().getColor(R.color.color_99));
            mTxtReply.setEnabled(false);
        }
    }

    public final void hideKeyboard() {
        // getActivity is null once the fragment is detached, so the method does nothing then.
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides whichever view in the window
        // has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void initViews(View view) {
        mEtContent = view.findViewById(R.id.et_comment);
        mTxtCancel = view.findViewById(R.id.tv_cancel);
        mTxtReply = view.findViewById(R.id.tv_reply);
        mTxtReply.setTextColor(getContext().getResources().getColor(R.color.color_99));
        if (getArguments() != null) {
            replyName = getArguments().getString("replyName");
        }
        mTxtCancel.setOnClickListener(this);
        mTxtReply.setOnClickListener(this);
        mEtContent.addTextChangedListener(this);
        mTxtReply.setEnabled(false);
        focusAndShowKeyboard(mEtContent);
        updateHint();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            // Without a listener the text is dropped, but the sheet still closes.
            if (replyListener != null) {
                replyListener.onSubmit(v, mEtContent.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetStyle);
        View view = View.inflate(getContext(), R.layout.bottom_comment, null);
        dialog.setContentView(view);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // The content view's parent is the design_bottom_sheet container that setContentView
        // created, and it carries the behavior.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());

        //设置dialog高度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is 20% of the screen height plus 40 dp, converted to pixels by DensityUtil2. For
        // example, a 2000 px screen at density 3 gives 400 + 120 = 520 px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.2) + DensityUtil2.dpToPx(40);
        view.setLayoutParams(layoutParams);
        initViews(view);
        // Deferred until after layout, when the view's parent has CoordinatorLayout params.
        view.post(() -> expandBottomSheet(view));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideKeyboard();
        super.onDismiss(dialog);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void updateHint() {
        if (!TextUtils.isEmpty(replyName)) {
            mEtContent.setHint(String.format("回复%s:", replyName));
        } else {
            mEtContent.setHint(getContext().getString(R.string.say_something));
        }
    }

    public void focusAndShowKeyboard(EditText editText) {
        if (editText != null) {
            // Focus is forced before the request. SHOW_IMPLICIT is only a request, and the system
            // may decline to show the keyboard.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface ReplyListener {
        void onSubmit(View v, String content);
    }

}
