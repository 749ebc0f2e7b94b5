package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import advert.EditionChecks;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.main.utils.ColorEvaluatorUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Main2ChannelTitleView - 主页频道 Tab 标题视图
 * <p>
 * 继承自 {@link SimplePagerTitleView}，在其基础上增加以下能力：
 * <ul>
 *   <li>颜色渐变：根据 {@code percent} 在起始色与结束色之间插值，
 *       选中态和未选中态各有一套独立的起始色与结束色</li>
 *   <li>右侧 Drawable 图标：支持动态着色（选中|未选中不同颜色），
 *       通过 {@code ColorFilter} 实现色调切换</li>
 *   <li>可选文字加粗：支持两种加粗方式——设置粗体 Typeface，或 {@code FakeBoldText}</li>
 *   <li>选中/未选中状态切换时同步更新右侧图标颜色</li>
 * </ul>
 *
 * @see SimplePagerTitleView
 * @see ColorEvaluatorUtils
 */
public class Main2ChannelTitleView extends SimplePagerTitleView {
    /** 选中态渐变起始色和结束色，由 setSelectedStartColor/EndColor 设置 */
    public int selectedStartColor, selectedEndColor;
    /** 未选中态渐变起始色和结束色，由 setNormalStartColor/EndColor 设置 */
    public int normalStartColor, normalEndColor;
    /** 右侧可选图标，setDrawableRight 时非空 */
    public Drawable rightDrawable;
    /** 当前是否为选中状态，控制 applyColorTransition 使用哪套颜色区间 */
    public boolean selected = false;
    /** 是否需要在选中时加粗文字 */
    public boolean needBold = false;
    /** 初始化时缓存的 Typeface，用于取消加粗时恢复默认字体 */
    public final Typeface defaultTypeface;

    /**
     * Text size is 14 when EditionChecks.isEditionWOrX() is true and 18 otherwise. The typeface is
     * read only after this, so defaultTypeface holds whatever was set during construction.
     */
    public Main2ChannelTitleView(Context context) {
        super(context);
        setTextSize(EditionChecks.isEditionWOrX() ? 14 : 18);
        defaultTypeface = getTypeface();
    }

    /** 取消选中时调用：更新颜色、右侧图标切换为未选中色、恢复正常字重。 */
    @Override
    public void onDeselected(int index, int totalCount) {
        // The flag is cleared before the superclass call, so isSelected() already returns false
        // while that call runs.
        selected = false;
        super.onDeselected(index, totalCount);
        applyDrawableTint(false);
        if (needBold) {
            // One branch swaps the typeface later through post(); the other toggles fake bold on
            // the paint right away. Both branches must stay paired with those in onSelected(), or one path
            // turns bold on and the other never turns it off.
            if (RomUtils.isSamsung()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // This restores the typeface cached in the constructor, not the one that
                        // was current before bolding.
                        setTypeface(defaultTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    /** 选中时调用：更新颜色、激活右侧图标颜色、可选加粗。 */
    @Override
    public void onSelected(int index, int totalCount) {
        // The flag is set before the superclass call, so isSelected() already returns true while
        // that call runs.
        selected = true;
        super.onSelected(index, totalCount);
        applyDrawableTint(true);
        if (needBold) {
            if (RomUtils.isSamsung()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // getTypeface() is read when the runnable runs, so the bold style is built
                        // on whatever typeface is current at that moment.
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    /**
     * 根据选中态切换右侧 Drawable 的着色颜色。
     * <p>使用 {@code SRC_ATOP} 模式保留 Drawable 本身的 alpha 通道，只覆盖颜色 RGB。</p>
     * <p>选中态使用 {@code a}，未选中使用 {@code b}。</p>
     *
     * @param isSelect true → 选中色(a)，false → 未选中色(b)
     */
    public final void applyDrawableTint(boolean isSelect) {
        // Without a right drawable there is nothing to tint. Text colour is handled elsewhere.
        if (rightDrawable == null) return;
        if (isSelect) {
            rightDrawable.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            rightDrawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public int getNormalEndColor() {
        return normalEndColor;
    }

    public int getNormalStartColor() {
        return normalStartColor;
    }

    public int getSelectedEndColor() {
        return selectedEndColor;
    }

    public int getSelectedStartColor() {
        return selectedStartColor;
    }

    /**
     * 根据进度更新文字颜色。
     * <p>
     * - 未选中：normalStartColor → normalEndColor
     * - 选中：selectedStartColor → selectedEndColor
     * </p>
     * <p>根据当前 selected 状态选择对应的颜色区间进行插值。</p>
     *
     * @param percent 插值进度
     */
    public void applyColorTransition(float percent) {
        // Both colours are computed on every call, but only the one for the current selected state
        // is applied.
        int normalColor = ColorEvaluatorUtils.evaluate(percent, normalStartColor, normalEndColor);
        int selectedColor = ColorEvaluatorUtils.evaluate(percent, selectedStartColor, selectedEndColor);
        if (selected) {
            setTextColor(selectedColor);
        } else {
            setTextColor(normalColor);
        }
    }

    /**
     * 直接将当前状态对应的纯色应用到文字上（不插值）。
     * <p>使用 {@code a}（选中主色）或 {@code b}（未选中主色）。</p>
     */
    public void applyTextColor() {
        // The colour is applied with no interpolation, so the text jumps straight to the end
        // state.
        if (selected) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * 设置右侧 Drawable 图标，并立即应用未选中态颜色。
     * <p>自动设置 Drawable 边界与图标间距，并设置未选中态着色。</p>
     */
    public void setDrawableRight(@DrawableRes int resId) {
        // getDrawable throws for an unknown resource id, so the null check below is not reached in
        // that case.
        rightDrawable = getResources().getDrawable(resId);
        if (rightDrawable == null) return;
        // setCompoundDrawables uses the drawable's own bounds. Without setBounds the icon would
        // have zero size and not show.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        setCompoundDrawablePadding(ConvertUtils.dp2px(2));
        setCompoundDrawables(null, null, rightDrawable, null);
        // 默认设为未选中态颜色
        rightDrawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    /** 设置选中时是否加粗 */
    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    public void setNormalEndColor(int normalEndColor) {
        this.normalEndColor = normalEndColor;
    }

    public void setNormalStartColor(int normalStartColor) {
        this.normalStartColor = normalStartColor;
    }

    /** 设置选中态。 */
    @Override
    public void setSelected(boolean selected) {
        // Only the local flag changes. View's own selected state is left as it was, and no colour
        // or tint is reapplied here.
        this.selected = selected;
    }

    public void setSelectedEndColor(int selectedEndColor) {
        this.selectedEndColor = selectedEndColor;
    }

    public void setSelectedStartColor(int selectedStartColor) {
        this.selectedStartColor = selectedStartColor;
    }
}
