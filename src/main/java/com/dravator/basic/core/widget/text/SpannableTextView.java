/*
 * TextView for text led by an image. appendImage and appendImageSized replace the content with two
 * spaces, put a CenteredImageSpan on the first, and then append the text. onDraw cuts any text
 * longer than the max lines after the last visible line and ends it with "...", reusing textBuffer
 * for the shortened copy.
 */
package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import span.CenteredImageSpan;

/**
 * 文本内容带图片时使用
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reused on every truncation to hold the shortened text passed to setText.
     */
    public SpannableStringBuilder textBuffer;

    /**
     * 超过最大行数时截断文本，并以 "..." 结尾
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (layout != null && layout.getLineCount() >= getMaxLines()) {
            // This is the offset just past the last visible character of the last allowed line.
            int refLineEnd = layout.getLineVisibleEnd(getMaxLines() - 1);
            if (text.length() > refLineEnd) {
                if (textBuffer == null) {
                    textBuffer = new SpannableStringBuilder();
                } else {
                    textBuffer.clear();
                }
                // With maxLines 2 and refLineEnd 40, this keeps characters 0 to 38 (39 characters)
                // and then adds "...". Appending a subSequence of a Spanned keeps its spans, so a
                // leading image survives the cut.
                textBuffer.append(text.subSequence(0, refLineEnd - 1)).append("...");
                setText(textBuffer);
            }
        }
        super.onDraw(canvas);

    }

    /**
     * 在文本前插入图片，图片使用其固有尺寸
     *
     * @param text
     * @param drawable 插在文本前的图片
     */
    public void appendImage(CharSequence text, @NonNull Drawable drawable) {
        appendImageSized(text, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public void appendImageSized(CharSequence text, @NonNull Drawable drawable, int width, int height) {
        // The bounds set the drawn size; appendImage passes the drawable's intrinsic width and
        // height.
        drawable.setBounds(0, 0, width, height);
        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, 2);
        // The image covers character 0, and the second space separates it from the text.
        SpannableString ss = new SpannableString("  ");
        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        setGravity(Gravity.CENTER_VERTICAL);
        // Clears old content so that repeated calls replace the image and text instead of stacking
        // them.
        setText("");
        append(ss);
        append(text);
    }
}
