// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: it does no network work;
// which WeChat mini-program build a mini-program share opens.
package com.umeng.socialize;

public class Config {
    /** 0 the release build, 1 the test build, 2 the preview build. */
    private static int miniType;

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
