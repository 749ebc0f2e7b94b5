/*
 * Connects LoginByPhoneActivity's fields to views in its layout and sends clicks on thirteen views
 * to target.onViewClicked. The constructor looks up each required id under the source view, casts
 * it, and assigns it to the activity field. For clickable views it also keeps the View in a field
 * of its own, so that unbind can later detach the listener. unbind is the counterpart of the
 * constructor: it nulls the activity's view fields and removes every listener it added. It may run
 * only once per binding, and a second call throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is set to null at the start of unbind, and that null is how a
     * repeated unbind is detected.
     */
    public LoginByPhoneActivity target;
    /**
     * Each of these fields holds a clickable view so unbind can clear its listener. Two of them,
     * flSelectedView and rlContainerView, have no matching activity field.
     */
    public View rightBtnView;
    public View btnLoginView;
    public View tvRegisterView;
    public View tvOneLoginView;
    public View mTvTermView;
    public View mTvPrivacyView;
    public View tvFindPwdView;
    public View llPassCheckView;
    public View ivWechatView;
    public View ivQQView;
    public View ivWeiboView;
    public View flSelectedView;
    public View rlContainerView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's window can be
     * found.
     */
    @UiThread
    public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses ButterKnife's findRequiredView, which throws if the id is missing under
     * source. The quoted description names the field or method in that error. A layout without any
     * of these ids therefore fails here, not later at the point of use.
     */
    @UiThread
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps here so the same View can be both stored as a
        // typed field and wired for clicks.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        // DebouncingOnClickListener drops a click that arrives straight after another. Every wired
        // view goes to the one onViewClicked, which has to tell them apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field and no click handler are fetched and cast in one call.
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
        target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
        target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_login, "field 'tv_one_login' and method 'onViewClicked'");
        target.tv_one_login = Utils.castView(view, R.id.tv_one_login, "field 'tv_one_login'", TextView.class);
        tvOneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
        target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
        mTvTermView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
        target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
        mTvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTvSelected has only a field here. Its click area is the fl_selected view wired further
        // down.
        target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
        view = Utils.findRequiredView(source, R.id.find_pwd, "field 'tvFindPwd' and method 'onViewClicked'");
        target.tvFindPwd = Utils.castView(view, R.id.find_pwd, "field 'tvFindPwd'", TextView.class);
        tvFindPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pass_check, "field 'll_pass_check' and method 'onViewClicked'");
        target.ll_pass_check = Utils.castView(view, R.id.ll_pass_check, "field 'll_pass_check'", LinearLayout.class);
        llPassCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_pass_check = Utils.findRequiredViewAsType(source, R.id.iv_pass_check, "field 'iv_pass_check'", ImageView.class);
        // This view is kept as a plain View, so no cast and no type check is done.
        target.v_register_divider = Utils.findRequiredView(source, R.id.v_register_divider, "field 'v_register_divider'");
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivWechat'", ImageView.class);
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivQQ' and method 'onViewClicked'");
        target.ivQQ = Utils.castView(view, R.id.iv_login_qq, "field 'ivQQ'", ImageView.class);
        ivQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_weibo, "field 'ivWeibo' and method 'onViewClicked'");
        target.ivWeibo = Utils.castView(view, R.id.iv_login_weibo, "field 'ivWeibo'", ImageView.class);
        ivWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view and rl_container only get a click handler. No activity field receives them,
        // and they are reachable afterwards only through flSelectedView and rlContainerView.
        view = Utils.findRequiredView(source, R.id.fl_selected, "method 'onViewClicked'");
        flSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container, "method 'onViewClicked'");
        rlContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByPhoneActivity target = this.target;
        // A null target means unbind has already run, so a second call throws rather than clearing
        // everything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a call that re-enters unbind midway hits the
        // check above.
        this.target = null;

        // Only the seventeen fields set in the constructor are nulled. fl_selected and
        // rl_container never had activity fields.
        target.rightBtn = null;
        target.etUserPhone = null;
        target.etUserPwd = null;
        target.btnLogin = null;
        target.tv_register = null;
        target.tv_one_login = null;
        target.mTvTerm = null;
        target.mTvPrivacy = null;
        target.mTvSelected = null;
        target.tvFindPwd = null;
        target.tvTitle = null;
        target.ll_pass_check = null;
        target.iv_pass_check = null;
        target.v_register_divider = null;
        target.ivWechat = null;
        target.ivQQ = null;
        target.ivWeibo = null;

        // Listeners are removed one by one before each stored View is dropped, so the anonymous
        // listeners stop holding a reference to the activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvOneLoginView.setOnClickListener(null);
        tvOneLoginView = null;
        mTvTermView.setOnClickListener(null);
        mTvTermView = null;
        mTvPrivacyView.setOnClickListener(null);
        mTvPrivacyView = null;
        tvFindPwdView.setOnClickListener(null);
        tvFindPwdView = null;
        llPassCheckView.setOnClickListener(null);
        llPassCheckView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        ivQQView.setOnClickListener(null);
        ivQQView = null;
        ivWeiboView.setOnClickListener(null);
        ivWeiboView = null;
        flSelectedView.setOnClickListener(null);
        flSelectedView = null;
        rlContainerView.setOnClickListener(null);
        rlContainerView = null;
    }
}
