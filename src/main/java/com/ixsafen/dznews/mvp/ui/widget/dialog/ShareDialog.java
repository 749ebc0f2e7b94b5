/*
 * Shows a bottom sheet of share targets in a four-column grid and sends a topic, memo, link and
 * image link to the chosen platform through BaseShareUtil. The constructor builds the window and
 * finds the grid and the cancel button. initData must then store the content, create the share
 * helper and fill the grid; share can only run after that. Tapping a grid entry maps its type code
 * to a Umeng platform, or copies the link for the copy entry, and then closes the dialog. The
 * cancel button only closes it.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Type codes carried by each OperationBean. The grid's click handler maps them to platforms,
     * so each code must stay distinct.
     */
    private static final int WEIXIN_SHARE = 1;               //微信好友
    private static final int WEIXIN_CIRCLE_SHARE = 2;        //朋友圈
    private static final int TENCENT_QQ = 3;                 //qq
    private static final int TENCENT_QZON = 4;               //qq空间
    private static final int MSN = 5;                        //MSN
    private static final int COPY = 6;                       //复制文本
    private static final int SINA = 7;                       //新浪


    /**
     * Null until initData creates it, so share must not be called before initData has run.
     */
    public BaseShareUtil baseShareUtil;
    /**
     * Share content set by initData and passed unchanged to shareCustom. shareUrl is also what the
     * copy entry puts on the clipboard.
     */
    private String topic;
    private String memo;
    private String shareUrl;
    private String imgUrl;
    private RecyclerView recyclerView;
    private Button btnCancel;
    /**
     * Backing list handed to the grid adapter. It is rebuilt on each initData call.
     */
    private List<OperationBean> operationBeanList = new ArrayList<>();
    /**
     * Kept for string, drawable and clipboard lookups, and for the Activity cast in initData.
     */
    private Context context;

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Uses the app's default dialog style.
     */
    public ShareDialog(Context _context){
        this(_context, R.style.user_default_dialog);
    }

    private void initView() {
        Window window = getWindow();
        // Pins the dialog to the bottom of the screen. With zero decor padding and MATCH_PARENT
        // width it spans the full screen width, and WRAP_CONTENT height makes it only as tall as
        // the grid and the cancel button.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The content must be set before the lookups below, or findViewById finds nothing.
        window.setContentView(R.layout.share_dialog_layout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        btnCancel = (Button) window.findViewById(R.id.btnCancel);
        // Only the cancel button uses this dialog as its click listener; grid entries get their
        // own listeners in the adapter.
        btnCancel.setOnClickListener(this);
    }

    public void initData(BaseShareUtil.IShareCallBack callBack, String topic, String memo, String shareUrl, String imgUrl) {
        this.topic = topic;
        this.memo = memo;
        this.shareUrl = shareUrl;
        this.imgUrl = imgUrl;
        // The context must be an Activity or this cast throws. baseShareUtil belongs to this
        // dialog, so each dialog shares through its own helper and callback.
        baseShareUtil = new BaseShareUtil((Activity) context, callBack);
        // Clearing first keeps a second initData call from duplicating every entry.
        operationBeanList.clear();
        // Each platform group is added only when its string check passes. The message and copy
        // entries below are always added, so they always end the grid.
        if (!TextUtils.isEmpty("WECHAT_APP_ID"))  //微信分享开关
        {
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin), R.mipmap.share_weixin, WEIXIN_SHARE));
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin_cricle), R.mipmap.share_circle, WEIXIN_CIRCLE_SHARE));
        }

        if (!TextUtils.isEmpty("")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qq), R.mipmap.share_jw_qq, TENCENT_QQ));
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qzone), R.mipmap.share_qzone, TENCENT_QZON));
        }

        if (!TextUtils.isEmpty("SINA_WEIBO_APP_ID")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.sina), R.mipmap.share_sina, SINA));
        }

        operationBeanList.add(new OperationBean(context.getString(R.string.msn), R.mipmap.share_msn, MSN));
        operationBeanList.add(new OperationBean(context.getString(R.string.copy), R.mipmap.share_copy, COPY));
        // Four columns, so six entries give one row of four and one row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(new GridViewAdapter(operationBeanList));
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here; any other id does nothing.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * Delegates to the helper with the stored content, so initData must have run first.
     */
    public void share(SHARE_MEDIA share_media) {
        baseShareUtil.shareCustom(topic, memo, shareUrl, imgUrl, share_media);
    }

    /**
     * An inner class, so its click handlers can reach the dialog's context, content, share and
     * dismiss.
     */
    public class GridViewAdapter extends BaseQuickAdapter<OperationBean, BaseViewHolder> {

        public GridViewAdapter(@Nullable List<OperationBean> data) {
            // Every entry uses the same item layout, and the data list is the dialog's
            // operationBeanList.
            super(R.layout.item_grid_live_operation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OperationBean item) {
            TextView textView = helper.getView(R.id.textView);
            final OperationBean data = item;

            if (data != null) {
                textView.setText(data.title);

                // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon's
                // minimum size is set first. The icon is placed above the title.
                Drawable dwTop = context.getResources().getDrawable(item.iconResId);
                dwTop.setBounds(0, 0, dwTop.getMinimumWidth(), dwTop.getMinimumHeight());
                textView.setCompoundDrawables(null, dwTop, null, null);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Maps the type code to a Umeng platform. The copy entry instead puts
                        // shareUrl on the clipboard and shows a short toast. Every branch, and any
                        // unmatched code, ends in dismiss.
                        if (item.type == WEIXIN_SHARE) {
                            share(SHARE_MEDIA.WEIXIN);
                        } else if (item.type == SINA) {
                            share(SHARE_MEDIA.SINA);
                        } else if (item.type == WEIXIN_CIRCLE_SHARE) {
                            share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else if (item.type == TENCENT_QQ) {
                            share(SHARE_MEDIA.QQ);
                        } else if (item.type == TENCENT_QZON) {
                            share(SHARE_MEDIA.QZONE);
                        } else if (item.type == MSN) {
                            share(SHARE_MEDIA.SMS);
                        } else if (item.type == COPY) {
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(shareUrl);
                            DZToastUtil.showShort("复制成功");
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * One grid entry: label text, mipmap icon id and one of the type codes above.
     */
    class OperationBean {
        String title;
        int iconResId;
        int type;

        public OperationBean(String title, int icon, int type) {
            this.title = title;
            this.iconResId = icon;
            this.type = type;
        }
    }
}
