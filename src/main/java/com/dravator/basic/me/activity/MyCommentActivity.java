/*
 * Shows the user's news comments on one page by reusing the activity_my_collect layout. It hides
 * that layout's list and empty views, makes the comment container visible and puts a new
 * NewsCommentFragment into it through switchFragment. The left button closes the activity.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.NewsCommentFragment;

import router.RouterHelper;

/**
 * 我的评论页面
 */
@Route(path = "/me/MyCommentActivity")
public class MyCommentActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;

    @Override
    public int getContentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        setupViews();
    }

    /**
     * Must run after injection in initData, since the bound header views and the shared layout's
     * list, empty and container ids must all be present.
     */
    public final void setupViews() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        // The container is made visible before the fragment is placed into it.
        findViewById(R.id.fl_comment_container).setVisibility(View.VISIBLE);
        switchFragment(R.id.fl_comment_container, NewsCommentFragment.newInstance());
    }

    /**
     * Only left_btn is wired to this handler, and tapping it finishes the activity.
     */
    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

}
