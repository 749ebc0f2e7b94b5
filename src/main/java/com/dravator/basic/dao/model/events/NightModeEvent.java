/*
 * Declares no members at all, so it is built with the implicit constructor.
 */
package com.dravator.basic.dao.model.events;

public class NightModeEvent {


}
