package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.news.NewsListPresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppServer;
import host.ServerTest;
import server.ContentServer;

/** A presenter's request runs its Logic class in ALogicService against the content server and comes back to the view. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest extends ServerTest {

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

    private void requestChannel(String channelId) throws InterruptedException {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setPageSize(10);
        new NewsListPresenter(app, view).requestNewsList(params);
        AppServer.await(() -> result != null || errorTag != null ? Boolean.TRUE : null);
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
