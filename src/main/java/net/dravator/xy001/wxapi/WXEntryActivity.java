/*
 * Receives WeChat's callbacks through Umeng's WXCallbackActivity, inheriting all of its behaviour
 * and adding nothing.
 */
package net.dravator.xy001.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
