/*
 * Collects picker settings into one config object through chained setters. Each setter writes one
 * or more config fields and returns this. build() passes that same object to a new
 * OptionsPickerView, which keeps it without copying. Fields that are read only while the view
 * initializes take effect only if they are set before build(). The selection indices are also read
 * on each refresh, so later setSelected calls on the builder show up at the view's next data load
 * or index change. Calling build() twice gives two views that share one config.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import f1.a_2;

import g1.e_2;

/**
 * 此类可用于自定义Picker属性参数
 */
public class PickerBuilder {
    public a_2 pickerConfig;

    /**
     * Picker配置构建器构造器
     *
     * @param context                 上下文环境
     * @param onOptionsSelectListener 确认选择时的回调函数
     */
    public PickerBuilder(Context context, e_2 onOptionsSelectListener) {
        // The context goes into Q, which OptionsPickerView uses for its super constructor and for
        // inflation. The listener goes into a, which returnData calls on a submit tap.
        pickerConfig = new a_2(1);
        pickerConfig.Q = context;
        pickerConfig.a = onOptionsSelectListener;
    }

    /**
     * 设置确定按钮文字颜色
     */
    public PickerBuilder setSubmitColor(int textColorOut) {
        // Like the other title-bar settings (button texts, colours and size, title text, colour,
        // size and background), this is read only in the default-layout branch. It is ignored when
        // setLayoutRes supplies a custom listener.
        pickerConfig.U = textColorOut;
        return this;
    }

    /**
     * 设置确定按钮文字
     */
    public PickerBuilder setSubmitText(String textContentSubmit) {
        pickerConfig.R_2 = textContentSubmit;
        return this;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public PickerBuilder setLabels(String label1, String label2, String label3) {
        // The three labels are passed to the picker together, in this order, during initView.
        pickerConfig.g = label1;
        pickerConfig.h = label2;
        pickerConfig.i = label3;
        return this;
    }

    public PickerBuilder setItemTextSize(int item_size) {
        pickerConfig.d0 = item_size;
        return this;
    }

    /**
     * 设置选中文字颜色值(传入颜色值)
     */
    public PickerBuilder setCenterTextColor(@ColorInt int textColorCenter) {
        pickerConfig.c0 = textColorCenter;
        return this;
    }

    /**
     * 设置分割线颜色
     */
    public PickerBuilder setDividerColor(@ColorInt int dividerColor) {
        pickerConfig.e0 = dividerColor;
        return this;
    }

    /**
     * 设置分割线的类型
     */
    public PickerBuilder setDividerType(WheelView.DividerType dividerType) {
        pickerConfig.l0 = dividerType;
        return this;
    }

    /**
     * 设置x轴偏移量
     */
    public PickerBuilder setTextXOffset(int x_offset_one, int x_offset_two, int x_offset_three) {
        pickerConfig.m = x_offset_one;
        pickerConfig.n = x_offset_two;
        pickerConfig.o = x_offset_three;
        return this;
    }

    /**
     * 设置选项之间间隔倍数
     */
    public PickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        pickerConfig.g0 = lineSpacingMultiplier;
        return this;
    }

    /**
     * 选项背景颜色
     */
    public PickerBuilder setBackgroundColor(int backgroundId) {
        pickerConfig.X = backgroundId;
        return this;
    }

    /**
     * 设置标题栏背景颜色
     */
    public PickerBuilder setTitleBackgroundColor(int backgroundId) {
        pickerConfig.Y = backgroundId;
        return this;
    }

    /**
     * 设置取消按钮文字颜色
     */
    public PickerBuilder setCancelColor(int textColorCancel) {
        pickerConfig.V = textColorCancel;
        return this;
    }

    /**
     * 设置取消按钮文字
     */
    public PickerBuilder setCancelText(String textContentCancel) {
        pickerConfig.S = textContentCancel;
        return this;
    }

    /**
     * 设置标题颜色
     */
    public PickerBuilder setTitleColor(int textColorTitle) {
        pickerConfig.W = textColorTitle;
        return this;
    }

