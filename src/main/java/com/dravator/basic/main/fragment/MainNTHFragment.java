/*
 * Title bar variant that rewrites the theme's nav entries, then customizes the two side slots.
 * Entries whose tool type is personal become outlink before setData reads them. The left slot is
 * widened to 45dp, shows an animated GIF fetched through Glide and opens the integral page; the
 * right slot is 38dp and toggles a popup whose icon rotates while it is open. The search box gets
 * a card background and a fixed hint.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.NavImageHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.NTHHomeToolbarPop;

import com.bumptech.glide.request.target.Target;

import click.guard.ColorUtils2;

import java.io.File;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

@Route(path = "/main/MainNTHFragment")
public class MainNTHFragment extends MainFragment {

    public NTHHomeToolbarPop toolbarPop;

    @Override
    public void setupTitleBar() {
        // footIndex must be a valid index into the foot list, or get throws.
        FootListBean currentChannel = appTheme.getFootList().get(footIndex);
        List<NavListBean> navList = currentChannel.getTopNav().getNavList();
        if (navList != null) {
            for (final NavListBean navListBean : navList) {
                // Changes the theme beans in place, so the rewrite stays on the appTheme object
                // after this call.
                if (navListBean != null && TextUtils.equals(navListBean.getToolType(), AppTheme.ToolType.personal.name())) {
                    navListBean.setToolType(AppTheme.ToolType.outlink.name());
                }
            }
        }
        NavImageHelper.applyThemeBackground(customTitleBar.flCustomContainer, appTheme, footIndex);

        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
        // Width is set after setData so it overrides whatever size the bound data gave the slot.
        ViewGroup.LayoutParams layoutParams = customTitleBar.rlyNavTopLeft1.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(45.0F);
        customTitleBar.rlyNavTopLeft1.setLayoutParams(layoutParams);
        customTitleBar.rlyNavTopLeft1.setOnClickListener(this::onLeftClick);
        // The image is first downloaded as a file, then loaded as a GIF into the left icon; both
        // callbacks return false so Glide's own handling continues, and a failure leaves the icon
        // as setData left it.
        Glide.with(mContext).downloadOnly().load(ColorUtils2.getImageSource(mContext, "icon_hz_lfl")).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // post queues the GIF load on the icon view's message queue.
                customTitleBar.ivNavTopLeft1.post(() -> Glide.with(mContext).asGif().load(resource).into(customTitleBar.ivNavTopLeft1));
                return false;
            }
        }).submit();
        layoutParams = customTitleBar.rlyNavTopRight1.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(38.0F);
        customTitleBar.rlyNavTopRight1.setLayoutParams(layoutParams);
        customTitleBar.rlyNavTopRight1.setOnClickListener(this::onRightClick);
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_card);
        customTitleBar.searchNavTopMiddle.setText("输入你想找的资讯试试");
    }

    private void onLeftClick(View v) {
        AppNavigator.openIntegral(mContext);
    }

    private void onRightClick(View v) {
        customTitleBar.ivNavTopRight1.animate().rotation(45f);
        // The popup is built once and reused, so the dismiss listener that rotates the icon back
        // to 0° is registered only once.
        if (toolbarPop == null) {
            toolbarPop = new NTHHomeToolbarPop(mContext);
            toolbarPop.setBackPressEnable(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans));
            toolbarPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    customTitleBar.ivNavTopRight1.animate().rotation(0f);
                }
            });
        }
        toolbarPop.showPopupWindow(customTitleBar.ivNavTopRight1);
    }
}
