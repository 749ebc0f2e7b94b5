/*
 * Binds RftVodDetailActivity's player, back and share icons, title and summary texts, tab
 * indicator, pager, empty layout and divider line into the activity's fields by looking each id up
 * under a source view. Clicks on tv_activity are sent to the activity's onViewClick through
 * ButterKnife's debouncing listener. unbind reverses this once: it clears the target, nulls each
 * of those fields and detaches the listener.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftVodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; once it is null, unbind throws.
     */
    public RftVodDetailActivity target;

    /**
     * Kept only for unbind, because tv_activity is nulled on the target before the listener is
     * removed.
     */
    public View tvActivityView;

    @UiThread
    public RftVodDetailActivity_ViewBinding(RftVodDetailActivity target) {
        // Looks views up across the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodDetailActivity_ViewBinding(final RftVodDetailActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
        target.vodtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        View view;
        // Looked up first as a plain View so that one reference can fill the typed field through
        // castView and also receive the listener; castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
        // The debouncing listener drops clicks that arrive in quick succession before it forwards
        // to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.videoPlayer = null;
            target.back = null;
            target.ivShare = null;
            target.vodtitle = null;
            target.summary = null;
            target.magicIndicator = null;
            target.viewPager = null;
            target.emptyLayout = null;
            target.tv_activity = null;
            target.line1 = null;

            tvActivityView.setOnClickListener(null);
            tvActivityView = null;
        }
    }
}
