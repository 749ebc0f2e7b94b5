/*
 * Turns a "w:h" text into a width-to-height factor and uses it to size a view in one of two ways.
 * fitToColumns works from the screen width before layout, while fitHeight waits for the view's own
 * measured width; both end in setSize, which writes the size into the view's layout params.
 * getDefaultImage sorts a ratio into one of six placeholder drawables, and loadImage and
 * clearImage start and cancel Glide loads. The single instance holds no state, so each result
 * depends only on the arguments and the display.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;

/**
 * Sizes list images to the site's aspect ratios and loads them. A ratio is "width:height"; a view
 * laid out in `count` columns across the screen less `marginDp` gets width (screen - margin) /
 * count and the height that the ratio gives. The many method names are the callers' own.
 */
public final class ImageLoadHelper {

    /**
     * One shared instance; the class has no other fields, so nothing carries over between calls.
     */
    private static final ImageLoadHelper INSTANCE = new ImageLoadHelper();

    private ImageLoadHelper() {
    }

    public static ImageLoadHelper getInstance() {
        return INSTANCE;
    }

    /** width / height of "w:h"; 16:9 when it cannot be read. */
    public static float parseRatio(String ratio) {
        // Null, a text with no colon ("16" gives one part) or a non-number all throw a
        // RuntimeException and end at the default; "0:9" or a negative side skips the return and
        // ends there too. Only the first two parts are read, so "16:9:2" gives 16/9.
        try {
            String[] parts = ratio.split(":");
            float w = Float.parseFloat(parts[0].trim());
            float h = Float.parseFloat(parts[1].trim());
            if (w > 0 && h > 0) {
                return w / h;
            }
        } catch (RuntimeException ignored) {
            // falls through to the default
        }
        return 16f / 9f;
    }

    public void fitToColumns(Context context, View view, int count, String ratio, float marginDp) {
        if (view == null) {
            return;
        }
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        // dp to pixels, rounded to nearest: 30 dp at density 3 is 90.5, kept as 90.
        int margin = (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5f);
        // A count of zero or less counts as one column. Example: a 1080 px screen less 90 px, in 3
        // columns, gives 990 / 3 = 330 px.
        int width = (screen - margin) / Math.max(count, 1);
        // The height truncates: 330 / (16/9) = 185.6 becomes 185 px for "16:9".
        setSize(view, width, (int) (width / parseRatio(ratio)));
    }

    /** Keeps the view's width and sets the height that the ratio gives, once the width is known. */
    public void fitHeight(View view, String ratio) {
        if (view == null) {
            return;
        }
        // Posting defers the read until the view has been laid out; a width still 0 then leaves
        // the size as it was, with no second try.
        view.post(() -> {
            int width = view.getWidth();
            if (width > 0) {
                setSize(view, width, (int) (width / parseRatio(ratio)));
            }
        });
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view without layout params gets plain ones; otherwise only width and height change,
        // keeping margins and other fields of a subclass.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        // Setting the params again is what requests a new layout; changing the fields alone would
        // not.
        view.setLayoutParams(lp);
    }

    public void loadRatioImage(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void loadImageWithRatio(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setImageRatio(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    /** For callers that give the margin as a whole number of dp. */
    public void setImageRatio(Context context, View view, int count, String ratio, int marginDp) {
        // The int margin widens to float, so 12 and 12f give the same size.
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setViewRatio(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setVideoRatio(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setViewSize(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    /** For callers that give the margin as a whole number of dp. */
    public void setViewSize(Context context, View view, int count, String ratio, int marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setRatioSize(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setViewLayoutParams(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setImageLayoutParams(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void resizeView(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void resizeImage(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void resizeImageView(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void fitViewToRatio(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void fitImageToRatio(Context context, View view, int count, String ratio, float marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    /** For callers that give the margin as a whole number of dp. */
    public void fitImageToRatio(Context context, View view, int count, String ratio, int marginDp) {
        fitToColumns(context, view, count, ratio, marginDp);
    }

    public void setRatio(Context context, View view, String ratio) {
        fitHeight(view, ratio);
    }

    public void applyRatio(Context context, View view, String ratio) {
        fitHeight(view, ratio);
    }

    public void setViewRatio(Context context, View view, String ratio) {
        fitHeight(view, ratio);
    }

    /** A list item's picture area: 16:9 at the width it has. */
    public void adjustImageLayout(Context context, View view, int listPattern) {
        fitHeight(view, "16:9");
    }

    public void loadImageByType(Context context, ImageView view, int listPattern) {
        fitHeight(view, "16:9");
    }

    /** The grey placeholder of a ratio. */
    public int getDefaultImage(String ratio) {
        // Empty or null text skips parsing and counts as 16:9; an unreadable one also ends as 16:9
        // through parseRatio.
        float r = TextUtils.isEmpty(ratio) ? 16f / 9f : parseRatio(ratio);
        // Each bucket takes the ratios below its bound: "3:2" is 1.5, under 1.6, so it gets the
        // 4:3 placeholder, and "21:9" is about 2.33, so it gets 2:1.
        if (r < 0.8f) {
            return R.drawable.vc_default_image_9_16;
        } else if (r < 1.2f) {
            return R.drawable.vc_default_image_1_1;
        } else if (r < 1.6f) {
            return R.drawable.vc_default_image_4_3;
        } else if (r < 1.9f) {
            return R.drawable.vc_default_image_16_9;
        } else if (r < 2.5f) {
            return R.drawable.vc_default_image_2_1;
        }
        // Ratios of 2.5 and over, such as 3:1, get the widest placeholder.
        return R.drawable.vc_default_image_4_1;
    }

    public int getRatioStyle(String ratio) {
        return getDefaultImage(ratio);
    }

    public void loadImage(Context context, ImageView view, String url) {
        // The square placeholder shows while loading whatever the picture's shape; Glide replaces
        // any earlier load into the same view.
        Glide.with(context).load(url).placeholder(R.drawable.vc_default_image_1_1).into(view);
    }

    public void load(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public void clearImage(Context context, ImageView view) {
        // Clearing cancels a pending load so it cannot set a picture later; the view is then left
        // blank, with no placeholder.
        Glide.with(context).clear(view);
        view.setImageDrawable(null);
    }
}
