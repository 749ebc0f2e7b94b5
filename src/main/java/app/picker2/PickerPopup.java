/*
 * Picker popup driven by the options object that PickerBuilder fills. The constructor inflates
 * either the default top bar layout or a caller's custom layout, then creates the wheel options
 * over the optionspicker container and passes every wheel setting to it. The data setters load
 * one, two or three levels and then re-apply the stored indexes, so a selection stored beforehand
 * survives the load. Submit sends the three current indexes to the options listener and cancel
 * runs the cancel listener.
 */
package app.picker2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import i1.a_2;

import java.util.List;

public class PickerPopup<T> extends a_2 implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";
    public i1.d_2<T> wheelOptions;

    /**
     * The options must be assigned to e before initView, because every step of it reads settings
     * from e.
     */
    public PickerPopup(f1.a_2 options) {
        super(options.Q);
        e = options;
        initView(options.Q);
    }

    public final void initView(Context context) {
        t();
        p();
        n();
        o();
        // Without a custom layout listener the default layout is used, and its title, bar and
        // buttons are looked up and styled from the options.
        if (e.f == null) {
            LayoutInflater.from(context).inflate(e.N, b);
            TextView tvTitle = (TextView) i(R.id.tvTitle);

            RelativeLayout rvTopBar = (RelativeLayout) i(R.id.rv_topbar);
            Button btnSubmit = (Button) i(R.id.btnSubmit);
            Button btnCancel = (Button) i(R.id.btnCancel);

            // Tags, not view ids, tell onClick which button was tapped, so both branches set them.
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);


            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            // Null or empty texts fall back to the library's own string resources.
            btnSubmit.setText(TextUtils.isEmpty(e.R_2) ? context.getResources().getString(R.string.pickerview_submit) : e.R_2);
            btnCancel.setText(TextUtils.isEmpty(e.S) ? context.getResources().getString(R.string.pickerview_cancel) : e.S);
            tvTitle.setText(TextUtils.isEmpty(e.T) ? "" : e.T);
            btnSubmit.setTextColor(e.U);
            btnCancel.setTextColor(e.V);
            tvTitle.setTextColor(e.W);
            rvTopBar.setBackgroundColor(e.Y);
            btnSubmit.setTextSize(e.Z);
            btnCancel.setTextSize(e.Z);
            tvTitle.setTextSize(e.a0);

        } else {
            // The listener gets the custom view right after inflation, before its buttons are
            // tagged and wired.
            View customLayout = LayoutInflater.from(context).inflate(e.N, b);
            e.f.a(customLayout);
            // 自定义布局中这两个控件用于处理简单的事件
            Button btnSubmit = customLayout.findViewById(R.id.btnSubmit);
            Button btnCancel = customLayout.findViewById(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }
        LinearLayout optionsPickerView = (LinearLayout) i(R.id.optionspicker);
        optionsPickerView.setBackgroundColor(e.X);
        // The wheels are created only after a layout is inflated, because they need the
        // optionspicker container inside it; the divider visibility flag is passed at
        // construction.
        wheelOptions = new i1.d_2<>(optionsPickerView, e.s);
        // The item select listener is optional and is attached only when it was set.
        if (e.e != null) wheelOptions.y(e.e);
        wheelOptions.C(e.b0);
        wheelOptions.s(e.m0);
        wheelOptions.m(e.n0);
        wheelOptions.t(e.g, e.h, e.i);
        wheelOptions.D(e.m, e.n, e.o);
        wheelOptions.p(e.p, e.q, e.r);
        wheelOptions.E(e.k0);
        w(e.i0);
        wheelOptions.q(e.e0);
        wheelOptions.r(e.l0);
        wheelOptions.v(e.g0);
        wheelOptions.B(e.c0);
        wheelOptions.A(e.d0);
        wheelOptions.k(e.j0);
    }

    /**
     * Pushes the stored indexes j, k and l to the wheels; the null check covers calls made before
     * the wheels exist.
     */
    public final void applyPositions() {
        if (wheelOptions != null) {
            wheelOptions.n(e.j, e.k, e.l);
        }
    }

    /**
     * Without a listener nothing is sent; otherwise the listener always gets three indexes plus m,
     * whatever the number of levels.
     */
    public void returnData() {
        if (e.a != null) {
            int[] optionsCurrentItems = wheelOptions.i();
            e.a.a(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], m);
        }
    }

    @Override
    public boolean q() {
        return e.h0;
    }

    /**
     * Three independent lists are loaded through x rather than the linked z, then the stored
     * indexes are re-applied.
     */
    public void setThreeLevelData(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelOptions.w(false);
        wheelOptions.x(options1Items, options2Items, options3Items);
        applyPositions();
    }

    /**
     * One and two levels reuse the linked path, passing null for the missing levels.
     */
    public void setOneLevelData(List<T> options1Items) {
        setLinkedData(options1Items, null, null);
    }

    public void setTwoLevelData(List<T> options1Items, List<List<T>> options2Items) {
        setLinkedData(options1Items, options2Items, null);
    }

    /**
     * The stored indexes are re-applied after each load, because new data replaces the wheels'
     * items.
     */
    public void setLinkedData(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.z(options1Items, options2Items, options3Items);
        applyPositions();
    }

    /**
     * Only the first index changes; the stored second and third indexes are re-applied unchanged.
     */
    public void setSelectedOption(int options1) {
        this.e.j = options1;
        applyPositions();
    }

    /**
     * 设置level 2选项
     *
     * @param option1 选项1
     * @param option2 选项2
     */
    public void setCurrentItems(int option1, int option2) {
        e.j = option1;
        this.e.k = option2;
        applyPositions();
    }

    /**
     * level 3
     *
     * @param option1 选项1
     * @param option2 选项2
     * @param option3 选项3
     */
    public void setCurrentItems3(int option1, int option2, int option3) {
        this.e.j = option1;
        this.e.k = option2;
        this.e.l = option3;
        applyPositions();
    }

    public void setTitle(String title) {
        // The null check skips custom layouts that have no tvTitle view.
        TextView tvTitle = (TextView) i(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to String and compared, so every view using this listener needs a
        // non-null String tag; both taps end with the same f() call after their callback.
        String tagStr = (String) v.getTag();
        if (tagStr.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tagStr.equals(TAG_CANCEL)) {
            if (e.c != null) e.c.onClick(v);
        }
        f();
    }
}
