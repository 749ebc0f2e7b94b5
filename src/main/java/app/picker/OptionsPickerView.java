/*
 * Builds a wheel option picker from a config object that PickerBuilder fills in. The constructor
 * stores the config in e and runs initView right away, which inflates either the default or a
 * custom layout, wires the two buttons and creates optionsPicker from the config values. Data
 * setters load one, two or three levels and then reapply the indices stored in e.j, e.k and e.l,
 * so indices may be set before or after the data. A submit tap reports the current wheel indices
 * to the config's listener, and a cancel tap goes to the optional cancel listener.
 */
package app.picker;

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

/**
 * 条件选择器
 */
public class OptionsPickerView<T> extends a_2 implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    public i1.d_2<T> optionsPicker;//条件选择器

    public OptionsPickerView(f1.a_2 pickerConfig) {
        super(pickerConfig.Q);
        // e must be assigned before initView, because every step there reads the config.
        e = pickerConfig;
        initView(pickerConfig.Q);
    }

    public final void initView(Context context) {
        t();
        p();
        n();
        o();

        //未自定义布局时使用默认布局
        if (e.f == null) {
            LayoutInflater.from(context).inflate(e.N, b);
            //顶部标题
            TextView tvTitle = (TextView) i(R.id.tvTitle);
            //顶部title条
            RelativeLayout rvTopBar = (RelativeLayout) i(R.id.rv_topbar);
            //确定按钮与取消按钮
            Button btnSubmit = (Button) i(R.id.btnSubmit);
            Button btnCancel = (Button) i(R.id.btnCancel);
            //设置TAG
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            //设置点击监听
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            //设置按钮文字
            btnSubmit.setText(TextUtils.isEmpty(e.R_2) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    e.R_2);
            btnCancel.setText(TextUtils.isEmpty(e.S) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    e.S);
            //设置标题文字
            tvTitle.setText(TextUtils.isEmpty(e.T) ? "" : e.T);
            //设置按钮与标题颜色
            btnSubmit.setTextColor(e.U);
            btnCancel.setTextColor(e.V);
            tvTitle.setTextColor(e.W);
            //设置标题的背景颜色
            rvTopBar.setBackgroundColor(e.Y);
            //设置按钮字体的大小
            btnSubmit.setTextSize(e.Z);
            btnCancel.setTextSize(e.Z);
            //设置标题字体
            tvTitle.setTextSize(e.a0);
        } else {
            View customView = LayoutInflater.from(context).inflate(e.N, b);
            // The custom listener gets the inflated view before the buttons are looked up. The
            // custom layout must hold btnSubmit and btnCancel, because they are tagged without a
            // null check.
            e.f.a(customView);
            View btnSubmit = customView.findViewById(R.id.btnSubmit);
            View btnCancel = customView.findViewById(R.id.btnCancel);

            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }
        // ----转轮
        final LinearLayout optionsPickerView = (LinearLayout) i(R.id.optionspicker);
        optionsPickerView.setBackgroundColor(e.X);
        optionsPicker = new i1.d_2<>(optionsPickerView, e.s);
        if (e.e != null) {
            optionsPicker.y(e.e);
        }
        optionsPicker.C(e.b0);
        optionsPicker.s(e.m0);
        optionsPicker.m(e.n0);
        //设置单位
        optionsPicker.t(e.g, e.h, e.i);
        optionsPicker.D(e.m, e.n, e.o);
        optionsPicker.p(e.p, e.q, e.r);
        optionsPicker.E(e.k0);
        w(e.i0);
        optionsPicker.q(e.e0);
        optionsPicker.r(e.l0);
        //设置间隔倍数
        optionsPicker.v(e.g0);
        optionsPicker.B(e.c0);
        optionsPicker.A(e.d0);
        optionsPicker.k(e.j0);
    }

    /**
     * 应用选中的选项
     */
    public final void refreshSelection() {
        if (optionsPicker != null) {
            // Runs after every data load and index change, so the wheels show the indices stored
            // in the config.
            optionsPicker.n(e.j, e.k, e.l);
        }
    }

    public void returnData() {
        if (e.a != null) {
            // The first three entries are the positions of levels one to three. They are passed in
            // that order to the listener given to PickerBuilder's constructor.
            int[] currOptions = optionsPicker.i();
            e.a.a(currOptions[0], currOptions[1], currOptions[2], m);
        }
    }


    /**
     * 设置选项的数据
     *
     * @param options1Items 第一级的数据源
     * @param options2Items 第二级的数据源
     * @param options3Items 第三级的数据源
     */
    public void setThreeLevelData(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        // Flat lists for all three levels go through w(false) and then x, unlike the cascade
        // setters, which pass nested lists to z.
        optionsPicker.w(false);
        optionsPicker.x(options1Items, options2Items, options3Items);
        refreshSelection();
    }

    public void setOneLevelData(List<T> options1Items) {
        setCascadeData(options1Items, null, null);
    }

    public void setTwoLevelData(List<T> options1Items, List<List<T>> options2Items) {
        setCascadeData(options1Items, options2Items, null);
    }

    public void setCascadeData(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        optionsPicker.z(options1Items, options2Items, options3Items);
        refreshSelection();
    }

    /**
     * 设置选中的item位置
     *
     * @param option1 一级选项位置
     */
    public void setSelectedIndex(int option1) {
        // Only the first index changes; levels two and three keep their stored values when
        // refreshSelection reapplies them.
        e.j = option1;
        refreshSelection();
    }

    public void setSelectedIndexes(int option1, int option2) {
        e.j = option1;
        e.k = option2;
        refreshSelection();
    }

    public void setSelectedIndexesThree(int option1, int option2, int option3) {
        e.j = option1;
        e.k = option2;
        e.l = option3;
        refreshSelection();
    }

    public void setTitle(String title) {
        TextView tvTitle = (TextView) i(R.id.tvTitle);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Tags are set only on the two buttons in initView; f() runs after either branch.
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if (e.c != null) {
                e.c.onClick(v);
            }
        }
        f();
    }

    @Override
    public boolean q() {
        // Returns the flag set by setOutSideCancelable.
        return e.h0;
    }
}
