/*
 * Carries a type code and a Bundle; only the type has a getter, so receivers cannot read the
 * bundle back.
 */
package com.dravator.basic.dao.model.events;

import android.os.Bundle;

public class BaseInfoEvent {

    private int type;
    private Bundle bundle;

    public BaseInfoEvent(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }
}
