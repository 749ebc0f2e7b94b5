/*
 * Fluent builder that writes picker settings into one a_2 options object and passes that same
 * object to a PickerPopup on build. Every setter stores a value and returns this, so calls can
 * chain in any order before build. Setters called after build still change the shared object, but
 * the popup reads most values only while building its views in its constructor.
 */
package app.picker2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import f1.a_2;

public class PickerBuilder {
    public a_2 options;

    /**
     * The context is used to create and inflate the popup, and the listener receives the three
     * chosen indexes when submit is tapped.
     */
    public PickerBuilder(Context context, g1.e_2 listener) {
        options = new a_2(1);
        options.Q = context;
        options.a = listener;
    }


    /**
     * Submit text colour; it applies only to the default layout, since a custom layout skips this
     * styling.
     */
    public PickerBuilder setSubmitColor(int textColorConfirm) {
        this.options.U = textColorConfirm;
        return this;
    }

    /**
     * Null or empty text falls back to the picker library's default submit string.
     */
    public PickerBuilder setSubmitText(String textContentConfirm) {
        this.options.R_2 = textContentConfirm;
        return this;
    }


    public PickerBuilder setItemsOffset(int offset) {
        this.options.d0 = offset;
        return this;
    }

    /**
     * Set the color of the item that is center
     *
     * @param textColorCenter 首选项颜色
     */
    public PickerBuilder setTextColorCenter(@ColorInt  int textColorCenter) {
        this.options.c0 = textColorCenter;
        return this;
    }

    /**
     * Three divider colours kept apart from the single colour of setDividerColor; the popup passes
     * both sets to the wheels.
     */
    public PickerBuilder setDividerColors(int colorDividerCenter, int colorDivider1, int colorDivider2) {
        this.options.m = colorDividerCenter;
        this.options.n = colorDivider1;
        this.options.o = colorDivider2;
        return this;
    }

    /**
     * Top bar background color of the dialog
     *
     * @param topbarColor Top bar background color
     */
    public PickerBuilder setTopbarColor(int topbarColor) {
        // Background of the default top bar; a custom layout ignores it.
        this.options.Y = topbarColor;
        return this;
    }


    /**
     * 弹窗标题颜色
     *
     * @param color 标题栏文字颜色
     */
    public PickerBuilder setTitleColor(int color) {
        // Title colour for the default layout only.
        options.W = color;
        return this;
    }

    /**
     * 标题字体大小
     *
     * @param textSize Font size
     */
    public PickerBuilder setTitleSize(int textSize) {
        // Title size for the default layout only.
        this.options.a0 = textSize;
        return this;
    }


    /**
     * Title of pop-up box
     *
     * @param title Title text
     */
    public PickerBuilder setTitleText(String title) {
        // A null or empty title shows as an empty title, and only the default layout has the title
        // view.
        options.T = title;
        return this;
    }


    /**
     * Set custom font
     *
     * @param typeface Custom font
     */
    public PickerBuilder setTypeface(Typeface typeface) {
        options.k0 = typeface;
        return this;
    }

    /**
     * Design cancellation as a listener
     *
     * @param listener 自定义取消按钮监听
     */
    public PickerBuilder setCancelListener(View.OnClickListener listener) {
        // Runs when cancel is tapped, before the popup's common close step; a submit tap does not
        // call it.
        this.options.c = listener;
        return this;
    }


    /**
     * The caller picks the item type here; the popup builds and styles its views at once from the
     * options gathered so far.
     */
    public <T> PickerPopup<T> build() {
        return new PickerPopup<>(options);
    }


    /**
     * One flag kept apart from the per-wheel flags of setCyclicFlags; the popup passes both to the
     * wheels.
     */
    public PickerBuilder setCyclic(boolean cyclic) {
        this.options.n0 = cyclic;
        return this;
    }

    public PickerBuilder setCenterLabel(boolean centerLabel) {
        options.j0 = centerLabel;
        return this;
    }

    /**
     * The popup returns this field from its q override, reading it on every call rather than
     * copying it at build.
     */
    public PickerBuilder setOutsideCancelable(boolean cancelable) {
        this.options.h0 = cancelable;
        return this;
    }

    public PickerBuilder setDividerVisible(boolean visible) {
        this.options.s = visible;
        return this;
    }


