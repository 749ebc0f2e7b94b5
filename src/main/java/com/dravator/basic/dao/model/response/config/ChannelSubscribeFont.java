/*
 * Declares no members, so a serialized instance carries no values at all.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class ChannelSubscribeFont implements Serializable {

}