    /**
     * 设置标题字体大小
     */
    public PickerBuilder setTitleSize(int textSizeTitle) {
        pickerConfig.a0 = textSizeTitle;
        return this;
    }

    /**
     * 设置标题
     */
    public PickerBuilder setTitleText(String textContentTitle) {
        pickerConfig.T = textContentTitle;
        return this;
    }

    public PickerBuilder setLabelSize(int textSizeUnit) {
        pickerConfig.b0 = textSizeUnit;
        return this;
    }

    public PickerBuilder setLabelFlags(boolean x_flag_one, boolean x_flag_two, boolean x_flag_three) {
        pickerConfig.p = x_flag_one;
        pickerConfig.q = x_flag_two;
        pickerConfig.r = x_flag_three;
        return this;
    }

    public PickerBuilder setDecorView(ViewGroup decorView) {
        pickerConfig.O = decorView;
        return this;
    }

    public PickerBuilder setCenterLabel(boolean center_label) {
        // Unlike most settings, this flag is passed when the wheel object is constructed rather
        // than through a setter call on it.
        pickerConfig.s = center_label;
        return this;
    }

    public PickerBuilder setCancelable(boolean cancelable) {
        pickerConfig.j0 = cancelable;
        return this;
    }

    /**
     * 设置按钮文字大小
     */
    public PickerBuilder setButtonTextSize(int buttonTextSize) {
        pickerConfig.Z = buttonTextSize;
        return this;
    }

    /**
     * 设置字体样式
     */
    public PickerBuilder setTypeface(Typeface font) {
        pickerConfig.k0 = font;
        return this;
    }

    public PickerBuilder setSelectedIndex(int index) {
        // Writes only the first index; the second and third keep whatever was set before.
        pickerConfig.j = index;
        return this;
    }

    public PickerBuilder setSelectedOptionsPair(int option_one, int option_two) {
        pickerConfig.j = option_one;
        pickerConfig.k = option_two;
        return this;
    }

    public PickerBuilder setSelectedOptionsTriple(int option_one, int option_two, int option_three) {
        pickerConfig.j = option_one;
        pickerConfig.k = option_two;
        pickerConfig.l = option_three;
        return this;
    }

    public PickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        // Read back through OptionsPickerView.q().
        pickerConfig.h0 = outSideCancelable;
        return this;
    }

    @Deprecated
    public PickerBuilder setItemsVisibleCount(int visibleItemCount) {
        pickerConfig.f0 = visibleItemCount;
        return this;
    }

    public PickerBuilder setDividerWidth(int dividerWidth) {
        pickerConfig.f0 = dividerWidth;
        return this;
    }

    public PickerBuilder setCyclic(boolean cyclic) {
        pickerConfig.n0 = cyclic;
        return this;
    }

    public PickerBuilder setItemSpacing(int itemSpacing) {
        pickerConfig.m0 = itemSpacing;
        return this;
    }

    public PickerBuilder setCurved(boolean curved) {
        pickerConfig.i0 = curved;
        return this;
    }

    public PickerBuilder setCancelListener(View.OnClickListener listener) {
        // Called from OptionsPickerView.onClick on a cancel tap; when this is never set, a cancel
        // tap calls nothing there.
        pickerConfig.c = listener;
        return this;
    }

    /**
     * 设置布局
     *
     * @param layoutRes 布局资源
     */
    public PickerBuilder setLayoutRes(int layoutRes, g1.a_2 customListener) {
        // A non-null customListener switches OptionsPickerView to its custom branch, where the
        // listener receives the view inflated from layoutRes. With null, layoutRes must still
        // provide tvTitle, rv_topbar, btnSubmit and btnCancel.
        pickerConfig.N = layoutRes;
        pickerConfig.f = customListener;
        return this;
    }

    public PickerBuilder setTimeSelectChangeListener(g1.d_2 timeSelectChangeListener) {
        // Forwarded to the wheel only when non-null.
        pickerConfig.e = timeSelectChangeListener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // The caller chooses the type parameter, and nothing checks it against the data later set
        // on the view.
        return new OptionsPickerView<>(pickerConfig);
    }
}
