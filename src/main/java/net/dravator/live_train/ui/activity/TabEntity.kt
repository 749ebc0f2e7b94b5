/*
 * Holds one tab's title and its selected and unselected icon ids for the tab layout, and never
 * marks a tab as special.
 */
package net.dravator.live_train.ui.activity

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    var title: String,
    var selectedIcon: Int,
    var unselectedIcon: Int
): CustomTabEntity() {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unselectedIcon
    }

    override fun isSpecialTab(): Boolean {
        return false
    }
}
