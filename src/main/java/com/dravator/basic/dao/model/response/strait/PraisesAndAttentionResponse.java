/*
 * Declares no fields or methods, so an instance carries nothing beyond Object.
 */
package com.dravator.basic.dao.model.response.strait;

public class PraisesAndAttentionResponse {

}
