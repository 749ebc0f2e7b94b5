package com.dravator.rmcb.work;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.rmcb.work.network.Result;
import com.dravator.rmcb.work.network.response.ChannelListResult;
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppServer;
import host.ServerTest;

/**
 * Job G3: the channels a manuscript may go to, and the signed-in editor's department, through the workbench view
 * model (its calls carry the token that the user's info holds).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest extends ServerTest {

    @Test
    public void offersTheSitesChannelsForAManuscript() throws Exception {
        Result<ChannelListResult> channels = AppServer.await(new CentralViewModel().getChannelList(), r -> true);

        assertEquals("Home", ((Result.Success<ChannelListResult>) channels).getData().getList().get(0).getName());
    }

    @Test
    public void signsTheManuscriptWithTheSignedInEditorsDepartment() throws Exception {
        AppServer.login();

        Result<UserDeptResult> user = AppServer.await(new CentralViewModel().getDraftLibUser(), r -> true);

        assertEquals("Town Desk", ((Result.Success<UserDeptResult>) user).getData().getDeptName());
    }

    @Test
    public void turnsARefusedCallIntoAnErrorWithTheServersCode() throws Exception {
        Result<UserDeptResult> user = AppServer.await(new CentralViewModel().getDraftLibUser(), r -> true);

        assertEquals(new Result.Error("415", 500), user);
    }
}
