package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.presenter.user.RegisterByPhonePresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import auth.UserSession;
import click.guard.DigestUtil;
import host.AppServer;
import host.ServerTest;

/** Jobs E2 (log in by phone and password) and E3 (register a phone), through the screens' presenters and Logic classes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTest {

    @Test
    public void logsInAndKeepsTheUser() throws Exception {
        AppServer.login();

        assertEquals("Anna", UserSession.getInstance().getUserInfo().getUsername());
        assertEquals(AppServer.PHONE, UserSession.getInstance().getPhone());
    }

    @Test
    public void showsAWrongPasswordAsAnError() throws Exception {
        AppServer.Views views = new AppServer.Views();
        LoginParams params = new LoginParams();
        params.setPhone(AppServer.PHONE);
        params.setPassword(DigestUtil.md5("654321"));

        new LoginPresenter(RuntimeEnvironment.getApplication(), views.of(LoginWrapper.View.class)).loginByPhone(params);

        assertEquals(LoginLogic.class.getName(), views.await("handleError"));
        assertEquals("wrong phone or password", views.args("handleError")[3]);
        assertFalse(UserSession.getInstance().hasUserId());
    }

    @Test
    public void tellsTheRegisterScreenThatAPhoneHasAnAccount() throws Exception {
        AppServer.Views views = new AppServer.Views();
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.setPhone(AppServer.PHONE);

        new RegisterByPhonePresenter(RuntimeEnvironment.getApplication(), views.of(RegisterByPhoneWrapper.View.class))
                .phoneRegister(params);

        assertEquals(1, views.<PhoneRegisterResult>await("handlePhoneRegisterResult").getIsRegister());
    }
}
