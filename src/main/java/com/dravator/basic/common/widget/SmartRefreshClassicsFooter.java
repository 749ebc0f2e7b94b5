package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/** The app's default load-more footer: the classic footer, its texts in a muted grey. */
public class SmartRefreshClassicsFooter extends ClassicsFooter {

    public SmartRefreshClassicsFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccentColor(0xFF999999);
    }
}
