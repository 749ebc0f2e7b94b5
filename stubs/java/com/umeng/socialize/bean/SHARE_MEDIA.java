// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: it does no network work;
// the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    SINA,
    QQ,
    QZONE,
    SMS,
    MORE
}
