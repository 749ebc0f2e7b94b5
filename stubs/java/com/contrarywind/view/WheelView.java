// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), not served by Maven Central:
// only the divider kinds that callers name.
package com.contrarywind.view;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
    public enum DividerType {
        FILL,
        WRAP,
        CIRCLE
    }

    public WheelView(Context context) {
        super(context);
    }
}
