package net.dravator.live_train;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse;

import net.dravator.live_train.base.Result2;
import net.dravator.live_train.viewmodel.LiveListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppServer;
import host.ServerTest;

/** Job H1: the training lives and joining one by its live code, through the live list's view model. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainJobsTest extends ServerTest {

    @Test
    public void listsTheTrainingLives() throws Exception {
        Result2<NewsLiveListResult> lives = AppServer.await(new LiveListViewModel().getLiveAllList(1, null),
                r -> r instanceof Result2.Success || r instanceof Result2.Error);

        assertEquals("Training: writing for the web",
                ((Result2.Success<NewsLiveListResult>) lives).getData().list.get(0).getTitle());
    }

    @Test
    public void refusesAWrongLiveCode() throws Exception {
        Result2<CheckLiveCodeResponse> check = AppServer.await(new LiveListViewModel().checkLiveCode("0000", "9971"),
                r -> r instanceof Result2.Success || r instanceof Result2.Error);

        assertEquals("wrong live code", ((Result2.Error) check).getMessage());
    }
}
