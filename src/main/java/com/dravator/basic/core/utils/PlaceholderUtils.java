/*
 * Offers a method that accepts a permission callback and does nothing with it.
 */
package com.dravator.basic.core.utils;

public final class PlaceholderUtils {
    public static void consume(PermissionUtils.PermissionCallback callback) {}
}
