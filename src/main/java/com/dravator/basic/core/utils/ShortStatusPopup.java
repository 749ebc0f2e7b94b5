/*
 * Bottom-anchored popup offering public, submit, delete and cancel actions for one MediaBean. It
 * dims the window the same way as ShortDeletePopup: half alpha from construction, full again on
 * dismissal. Whether the public button shows depends on the logged-in user's media list. The code
 * looks for the entry matching this media's id, then that entry's PAIPAI service, then that
 * service's paipaiExamine rule. Public, submit and delete only call the listener and leave the
 * popup open; cancel dismisses it.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;

import auth.UserSession;

import click.guard.DensityUtils;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class ShortStatusPopup extends PopupWindow implements View.OnClickListener{
    public OnStatusListener listener;
    public Activity activity;
    public MediaBean media;
    public TextView publicButton;
    public TextView submitButton;
    public TextView deleteButton;
    public TextView cancelButton;

    /**
     * media must not be null when the user has media entries, since its id is read for each entry.
     */
    public ShortStatusPopup(final Activity activity, MediaBean media) {
        this.activity = activity;
        this.media = media;
        setFocusable(true);
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_short_status, null);
        publicButton = v.findViewById(R.id.status_public);
        submitButton = v.findViewById(R.id.status_submit);
        deleteButton = v.findViewById(R.id.status_delete);
        cancelButton = v.findViewById(R.id.status_cancel);
        publicButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(v);
        // Screen width less 30 dp, for example 990 px on a 1080 px screen at density 3.
        setWidth(DensityUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });

        // If no entry, service or rule matches, the public button keeps the visibility set in the
        // layout.
        List<MediaIdListBean> list = UserSession.getInstance().getUserInfo().getMediaList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String id = media.getMediaId();
                if (TextUtils.equals(id, list.get(i).getMediaId())) {
                    List<MediaServiceBean> beanList = list.get(i).getServiceList();
                    for (int x = 0; x < beanList.size(); x++) {
                        MediaServiceBean bean = beanList.get(x);
                        if(TextUtils.equals(bean.getCode(), "PAIPAI")) {
                            List<RuleBean> rule = bean.getRule();
                            for(int k = 0; k < rule.size(); k ++) {
                                RuleBean ruleBean = rule.get(k);
                                if(TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                    // Rule value 0 shows the button and any other value hides it;
                                    // a rule value of 1, for example, hides it.
                                    if(ruleBean.getValue() == 0) {
                                        publicButton.setVisibility(View.VISIBLE);
                                    } else {
                                        publicButton.setVisibility(View.GONE);
                                    }
                                    // Leaves only the rule loop; the service and media loops keep
                                    // going, so a later matching entry can override the visibility
                                    // set here.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setListener(OnStatusListener listener) {
        this.listener = listener;
    }

    public void show() {
        View rootView = activity.getWindow().getDecorView();
        showAtLocation(rootView, Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        // Restores full alpha before closing, so the dimming ends even if the dismiss listener
        // does not run.
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.status_public) {
            if (listener != null) {
                listener.onPublic();
            }
        } else if (view.getId() == R.id.status_submit) {
            if (listener != null) {
                listener.onSubmit();
            }
        } else if (view.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDelete();
            }
        } else if (view.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1f);
        }
    }


    public interface OnStatusListener {
        void onDelete();
        void onPublic();
        void onSubmit();
    }
}
