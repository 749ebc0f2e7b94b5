/*
 * Binds one list item's view through chainable setters that find a child view by id and set its
 * image, text, visibility, background, check state or click listener. Every lookup goes through
 * findView, which caches found children in the views map, so each found child is looked up only
 * once per holder. Most image setters pass a numeric type to ImageLoader. loadBackgroundImage
 * instead calls Glide directly, using the blur options built in the constructor. setImage reads
 * the application's round-image flag and roundRadius to decide corner rounding, so setRoundRadius
 * must run before setImage to take effect.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import click.guard.ImageLoader;
import jp.wasabeef.glide.transformations.BlurTransformation;

import advert.FeatureUtil;

public class XYBaseViewHolder extends BaseViewHolderKt {

    /**
     * Taken from the item view. getActivity casts it to FragmentActivity, so that call throws
     * ClassCastException when the view was inflated with another kind of Context.
     */
    public Context context;
    public final View rootView;
    public String tag;
    /**
     * Child views keyed by id. findView fills it lazily.
     */
    public SparseArray<View> views;
    /**
     * Blur options shared by every loadBackgroundImage call on this holder. The blur radius is
     * read from FeatureUtil.getDefaultLimit() once, here in the constructor.
     */
    public RequestOptions requestManager;
    /**
     * Corner radius in dp, not pixels. setImage converts it with SizeUtils.dp2px, so at a density
     * of 2.0 the default 3 becomes 6 px.
     */
    public int roundRadius = 3;

    public XYBaseViewHolder(View view) {
        super(view);
        context = view.getContext();
        rootView = view;
        views = new SparseArray<>();
        requestManager = RequestOptions.bitmapTransform(new BlurTransformation(FeatureUtil.getDefaultLimit()));
    }

    /**
     * The type code goes straight to ImageLoader, and the found view is passed on without a null
     * check.
     */
    public XYBaseViewHolder loadImage(int type, int res, String url) {
        ImageView imageView = findView(res);
        ImageLoader.loadImage(type, context, imageView, url);
        return this;
    }

    /**
     * width is passed as both the width and the height, so the request is square.
     */
    public XYBaseViewHolder loadImageSized(int type, int res, String url, int width) {
        ImageView imageView = findView(res);
        ImageLoader.loadWithPlaceholderAndError(type, context, imageView, url, width, width);
        return this;
    }


    /**
     * Uses the 3:2 default drawable both while the image loads and when the load fails.
     */
    public XYBaseViewHolder setImage(int res, Object logo) {
        return setImage(res, logo, com.dravator.basic.common.R.drawable.vc_default_image_3_2);
    }

    public XYBaseViewHolder setImage(int res, Object logo, @DrawableRes int placeHolder) {
        return setImage(res, logo, placeHolder, placeHolder);
    }

    /**
     * An RCImageView rounds its own corners, so it always loads with type 0 and takes the radius
     * on the view itself, or 0 when rounding is off. A plain ImageView carries the rounding choice
     * in the loader type instead: type 2 when round images are enabled, 0 otherwise.
     */
    public XYBaseViewHolder setImage(int res, Object logo, @DrawableRes int placeHolder, @DrawableRes int error) {
        ImageView imageView = findView(res);
        if (imageView instanceof RCImageView) {
            RCImageView rcImageView = (RCImageView) imageView;
            if (BaseApplication.instance().isRoundImg()) {
                rcImageView.setRadius(SizeUtils.dp2px(roundRadius));
            } else {
                rcImageView.setRadius(0);
            }
            ImageLoader.loadWithPlaceholderAndError(0, context, imageView, logo, placeHolder, error);
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader.loadWithPlaceholderAndError(2, context, imageView, logo, placeHolder, error);
            } else {
                ImageLoader.loadWithPlaceholderAndError(0, context, imageView, logo, placeHolder, error);
            }
        }

        return this;
    }

    /**
     * Uses loader type 3, the same type that loadCircleImage uses.
     */
    public XYBaseViewHolder loadRoundImage(int res, String url) {
        ImageView imageView = findView(res);
        ImageLoader.loadImage(3, context, imageView, url);
        return this;
    }

    public XYBaseViewHolder loadRoundImageSized(int res, String url, int width) {
        ImageView imageView = findView(res);
        ImageLoader.loadWithPlaceholderAndError(3, context, imageView, url, width, width);
        return this;
    }

    /**
     * Same as setImage, but uses the 9:16 default drawable as both placeholder and error image.
     */
    public XYBaseViewHolder setPortraitImage(int imageRes, Object logo) {
        return setImage(imageRes, logo, com.dravator.basic.common.R.drawable.vc_default_image_9_16);
    }

    /**
     * Unlike showImageDrawable, this also forces the view to VISIBLE. Both do nothing when the id
     * is not found.
     */
    public XYBaseViewHolder showImageResource(int id, int resId) {
        ImageView imageView = findView(id);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
        return this;
    }

    public XYBaseViewHolder showImageDrawable(int id, int resId) {
        ImageView imageView = findView(id);
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), resId));
        }
        return this;
    }

    /**
     * Affects only later setImage calls. Images that are already bound keep their radius.
     */
    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Only the first occurrence of keyWord is colored: for content "abcab" with keyWord "ab", only
     * indices 0 to 2 turn red. content must not be null, because the SpannableString is built
     * before any check. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the
     * span and text inserted at its end does not.
     */
    public XYBaseViewHolder highlightText(int id, String content, String keyWord) {
        TextView textView = findView(id);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);// 需要改变的部分字体颜色
        SpannableString spanText = new SpannableString(content);// 需要改变的数据
        if (!TextUtils.isEmpty(keyWord) && content.contains(keyWord)) {
            int start = content.indexOf(keyWord);
            spanText.setSpan(foregroundColorSpan, start, start + keyWord.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanText);
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * String.valueOf turns the spannable into plain text, so existing spans are dropped and only
     * HTML markup in the text takes effect. A null content is rendered as the literal text "null".
     */
    public XYBaseViewHolder setHtmlText(int id, SpannableString content) {
        TextView textView = findView(id);
        textView.setText(Html.fromHtml(String.valueOf(content)));
        return this;
    }

    /**
     * Only strings containing "<font" are parsed as HTML; any other markup is shown literally.
     * Null or empty content clears the text and sets the view to GONE, so it takes no layout
     * space.
     */
    public XYBaseViewHolder setTextOrHide(int id, String content) {
        TextView textView = findView(id);
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("<font")) {
                textView.setText(Html.fromHtml(content));
            } else {
                textView.setText(content);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(content);
            textView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public XYBaseViewHolder setTextColor(int id, int color) {
        TextView textView = findView(id);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * visible must be a View visibility constant. An id that is not found is ignored.
     */
    public XYBaseViewHolder setViewVisibility(int id, int visible) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(visible);
        }
        return this;
    }

    /** Sets the overlay icons that every cover shares, the play and the audio icon, to one visibility. */
    public XYBaseViewHolder setCommonVisibility(int visible) {
        setViewVisibility(R.id.iv_play, visible);
        return setViewVisibility(R.id.iv_audio, visible);
    }

    /**
     * false maps to GONE, not INVISIBLE, so the hidden view collapses in the layout.
     */
    public XYBaseViewHolder setVisible(int id, boolean visible) {
        setViewVisibility(id, visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public XYBaseViewHolder setViewVisible(int id, boolean visible) {
        return setVisible(id, visible);
    }

    /**
     * The cast is unchecked: the caller's T decides the type, so asking for the wrong view class
     * fails with ClassCastException at the call site. A null lookup result is also stored, but
     * because get then returns null, the next call searches the view tree again.
     */
    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) context;
    }

    public Button getButton(int id) {
        return getView(id);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Sends the base class's lookups through the same cache.
     */
    @Override
    public <T extends View> T getView(int id) {
        return findView(id);
    }

    public EditText getEditText(int id) {
        return getView(id);
    }

    public FrameLayout getFrameLayout(int id) {
        return getView(id);
    }

    public ImageButton getImageButton(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public String getTag() {
        return tag;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public View getItemView() {
        return rootView;
    }

    public XYVideoPlayer getVideoPlayer(int id) {
        return getView(com.dravator.basic.common.R.id.video_view);
    }

    public void limitTwoLines(TextView textView) {
        textView.setMaxLines(2);
    }

    public XYBaseViewHolder setViewBackgroundColor(int res, int color) {
        View view = findView(res);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * The drawable resource is resolved through ContextCompat with the view's context.
     * setBackgroundResource instead lets the view resolve the resource itself.
     */
    public XYBaseViewHolder setViewBackgroundDrawable(int res, int background) {
        View view = findView(res);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), background));
        return this;
    }

    @Override
    public XYBaseViewHolder setBackgroundResource(int res, int background) {
        View view = findView(res);
        view.setBackgroundResource(background);
        return this;
    }

    public XYBaseViewHolder setChecked2(int checkBoxId, boolean checked) {
        CheckBox checkBox = findView(checkBoxId);
        checkBox.setChecked(checked);
        return this;
    }

    public XYBaseViewHolder setCheckBoxText(int layoutId, String text) {
        CheckBox checkBox = findView(layoutId);
        checkBox.setText(text);
        return this;
    }

    public XYBaseViewHolder setOnClickListener2(int id, View.OnClickListener onClickListener) {
        View view = findView(id);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The bounds must be set, because setCompoundDrawables draws nothing for a drawable whose
     * bounds are empty. The drawable's minimum width and height are used as its size.
     */
    public XYBaseViewHolder setTextWithDrawable(int id, int drawableId, int stringId) {
        TextView textView = getTextView(id);
        textView.setText(context.getResources().getString(stringId));
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * A null or empty url skips the loader and shows the replacement drawable directly. Otherwise
     * the same drawable serves as the placeholder while loading.
     */
    public XYBaseViewHolder loadCircleImage(int res, String url) {
        ImageView imageView = findView(res);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadWithPlaceholder(3, context, imageView, url, com.dravator.basic.common.R.drawable.ic_circle_replace);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, com.dravator.basic.common.R.drawable.ic_circle_replace));
        }
        return this;
    }

    /**
     * The loaded drawable is placed as the view's background, not its image, and this happens
     * inside the listener. Because the listener returns false, Glide still delivers the result to
     * the SimpleTarget, whose handler is empty, so the image content itself is never set. On
     * failure, the 16:9 default drawable becomes the background.
     */
    public XYBaseViewHolder loadBackgroundImage(int res, String url) {
        ImageView imageView = findView(res);
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestManager)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setBackground(resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
                        imageView.setBackgroundResource(com.dravator.basic.common.R.drawable.vc_default_image_16_9);
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    }
                });
        return this;
    }

}
