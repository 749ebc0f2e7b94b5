/*
 * Binds RftWithOutLiveActivity's toolbar, player, program card list, tab indicator, pager,
 * description and content panels and empty layout into the activity's fields by looking each id up
 * under a source view. Six views send their clicks to the single onViewClick method through
 * ButterKnife's debouncing listener: the more-program text, the gray down arrow, the close icon,
 * tv_activity, the show-all text and the ll_close_program container. That method must therefore
 * tell them apart by the view it receives. Each clickable view is also kept in a field of this
 * binding, so unbind can detach its listener after nulling the target's fields.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftWithOutLiveActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null target makes any further unbind throw.
     */
    public RftWithOutLiveActivity target;

    /**
     * These six references exist only for unbind. The target fields would not do, since they are
     * nulled first and ll_close_program has no target field at all.
     */
    public View mTvMoreProgramView;
    public View mIvGrayDownView;
    public View ivCloseView;
    public View tvActivityView;
    public View tvShowAllProgramView;
    public View llCloseProgramView;

    @UiThread
    public RftWithOutLiveActivity_ViewBinding(RftWithOutLiveActivity target) {
        // With the decor view as root, every required id must be present once the window's content
        // is set, or construction fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftWithOutLiveActivity_ViewBinding(final RftWithOutLiveActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if its id is missing from the layout or if the view
        // is of a different class than the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
        // The all_program_indicator id is bound as a DiscreteScrollView, so the layout must use
        // that class there.
        target.allProgramCardRecycleView = Utils.findRequiredViewAsType(source, R.id.all_program_indicator, "field 'allProgramCardRecycleView'", DiscreteScrollView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        View view;
        // The lookup message names both the field and the method, so a missing view reports which
        // binding needs it.
        view = Utils.findRequiredView(source, R.id.tv_more_program, "field 'mTvMoreProgram' and method 'onViewClick'");
        target.mTvMoreProgram = Utils.castView(view, R.id.tv_more_program, "field 'mTvMoreProgram'", TextView.class);
        mTvMoreProgramView = view;
        // Every listener forwards the clicked view itself, so for the five views that also have
        // fields, onViewClick receives the same object as the matching target field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClick'");
        target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
        mIvGrayDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These three RelativeLayout panels are bound without listeners; only the views passed
        // through castView and the container below get click handling.
        target.mRlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'mRlDescription'", RelativeLayout.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_program_content, "field 'mRlContent'", RelativeLayout.class);
        target.mRlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'mRlNoContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRlAllProgram = Utils.findRequiredViewAsType(source, R.id.rl_open_program, "field 'mRlAllProgram'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_all_program, "field 'tvShowAllProgram' and method 'onViewClick'");
        target.tvShowAllProgram = Utils.castView(view, R.id.tv_show_all_program, "field 'tvShowAllProgram'", TextView.class);
        tvShowAllProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Bound for its click only: the target has no field for this container, so the reference
        // lives only in llCloseProgramView.
        view = Utils.findRequiredView(source, R.id.ll_close_program, "method 'onViewClick'");
        llCloseProgramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        RftWithOutLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling this.target first is what makes a repeated unbind throw instead of touching
            // the views twice.
            this.target = null;
            target.toolbar = null;
            target.videoPlayer = null;
            target.back = null;
            target.ivShare = null;
            target.allProgramCardRecycleView = null;
            target.magicIndicator = null;
            target.viewPager = null;
            target.emptyLayout = null;
            target.mTvMoreProgram = null;
            target.mTvDescription = null;
            target.mIvGrayDown = null;
            target.mRlDescription = null;
            target.mRlContent = null;
            target.mRlNoContent = null;
            target.ivClose = null;
            target.mRlAllProgram = null;
            target.tv_activity = null;
            target.tvShowAllProgram = null;

            // Listeners are removed through the references this binding kept, after the target
            // fields are cleared, so the views no longer hold listeners that capture the activity.
            mTvMoreProgramView.setOnClickListener(null);
            mTvMoreProgramView = null;
            mIvGrayDownView.setOnClickListener(null);
            mIvGrayDownView = null;
            ivCloseView.setOnClickListener(null);
            ivCloseView = null;
            tvActivityView.setOnClickListener(null);
            tvActivityView = null;
            tvShowAllProgramView.setOnClickListener(null);
            tvShowAllProgramView = null;
            llCloseProgramView.setOnClickListener(null);
            llCloseProgramView = null;
        }
    }
}
