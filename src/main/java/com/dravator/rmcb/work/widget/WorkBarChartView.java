/*
 * Draws a row of bars that bounce to random heights, laid out as a horizontal LinearLayout of
 * image views used only for their background and aligned to the bottom. The constructor reads the
 * XML attributes first and only then builds the bars, because the bar count and sizes come from
 * those attributes. startAnimation moves every bar to a random height and posts this view as a
 * Runnable. Its run repeats that call every barDuration milliseconds while running is true, and
 * stopAnimation clears the flag so the pending run does nothing. Each BarView exposes a height
 * property that ObjectAnimator drives by reflection.
 */
package com.dravator.rmcb.work.widget;

import al.DensityUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dravator.rmcb.R;

import java.util.Random;

public class WorkBarChartView extends LinearLayout implements Runnable {

    public BarView[] bars;
    /**
     * These initial values are overwritten in initAttributes; without the barchartCount attribute,
     * barCount becomes 0 and no bars are built.
     */
    public int barCount = 1;
    public int barWidth = 20;
    public int barHeight = 0;
    public int barMarginLeft = 5;
    public int barDuration = 500;
    public @DrawableRes
    int barShape;
    public int backColor;
    public boolean running = false;
    public WorkBarChartView(Context context) {
        this(context, null);
    }

    public WorkBarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkBarChartView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        addBarViews(context);
    }

    /**
     * 添加ItemView
     */
    public final void addBarViews(Context context) {

        if (barCount <= 0)
            return;
        bars = new BarView[barCount];
        for (int i = 0; i < barCount; i++) {
            int step = DensityUtils.dp2px(context, 10.0F);
            int height =  0;
            View view = new ImageView(getContext());
            if (barShape != 0) {
                view.setBackgroundResource(barShape);
            } else {
                view.setBackgroundColor(backColor);
            }
            // Starting heights form a peak: with five bars they are 10, 20, 30, 20 and 10 dp (step
            // times i+1 for the first three, step times 5-i after that).
            if(i <=2){
                height = step*(i+1);
            }else{
                height = step*(5-i);
            }
            Log.e("addBarView",i+"-----h-->"+height);
            LayoutParams lp = new LayoutParams(barWidth, height);
            // The margin is set on both sides, so neighbouring bars sit two margins apart.
            lp.setMargins(barMarginLeft, 0, barMarginLeft, 0);
            view.setLayoutParams(lp);
            addView(view);
            bars[i] = new BarView(view);
        }

    }

    /**
     * 初始化参数
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.WorkBarChartView);
        barCount = a.getInt(R.styleable.WorkBarChartView_barchartCount, 0);
        barWidth = a.getDimensionPixelSize(R.styleable.WorkBarChartView_barchartWidth, 0);
        barHeight = a.getDimensionPixelSize(R.styleable.WorkBarChartView_barchartHeight, 0);
        barMarginLeft = a.getDimensionPixelSize(R.styleable.WorkBarChartView_barcharMarginLeft, 0);
        barDuration = a.getInt(R.styleable.WorkBarChartView_barchartDuration, 500);
        barShape = a.getResourceId(R.styleable.WorkBarChartView_barchartShape, 0);
        backColor = a.getColor(R.styleable.WorkBarChartView_barcharBackColor, Color.RED);
        a.recycle();
    }


    /**
     * 开始动画
     */
    public void startAnimation() {
        if (bars == null || bars.length <= 0)
            return;
        running = true;
        Random r = new Random();
        for (int i = 0; i < bars.length; i++) {
            // nextInt needs barHeight above zero, so the barchartHeight attribute must be set;
            // each target height lies between 0 and barHeight-1 pixels.
            animateBar(bars[i], r.nextInt(barHeight));
        }
        // Dropping any pending post first keeps at most one scheduled run, even when
        // startAnimation is called repeatedly from outside.
        removeCallbacks(this);
        postDelayed(this,barDuration);
    }

    /**
     * item 动画
     *
     * @param bar Bar
     * @param value 值
     */
    public final void animateBar(BarView bar, int value) {
        bar.view.clearAnimation();
        // "height" 属性通过反射调用 setHeight
        ObjectAnimator a = ObjectAnimator.ofInt(bar, "height", value);
        // With only an end value given, the animator takes its start from BarView.getHeight, so
        // each move begins at the bar's current height.
        a.setDuration(barDuration).start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // The running check makes a second stop do nothing; the final animation leaves the bars at
        // random heights rather than their starting shape.
        if (running) {
            running = false;
            for (int i = 0; i < bars.length; i++) {
                Random r = new Random();
                animateBar(bars[i], r.nextInt(barHeight));
            }
        }

    }

    @Override
    public void run() {
        if (running) {
            startAnimation();
        }
    }

    public static class BarView {
        public View view;

        public BarView(View view) {
            this.view = view;
        }
        @SuppressWarnings("unused")
        public int getHeight() {
            return view.getLayoutParams().height;
        }
        @SuppressWarnings("unused")
        public int getWidth() {
            return view.getLayoutParams().width;
        }

        /**
         * Reached by reflection from ObjectAnimator rather than by direct calls, hence the
         * suppressed warnings; the layout params are changed in place, and requestLayout is needed
         * for the new size to show.
         */
        @SuppressWarnings("unused")
        public void setHeight(int height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
        @SuppressWarnings("unused")
        public void setWidth(int width) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }
}
