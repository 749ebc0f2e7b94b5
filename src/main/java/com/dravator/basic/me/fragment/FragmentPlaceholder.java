/*
 * Empty final class with no members; it declares only its name.
 */
package com.dravator.basic.me.fragment;

public final class FragmentPlaceholder {
}
