/*
 * Supplies the layout resource core_callback_error as this Callback's layout id.
 */
package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

public class XYErrorCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.core_callback_error;
    }
}
