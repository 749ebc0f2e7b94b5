/*
 * An empty class with no fields, methods or constructor.
 */
package com.dravator.basic.dao.model.others;

public class LabelSelectionItem {


}
