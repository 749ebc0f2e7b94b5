/*
 * Folds the text by hand. It measures the text with StaticLayout at the width from initWidth and
 * cuts it so the ellipsis and open suffix fit within foldLines lines. Each suffix is a
 * ClickableSpan that flips opened and renders again. setMaxLines stores the fold count instead of
 * limiting the view. Give a width before setOriginalText: render measures at once, and while the
 * width is 0 or less it shows the whole text.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that is cut to maxLines with an open suffix at its end; tapping the suffix shows the
 * whole text followed by the close suffix, which folds it again. With setIsOtherClick, a tap
 * elsewhere on the text goes to the OnOtherClickListener.
 */
public class EndTextView extends AppCompatTextView {
    public interface OnOtherClickListener {
        void onOtherClick();
    }

    private CharSequence originalText = "";
    private String openSuffix = " 展开";
    private String closeSuffix = " 收起";
    private int openSuffixColor = Color.parseColor("#FF4385F4");
    /**
     * Outer width in pixels; render subtracts the padding. It stays 0 until initWidth sets it, and
     * 0 turns folding off.
     */
    private int textWidth;
    /**
     * Lines kept while folded; Integer.MAX_VALUE means no folding, since no text has more lines
     * than that.
     */
    private int foldLines;
    private boolean foldLinesSet;
    private boolean opened;
    private boolean isOtherClick;
    /**
     * Set by a suffix span's onClick, so that performClick can tell that tap from a tap elsewhere.
     */
    private boolean suffixClicked;
    private OnOtherClickListener otherClickListener;

    public EndTextView(Context context) {
        super(context);
        // super may call the overridden setMaxLines while it constructs. foldLines and
        // foldLinesSet have no initializers, so a value set then is kept, and folding defaults to
        // unlimited only when none was set.
        if (!foldLinesSet) foldLines = Integer.MAX_VALUE;
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!foldLinesSet) foldLines = Integer.MAX_VALUE;
    }

    public EndTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!foldLinesSet) foldLines = Integer.MAX_VALUE;
    }

    public void initWidth(int width) {
        textWidth = width;
    }

    public void setTextWidth(int width) {
        initWidth(width);
    }

    /**
     * Keeps the view itself unlimited so that only render folds. A new count takes effect at the
     * next render, not at once.
     */
    @Override
    public void setMaxLines(int maxLines) {
        foldLines = maxLines;
        foldLinesSet = true;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setOpenSuffix(String suffix) {
        openSuffix = suffix;
    }

    public void setCloseSuffix(String suffix) {
        closeSuffix = suffix;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setIsOtherClick(boolean isOtherClick) {
        this.isOtherClick = isOtherClick;
    }

    public void setOtherClick(OnOtherClickListener listener) {
        otherClickListener = listener;
    }

    public void setOriginalText(CharSequence text) {
        // Null becomes empty text, and each new text starts folded.
        originalText = text == null ? "" : text;
        opened = false;
        render();
    }

    private void render() {
        // Measuring width, e.g. 1080 with 32px padding on each side gives 1016.
        int width = textWidth - getPaddingLeft() - getPaddingRight();
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (opened) {
            shown.append(originalText);
            appendSuffix(shown, closeSuffix, false);
        } else if (width <= 0 || lines(originalText, width).getLineCount() <= foldLines) {
            shown.append(originalText);
        } else {
            StaticLayout layout = lines(originalText, width);
            // Index just past the last character kept, e.g. the end of line index 2 when foldLines
            // is 3.
            int end = layout.getLineEnd(foldLines - 1);
            String tail = "…" + openSuffix;
            // Characters come off the last shown line until it holds the ellipsis and suffix.
            while (end > 0 && lines(originalText.subSequence(0, end) + tail, width).getLineCount() > foldLines) {
                // E.g. if line three ends at 120 and the text up to 120 plus the tail wraps to a
                // fourth line, 119, 118 and so on are tried until it fits in three lines, stopping
                // at 0 at most.
                end--;
            }
            // The ellipsis and suffix appended here match the tail measured above, so the shown
            // text keeps the measured line count.
            shown.append(originalText.subSequence(0, end)).append("…");
            appendSuffix(shown, openSuffix, true);
        }
        // LinkMovementMethod delivers taps to the ClickableSpan; without it the suffix would not
        // respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(shown);
    }

    private void appendSuffix(SpannableStringBuilder text, String suffix, boolean open) {
        // With a null or empty suffix nothing is appended, which leaves no tap target for leaving
        // that state.
        if (suffix == null || suffix.isEmpty()) return;
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                suffixClicked = true;
                // open is true for the open suffix and false for the close suffix, so each tap
                // switches to the other state.
                opened = open;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Both suffixes are drawn in openSuffixColor, without an underline.
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Measures with the view's own paint so the line breaks match what is drawn. API 23 and up use
     * the builder; older versions use the constructor with normal alignment, no extra spacing and
     * no padding.
     */
    private StaticLayout lines(CharSequence text, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
        }
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @Override
    public boolean performClick() {
        // A tap on a suffix is handled by its span; any other tap goes to the other-click listener.
        if (suffixClicked) {
            suffixClicked = false;
            return true;
        }
        // Used only when setIsOtherClick(true) was called and a listener is set; otherwise the
        // normal click handling runs.
        if (isOtherClick && otherClickListener != null) {
            otherClickListener.onOtherClick();
            return true;
        }
        return super.performClick();
    }
}
