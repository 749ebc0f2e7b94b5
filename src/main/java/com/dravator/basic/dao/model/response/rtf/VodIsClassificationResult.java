/*
 * Declares an empty result type with no fields or behavior.
 */
package com.dravator.basic.dao.model.response.rtf;

public class VodIsClassificationResult {

}
