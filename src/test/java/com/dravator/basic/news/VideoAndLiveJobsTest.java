package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppServer;
import host.ServerTest;

/** Jobs C2 (praise a short video) and C4 (reserve a live from the live list), through the screens' presenters. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndLiveJobsTest extends ServerTest {

    @Test
    public void praiseOfAShortVideoMovesItsCount() throws Exception {
        AppServer.Views views = new AppServer.Views();
        NewsShortVideoFragmentPresenter presenter = new NewsShortVideoFragmentPresenter(app,
                views.of(NewsShortVideoFragmentWrapper.View.class));
        NewsAddPraiseParams praise = new NewsAddPraiseParams();
        praise.setId("1004");
        praise.setType(4);
        NewsDetailParams detail = new NewsDetailParams();
        detail.setId("1004");

        presenter.addPraise(praise);
        views.await("handleAddPraise");
        presenter.requestNewsDetailResult(detail);

        assertEquals(6, views.<NewsDetailResult>await("handleNewsDetailResult").getArticleDetailResult().getPraiseCount());
    }

    @Test
    public void reservesALiveFromTheLiveList() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        LiveAppointmentPresenter presenter = new LiveAppointmentPresenter(app,
                views.of(LiveAppointWrapper.View.class), new RxFragment() { });

        presenter.requestLiveList(1, 10, 0, 2);
        NewsContentResult lives = views.await("handleLiveResult");
        assertEquals("Live: new year concert", lives.getList().get(0).getTitle());

        presenter.doAdvance(lives.getList().get(0).getId(), 3);
        assertEquals(Integer.valueOf(3), views.await("handleDoAdvance"));
    }
}
