// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout), not served by Maven Central:
// the title and icons of one tab (the callers extend it as a class).
package com.flyco.tablayout.listener;

public abstract class CustomTabEntity {
    public abstract String getTabTitle();

    public abstract int getTabSelectedIcon();

    public abstract int getTabUnselectedIcon();

    public boolean isSpecialTab() {
        return false;
    }
}
