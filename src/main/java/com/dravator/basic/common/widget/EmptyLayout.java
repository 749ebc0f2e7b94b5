/*
 * Switches one view between a loading spinner, a picture with text for error or empty, and gone.
 * The type number passed to setErrorType drives the switch, and the alias methods all forward to
 * it. The current type kept in errorType gates both taps and later message changes. A tap reaches
 * the outside listener only in the error or empty states. A new empty message shows at once only
 * while an empty state is up.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.common.R;

/**
 * The state of a list page in place of its content: loading, a network error that a tap retries,
 * or an empty result with its message and picture; hidden once content has loaded.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    /** The site's empty-page style from the app theme, set once the main screen starts. */
    public static int emptyType;

    private final ImageView image;
    private final ProgressBar progress;
    private final TextView text;
    private OnClickListener listener;
    /**
     * Starts as loading, so taps are ignored until another type is set.
     */
    private int errorType = NETWORK_LOADING;
    private String noDataContent;
    private int noDataDrawable = R.drawable.core_empty_placeholder;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_empty_layout, this, true);
        image = findViewById(R.id.img_empty);
        progress = findViewById(R.id.progress_empty);
        text = findViewById(R.id.tv_empty);
        // The layout keeps this filtering listener and forwards to the one given to
        // setOnLayoutClickListener. Calling setOnClickListener directly would replace the filter.
        setOnClickListener(v -> {
            if (errorType != NETWORK_LOADING && errorType != HIDE_LAYOUT && listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public ImageView getImg() {
        return image;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int type) {
        setErrorType(type, null);
    }

    /** 1 network error, 2 loading, 4 hidden; any other type is an empty result. */
    public void setErrorType(int type, String message) {
        // The type is stored before the early return for HIDE_LAYOUT, so the click filter and
        // setNoDataContent also see the hidden state.
        errorType = type;
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The spinner and the picture take turns, and only one of them is visible at a time.
        boolean loading = type == NETWORK_LOADING;
        progress.setVisibility(loading ? VISIBLE : GONE);
        image.setVisibility(loading ? GONE : VISIBLE);
        if (loading) {
            text.setText(R.string.core_loading);
        } else if (type == NETWORK_ERROR) {
            image.setImageResource(R.drawable.core_empty_placeholder);
            text.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.core_no_network) : message);
        } else {
            // Types 3 and 5, and any unknown number, land here. The text falls back from the
            // passed message to noDataContent, then to the stock no-data string. For example,
            // setErrorType(NODATA, null) after setNoDataContent("x") shows x.
            image.setImageResource(noDataDrawable);
            text.setText(!TextUtils.isEmpty(message) ? message
                    : !TextUtils.isEmpty(noDataContent) ? noDataContent : getContext().getString(R.string.core_no_data));
        }
    }

    public void setErrorTypeAndText(int type, String message) {
        setErrorType(type, message);
    }

    public void setErrorTypeWithText(int type, String message) {
        setErrorType(type, message);
    }

    public void setErrorTypeWithMessage(int type, String message) {
        setErrorType(type, message);
    }

    public void showErrorType(int type, String message) {
        setErrorType(type, message);
    }

    public void setErrorMessage(int type, String message) {
        setErrorType(type, message);
    }

    public void setEmptyMessage(int type, String message) {
        setErrorType(type, message);
    }

    /** The message of the empty state from now on. */
    public void setErrorMessage(String message) {
        setNoDataContent(message);
    }

    public void setNoDataContent(String content) {
        noDataContent = content;
        // In the loading, error or hidden state only the stored content changes. It appears the
        // next time an empty state is set.
        if (errorType != NETWORK_ERROR && errorType != NETWORK_LOADING && errorType != HIDE_LAYOUT) {
            text.setText(content);
        }
    }

    public void setDrawableNoData(int drawableRes) {
        noDataDrawable = drawableRes;
    }

    public void showEmpty() {
        setErrorType(NODATA);
    }

    /** The empty state with a message; the number is a picture when it names a resource, else a type. */
    public void showEmpty(int typeOrDrawable, String message) {
        // Resource ids carry a package byte in their top eight bits, so a non-zero top byte means
        // a drawable. For example, 0x7F080001 >>> 24 is 0x7F, while the type constants 1 to 5 give
        // 0.
        if ((typeOrDrawable >>> 24) != 0) {
            setDrawableNoData(typeOrDrawable);
            setErrorType(NODATA, message);
        } else {
            setErrorType(typeOrDrawable, message);
        }
    }

    /**
     * Only makes the view visible; the type and the texts stay as they were.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setErrorType(HIDE_LAYOUT);
    }

    public void showSuccess() {
        hide();
    }
}
