/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dravator.basic.dao.model.response.news;

public class EntryListResult {

}