    /**
     * @deprecated 请使用 {@link #setLabelSize(int)}
     */
    @Deprecated
    public PickerBuilder setLabelSizeDeprecated(int textSize) {
        // Writes the same field as setLabelSize, so whichever is called last wins.
        this.options.f0 = textSize;
        return this;
    }

    public PickerBuilder setVisibleItemCount(int count) {
        this.options.X = count;
        return this;
    }

    /**
     * Color of cancellation
     *
     * @param textColorCancel 取消文本颜色
     */
    public PickerBuilder setCancelColor(int textColorCancel) {
        // Cancel text colour for the default layout only.
        this.options.V = textColorCancel;
        return this;
    }

    /**
     * Cancel text content
     *
     * @param textContentCancel 取消文本内容
     */
    public PickerBuilder setCancelText(String textContentCancel) {
        // Null or empty text falls back to the library's default cancel string.
        this.options.S = textContentCancel;
        return this;
    }

    public PickerBuilder setLineSpacing(int lineSpacing) {
        this.options.b0 = lineSpacing;
        return this;
    }


    public PickerBuilder setCyclicFlags(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.options.p = cyclic1;
        this.options.q = cyclic2;
        this.options.r = cyclic3;
        return this;
    }


    /**
     * 自定义PickerView展示的容器
     *
     * @param decorView 自定义 ContentView
     */
    public PickerBuilder setDecorView(ViewGroup decorView) {
        this.options.O = decorView;
        return this;
    }


    /**
     * Wire colour
     *
     * @param color color
     */
    public PickerBuilder setDividerColor(@ColorInt int color) {
        // A single divider colour, separate from the three colours set by setDividerColors.
        this.options.e0 = color;
        return this;
    }

    /**
     * Wire type
     *
     * @param dividerType type
     */
    public PickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.options.l0 = dividerType;
        return this;
    }

    /**
     * Displacement up and down
     */
    public PickerBuilder setSelectedOffset(int selectedOffset) {
        this.options.m0 = selectedOffset;
        return this;
    }

    /**
     * Labels per level
     */

    public PickerBuilder setLabels(String label1, String label2, String label3) {
        this.options.g = label1;
        this.options.h = label2;
        this.options.i = label3;
        return this;
    }

    /**
     * The same res is inflated in either case; a non-null listener marks it as custom. The
     * inflated view goes to the listener, and only its btnSubmit and btnCancel are wired, with no
     * null check, so both ids must exist in it. The default bar's title, colours and sizes are
     * then ignored.
     */
    public PickerBuilder setLayoutRes(int res, g1.a_2 customLayoutListener) {
        this.options.N = res;
        this.options.f = customLayoutListener;
        return this;
    }

    public PickerBuilder setItemSizeScale(float itemSizeScale) {
        this.options.g0 = itemSizeScale;
        return this;
    }

    public PickerBuilder setItemSelectListener(g1.d_2 listener) {
        this.options.e = listener;
        return this;
    }

    public PickerBuilder setCenterTextVisible(boolean visible) {
        this.options.i0 = visible;
        return this;
    }

    public PickerBuilder setLabelSize(int textSize) {
        this.options.f0 = textSize;
        return this;
    }

    /**
     * Stored only; the popup applies the indexes each time data is set, so they may come before
     * any data exists.
     */
    public PickerBuilder setSelectedIndex(int option1) {
        this.options.j = option1;
        return this;
    }

    /**
     * Sets the first two indexes; the third keeps whatever the options already hold.
     */
    public PickerBuilder setSelectedIndexes2(int option1, int option2) {
        this.options.j = option1;
        this.options.k = option2;
        return this;
    }

    /**
     * Sets all three indexes, which the next data load or setCurrentItems call applies.
     */
    public PickerBuilder setSelectedIndexes3(int option1, int option2, int option3) {
        this.options.j = option1;
        this.options.k = option2;
        this.options.l = option3;
        return this;
    }

    /**
     * Setting a submit or cancel Text size
     *
     * @param textSize 确认取消按钮大小
     */
    public PickerBuilder setButtonTextSize(int textSize) {
        // One text size shared by both buttons, for the default layout only.
        this.options.Z = textSize;
        return this;
    }
}
