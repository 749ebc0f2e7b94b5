/*
 * Links MCommentsDetailActivity's annotated fields and click handler to the views in its layout,
 * and breaks that link again in unbind. The constructors find each required view by id and assign
 * it to the activity field. For the four clickable ids they also keep the view in a local field
 * and attach a DebouncingOnClickListener that forwards to target.click. unbind nulls the activity
 * fields and detaches those listeners, and a second call throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MCommentsDetailActivity_ViewBinding implements Unbinder {
    public MCommentsDetailActivity target;

    public View praiseView;
    public View leftButtonView;
    public View commentActionView;
    public View commentView;

    @UiThread
    public MCommentsDetailActivity_ViewBinding(MCommentsDetailActivity target) {
        // Uses the window's decor view as the search root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MCommentsDetailActivity_ViewBinding(final MCommentsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);

        // The view is looked up once and serves as both the field and the click source. It is kept
        // in praiseView so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
        target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
        praiseView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on
        // praise reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.click(p1);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);

        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
        target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.click(p1);
            }
        });

        target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
        target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", TextView.class);
        commentActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.click(p1);
            }
        });

        // tv_comment has no field in the activity, only the click binding, so the view is kept
        // here just for unbind.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.click(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MCommentsDetailActivity target = this.target;
        // target is the guard: once cleared, any further unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated call is detected even if clearing stops
        // part-way.
        this.target = null;

        target.mRefreshLayout = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvCommentContent = null;
        target.tvPraiseNum = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.leftButton = null;
        target.tvCommentDate = null;
        target.rlComment = null;
        target.tvTitle = null;
        target.iv_comment_action = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes that hold target.
        praiseView.setOnClickListener(null);
        praiseView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        commentActionView.setOnClickListener(null);
        commentActionView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
