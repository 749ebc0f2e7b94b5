/*
 * Binds the views of RftLiveDetailActivity's layout into the activity's fields by looking each id
 * up under a source view, and routes clicks on tv_activity to the activity's onViewClick through
 * ButterKnife's debouncing listener. The binding keeps both the target and the clickable view, so
 * that unbind can later null every bound field and detach the listener; unbind can succeed only
 * once.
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

public class RftLiveDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value is how a second unbind call
     * is detected.
     */
    public RftLiveDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the activity's own tv_activity
     * field is nulled separately.
     */
    public View tvActivityView;

    @UiThread
    public RftLiveDetailActivity_ViewBinding(RftLiveDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftLiveDetailActivity_ViewBinding(final RftLiveDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws, naming the field, if the id is absent under source
        // or the view is not of the requested class.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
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
        RftLiveDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.videoPlayer = null;
            target.back = null;
            target.ivShare = null;
            target.magicIndicator = null;
            target.viewPager = null;
            target.emptyLayout = null;
            target.tv_activity = null;

            tvActivityView.setOnClickListener(null);
            tvActivityView = null;
        }
    }
}
