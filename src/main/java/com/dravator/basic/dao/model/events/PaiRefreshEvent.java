/*
 * A signal type with no data and one empty public constructor.
 */
package com.dravator.basic.dao.model.events;

public class PaiRefreshEvent {


    public PaiRefreshEvent() {
    }
}
