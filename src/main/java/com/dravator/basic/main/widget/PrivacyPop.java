/*
 * Consent popup for the service agreement and the privacy policy. The constructor inflates the
 * layout and wires the confirm and cancel buttons to the listener. It turns the two document names
 * inside the content text into clickable spans. It also probes two addresses in the background to
 * decide which address each link opens. Confirm and cancel only call the listener and do not
 * dismiss. showWithDimmedWindow() and dismissAndRestoreAlpha() pair showing and hiding with
 * dimming and restoring the host window.
 */
package com.dravator.basic.main.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.news.comment.TextLinkSpan;

import click.guard.ClickGuard;

import com.dravator.basic.core.utils.UrlChecker;
import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPop extends BasePopupWindow {
    public TextView titleView;
    public TextView contentView;
    public PrivacyActionListener listener;
    public String agreementUrl;
    public String privacyUrl;

    public PrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createContentView());
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        findViewById(R.id.btn_ok).setOnClickListener(this::onConfirmClick);
        TextView btnCancel = findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(this::onCancelClick);

        // 初始化标题和内容
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        //内容处理
        String content = context.getString(R.string.splash_privacy_content,context.getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(content);
        String agreement = "用户服务协议";
        String privacy = "隐私政策";
        // Each index points one character before the name, at the opening bracket. For the
        // 6-character agreement name the span runs 8 characters from there (bracket, 6 characters,
        // bracket); for the 4-character privacy name it runs 6. The string resource must contain
        // both names, because a missing one gives an index of -2 and setSpan() throws.
        int indexAgreement = content.lastIndexOf(agreement)-1;
        int indexPrivacy = content.lastIndexOf(privacy)-1;
        TextLinkSpan tls1 = new TextLinkSpan(context, this::onAgreementClick);
        TextLinkSpan tls2 = new TextLinkSpan(context, this::onPrivacyClick);
        // 链接范围包含名称两侧的书名号
        spannableString.setSpan(tls1, indexAgreement, indexAgreement+8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tls2, indexPrivacy, indexPrivacy+6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without LinkMovementMethod the spans would not receive taps; the zero highlight colour
        // keeps a tapped link from showing a highlight.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(0);
        //检查url访问情况，使用相应的地址打开
        UrlChecker.checkUrlAsync("https://app.newsportal.example/html/agreement.html",this::updateAgreementUrl);
        UrlChecker.checkUrlAsync("https://app.newsportal.example/html/privacyStatement.html",this::updatePrivacyUrl);
    }

    public View createContentView() {
        return createPopupById(R.layout.pop_privacy);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }


    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onAgreementClick(View view) {
        // Drops a tap that ClickGuard reports as coming too soon after a previous one.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(agreementUrl)) {
            return;
        }
        openUrl(agreementUrl);
    }

    private void onPrivacyClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(privacyUrl)) {
            return;
        }
        openUrl(privacyUrl);
    }

    /**
     * A successful probe keeps the probed address; otherwise the link falls back to the alternate
     * site address with its site query parameter.
     */
    private void updateAgreementUrl(boolean success){
        if(success){
            agreementUrl = "https://app.newsportal.example/html/agreement.html";
        }else {
            agreementUrl = "https://www.newsportal.example/html/agreement.html?siteId=YOUR_SITE_ID";
        }
    }

    private void updatePrivacyUrl(boolean success){
        if(success){
            privacyUrl = "https://app.newsportal.example/html/privacyStatement.html";
        }else {
            privacyUrl = "https://www.newsportal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
        }
    }

    /**
     * 显示PopupWindow并将窗口背景设为半透明
     */
    public void showWithDimmedWindow(Activity activity) {
        super.showPopupWindow();
        // 设置半透明背景
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window, and only dismissAndRestoreAlpha() sets
        // it back to 1.0, so dismissing the popup any other way leaves the window dimmed.
        lp.alpha = 0.6f; // 0.0~1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 隐藏PopupWindow并恢复窗口背景
     */
    public void dismissAndRestoreAlpha(Activity activity) {
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f; // 恢复不透明
        activity.getWindow().setAttributes(lp);
    }

    public final void openUrl(String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setListener(PrivacyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Neither callback is followed by a dismissal here, so implementations decide when to close
     * the popup.
     */
    public interface PrivacyActionListener {
        void onConfirm();

        void onCancel();
    }
}
