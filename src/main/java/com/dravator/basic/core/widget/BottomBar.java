/*
 * Builds a horizontal row of five text items in code: a stretching input, then comment, collect,
 * praise and share. Each tap goes to one BottomBarListener, and the bar never changes its own
 * collect, praise or comment state on a tap, so the screen must report the result back through
 * setIsCollect, setPraiseInfo or setCommentState. The input opens a dialog whose trimmed text
 * reaches addCommentListener. setCommentInfo decides which comment parts show, and commentState
 * decides whether the comment item shows a count or the back-to-text label.
 */
package com.dravator.basic.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;

/**
 * The bar under an article or video: a "say something" entry that sends a comment, the comment
 * count (a tap jumps between the text and the comments), collect, praise and share. Comments are
 * hidden when the content is shielded or closes them.
 */
public class BottomBar extends LinearLayout {

    /**
     * Read only for the input hint, and nothing here clears it, so it stays until setReplyName
     * replaces it.
     */
    private String replyName;

    /** What the bar asks of its screen; each method does nothing unless overridden. */
    public interface BottomBarListener {
        /**
         * Receives the input text after trimming; empty or blank input never reaches it.
         */
        default void addCommentListener(String content) {
        }

        /**
         * Called on a tap on the comment item in either comment state; the screen decides where to
         * go.
         */
        default void commentIconListener() {
        }

        default void skipToCommentList() {
        }

        /** isCollect: the current state, 0 to collect, 1 to cancel. */
        default void collectClickListener(int isCollect) {
        }

        /** isPraise: the current state, 0 to praise, 1 to cancel. */
        default void praiseClickListener(int isPraise) {
        }

        default void share() {
        }
    }

    public interface OnBottomClickListener extends BottomBarListener {
    }

