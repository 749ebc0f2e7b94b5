package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.news.NewsListPresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppServer;
import server.ContentServer;

/** A presenter's request runs its Logic class in ALogicService against the content server and comes back to the view. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private Application app;
    private NewsContentResult result;
    private String errorTag;

    private final NewsListWrapper.View view = new NewsListWrapper.View() {
        @Override
        public void setPresenter(NewsListWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean tokenError, String tag, int code, String msg) {
            errorTag = tag;
        }

        @Override
        public void handleNewsListResponse(NewsContentResult data) {
            result = data;
        }
    };

    @Before
    public void startServerAndService() throws Exception {
        app = AppServer.start();
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    private void requestChannel(String channelId) throws InterruptedException {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setPageSize(10);
        new NewsListPresenter(app, view).requestNewsList(params);
        for (int i = 0; i < 400 && result == null && errorTag == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void bringsTheChannelsNewsFromTheServerToTheView() throws Exception {
        requestChannel("10");

        assertNotNull("no reply reached the view", result);
        assertFalse(result.getList().isEmpty());
    }

    @Test
    public void reportsAFailedCallAsAnErrorTaggedWithTheLogic() throws Exception {
        ContentServer.stop();

        requestChannel("10");

        assertEquals(RequestNewsListLogic.class.getName(), errorTag);
        assertTrue(result == null);
    }
}
