/*
 * Supplies the layout resource core_callback_no_network as this Callback's layout id.
 */
package com.dravator.basic.common.widget.empty;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

public class XYNoNetWorkCallback extends Callback {

    @Override
    public int getLayoutId() {
        return R.layout.core_callback_no_network;
    }
}
