package com.dravator.basic.me.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * "Change password" for the logged-in user (route /me/ModifyPwdActivity, opened from the profile
 * screen): the same job as SetPassActivity, which sends a code to the account's phone and sets the
 * new password with it.
 */
@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends SetPassActivity {
}