    private final TextView input;
    private final TextView comment;
    private final TextView collect;
    private final TextView praise;
    private final TextView share;
    /**
     * Null until setBottomClickListener. Each item's tap handler checks it first, so until then
     * taps reach no one, though the input still opens its dialog.
     */
    private BottomBarListener listener;
    private int commentCount;
    /**
     * 0 shows the count on the comment item and 1 shows the back-to-text label; only
     * setCommentState writes it.
     */
    private int commentState;
    /**
     * Last value from setIsCollect, passed unchanged to collectClickListener.
     */
    private int isCollect;
    private int isPraise;
    /**
     * When true, the input opens its dialog only if AppNavigator.isNotLoggedIn() returns false.
     */
    private boolean commentNeedLogin;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, e.g. 24px at density 2: the bar gets half of it above and below, and the
        // marked items get a third as the icon gap (8px).
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        // Items are added left to right in this order, and only the input has a weight, so it
        // takes whatever width the others leave.
        input = item(context, R.string.say_something, 1f);
        comment = item(context, R.string.string_comment, 0f);
        collect = item(context, R.string.collect, 0f);
        praise = item(context, R.string.praise, 0f);
        share = item(context, R.string.audio_detail_share, 0f);
        input.setGravity(Gravity.CENTER_VERTICAL);
        // the counts and 收藏 show their picture, and red once praised or collected
        ColorStateList states = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFE62B2B, 0xFF333333});
        int[] pictures = {R.drawable.news_bar_comment, R.drawable.news_bar_collect, R.drawable.news_bar_praise};
        // pictures and marked are paired by index, so their orders must match.
        TextView[] marked = {comment, collect, praise};
        for (int i = 0; i < marked.length; i++) {
            // A selected item takes the first colour, because ColorStateList uses the first
            // matching state set and the empty set matches any state; setIsCollect and
            // setPraiseInfo toggle the selection.
            marked[i].setTextColor(states);
            marked[i].setCompoundDrawablesWithIntrinsicBounds(pictures[i], 0, 0, 0);
            marked[i].setCompoundDrawablePadding(pad / 3);
        }
        input.setOnClickListener(v -> openInput());
        comment.setOnClickListener(v -> {
            if (listener != null) {
                listener.commentIconListener();
            }
        });
        collect.setOnClickListener(v -> {
            // Collect reaches the listener only when AppNavigator.requireLogin returns true for
            // this context.
            if (listener != null && AppNavigator.requireLogin(getContext())) {
                listener.collectClickListener(isCollect);
            }
        });
        praise.setOnClickListener(v -> {
            if (listener != null) {
                listener.praiseClickListener(isPraise);
            }
        });
        share.setOnClickListener(v -> {
            if (listener != null) {
                listener.share();
            }
        });
    }

    /**
     * Adds the new item to the bar at once, so call order sets its position. A positive weight
     * gets width 0 so that LinearLayout shares out the leftover space; weight 0 wraps the content.
     */
    private TextView item(Context context, int textRes, float weight) {
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * Each call builds a new dialog with a fresh EditText, so text that was cancelled is not kept.
     * With commentNeedLogin set and no login, it returns without opening any dialog.
     */
    private void openInput() {
        if (commentNeedLogin && AppNavigator.isNotLoggedIn()) {
            return;
        }
        EditText editText = new EditText(getContext());
        editText.setHint(TextUtils.isEmpty(replyName) ? getContext().getString(R.string.say_something)
                : getContext().getString(R.string.community_reply_to, replyName));
        new AlertDialog.Builder(getContext())
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.string_comment, (dialog, which) -> {
                    // Trimmed, so input made only of spaces counts as empty and is dropped; the
                    // dialog closes either way.
                    String content = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(content) && listener != null) {
                        listener.addCommentListener(content);
                    }
                })
                .show();
    }

    /** The commenter that a new comment answers; the input names them. */
    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setBottomClickListener(BottomBarListener listener) {
        this.listener = listener;
    }

    public void setCommentNeedLogin(boolean needLogin) {
        this.commentNeedLogin = needLogin;
    }

    public void showShare(boolean show) {
        share.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCollect(boolean show) {
        collect.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        // Only 1 counts as collected; 0 or any other value gives the uncollected label and colour.
        collect.setSelected(isCollect == 1);
        collect.setText(isCollect == 1 ? R.string.collected : R.string.collect);
    }

    /**
     * openPraise 0 removes the item from the row and any other value shows it. A count of 0 or
     * less shows the praise label instead of a number, e.g. (0, 1, 1) shows the label in the
     * selected colour.
     */
    public void setPraiseInfo(int count, int isPraise, int openPraise) {
        this.isPraise = isPraise;
        praise.setVisibility(openPraise == 0 ? GONE : VISIBLE);
        praise.setSelected(isPraise == 1);
        praise.setText(count > 0 ? String.valueOf(count) : getContext().getString(R.string.praise));
    }

    public void updatePraise(int count, int isPraise, int openPraise) {
        setPraiseInfo(count, isPraise, openPraise);
    }

    public void setCommentNum(int count) {
        commentCount = count;
        // In any state but 0 the new count is stored but not shown, so the label set by state 1
        // survives count updates.
        if (commentState == 0) {
            comment.setText(count > 0 ? String.valueOf(count) : getContext().getString(R.string.string_comment));
        }
    }

    /** state 0: the text is shown and the icon gives the comment count; 1: the comments are shown. */
    public void setCommentState(int state, int count) {
        commentState = state;
        commentCount = count;
        // A state other than 0 or 1 is stored but leaves the text as it was, because setCommentNum
        // writes the text only in state 0.
        if (state == 1) {
            comment.setText(R.string.audio_detail_original);
        } else {
            setCommentNum(count);
        }
    }

    public void updateScrollState(int state, int count) {
        setCommentState(state, count);
    }

    public int getCommentState() {
        return commentState;
    }

    /** The comment part: hidden when the content is shielded (1) or closes comments (0). */
    public void setCommentInfo(int count, boolean isLink, int isShield, int isComment) {
        // Comments are open only when isShield is not 1 and isComment is not 0, e.g. isShield 0
        // with isComment 2 is open. The input becomes INVISIBLE rather than GONE, so it keeps its
        // weighted space. Link content hides the comment item even when comments are open.
        boolean open = isShield != 1 && isComment != 0;
        input.setVisibility(open ? VISIBLE : INVISIBLE);
        comment.setVisibility(open && !isLink ? VISIBLE : GONE);
        setCommentNum(count);
    }

    /**
     * initCommentBar, configure and setBarState only pass their arguments on to setCommentInfo.
     */
    public void initCommentBar(int count, boolean isLink, int isShield, int isComment) {
        setCommentInfo(count, isLink, isShield, isComment);
    }

    public void configure(int count, boolean isLink, int isShield, int isComment) {
        setCommentInfo(count, isLink, isShield, isComment);
    }

    public void setBarState(int count, boolean isLink, int isShield, int isComment) {
        setCommentInfo(count, isLink, isShield, isComment);
    }
}
